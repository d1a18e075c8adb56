package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.collect.Table;

import app.hosts.UriHandler;
import app.route.UriRouteRegistry;

/**
 * Finds the activity a link is routed to in the route table of {@link UriRouteRegistry}. A route
 * matches a link of the same scheme and host whose path starts with the route's path, so
 * "scheme://main" takes "scheme://main?tab=1" and "https://host" takes every page of the host.
 */
public final class LinkRouter {
    public static final LinkRouter INSTANCE = new LinkRouter();

    /** When set, it handles every valid link instead of the route table's activity. */
    public static UriHandler defaultHandler;

    private LinkRouter() {
    }

    public boolean isValidLink(Uri uri) {
        return findActivity(uri) != null;
    }

    /** An intent that shows the link in its routed activity, or null when no route takes it. */
    public static Intent buildIntent(Context context, Uri uri) {
        Class<? extends Activity> activity = findActivity(uri);
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClass(context, activity);
        return intent;
    }

    private static Class<? extends Activity> findActivity(Uri uri) {
        if (uri == null || !uri.isHierarchical() || uri.getScheme() == null) {
            return null;
        }
        Table<Integer, Uri, Class<? extends Activity>> table = UriRouteRegistry.INSTANCE.getRouteTable();
        for (Table.Cell<Integer, Uri, Class<? extends Activity>> route : table.cellSet()) {
            if (matches(route.getColumnKey(), uri)) {
                return route.getValue();
            }
        }
        return null;
    }

    private static boolean matches(Uri route, Uri uri) {
        if (!uri.getScheme().equalsIgnoreCase(String.valueOf(route.getScheme()))) {
            return false;
        }
        String host = route.getHost() == null ? "" : route.getHost();
        if (!host.equalsIgnoreCase(uri.getHost() == null ? "" : uri.getHost())) {
            return false;
        }
        String path = route.getPath() == null ? "" : route.getPath();
        return (uri.getPath() == null ? "" : uri.getPath()).startsWith(path);
    }
}
