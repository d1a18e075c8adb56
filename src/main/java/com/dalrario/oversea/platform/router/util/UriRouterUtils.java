package com.dalrario.oversea.platform.router.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.device.DeviceInfo2;
import app.router.LinkRouter;
import com.velbeno.gifshow.api.webview.WebViewPlugin;
import com.velbeno.utility.plugin.PluginManager;

/**
 * Helpers for the deep-link router: the schemes it takes, the intent that hands a link to
 * the router activity, and the push extras a routed intent carries on.
 */
public final class UriRouterUtils {

    private static final String ROUTER_ACTIVITY = "com.dalrario.oversea.platform.router.ui.UriRouterActivity";

    /** Schemes the route table keeps links for. */
    public static final List<String> routeList = Collections.unmodifiableList(
            Arrays.asList("kwai", "ikwai", "ikwaibulldog", "http", "https"));

    /** Schemes the router activity takes: the app's own scheme and the route table's. */
    public static final List<String> uriList = Collections.unmodifiableList(
            Arrays.asList(appScheme(), "kwai", "ikwai", "ikwaibulldog", "http", "https"));

    /** Type of a string-to-string map, for reading query maps with Gson. */
    public static final Type mapType = new TypeToken<Map<String, String>>() {
    }.getType();

    private UriRouterUtils() {
    }

    private static String appScheme() {
        String prefix = DeviceInfo2.schemePrefix;
        int end = prefix.indexOf("://");
        return end < 0 ? prefix : prefix.substring(0, end);
    }

    public static boolean isSupportedScheme(String scheme) {
        return scheme != null && uriList.contains(scheme.toLowerCase());
    }

    public static boolean isShortLinkScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * An intent that opens {@code uri}: a web page no route takes in the web container, any other
     * link through the router; null when the router takes no such scheme. {@code newTask} starts it
     * from outside an activity; {@code source} names the caller.
     */
    public static Intent createIntent(Context context, Uri uri, boolean newTask, String source) {
        if (context == null || uri == null || !isSupportedScheme(uri.getScheme())) {
            return null;
        }
        Intent intent;
        if (isShortLinkScheme(uri.getScheme()) && !LinkRouter.INSTANCE.isValidLink(uri)) {
            intent = PluginManager.get(WebViewPlugin.class).createWebIntent(context, uri.toString()).setData(uri);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName(context, ROUTER_ACTIVITY);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (source != null) {
            intent.putExtra("source", source);
        }
        return intent;
    }

    public static Intent buildIntent(Context context, Uri uri, boolean newTask, String source) {
        return createIntent(context, uri, newTask, source);
    }

    public static boolean hasPushServerKey(Bundle extras) {
        return extras != null && (extras.containsKey("server_key") || extras.containsKey("key_push_server_key"));
    }

    /** "server_key" wins over "key_push_server_key"; never null. */
    public static String getPushServerKey(Bundle extras) {
        if (extras == null) {
            return "";
        }
        String key = extras.getString("server_key");
        if (key != null && key.length() > 0) {
            return key;
        }
        key = extras.getString("key_push_server_key");
        return key == null ? "" : key;
    }

    public static int getLandingPageReturnTo(Bundle extras) {
        return extras == null ? 0 : extras.getInt("key_landing_page_return_to", 0);
    }
}
