package route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Pair;

/**
 * Reads which bottom tab the home screen opens from its intent, and whether the prohibit dialog is
 * already up.
 */
public final class MainRouteHelper {
    /** Set while the prohibit dialog is shown, so config updates don't stack several dialogs. */
    public static boolean prohibitDialogShown;

    private MainRouteHelper() {
    }

    /**
     * The tab name is the link's "tab" parameter, else the "tab" extra, else "Home"; the bundle
     * holds the link's other query parameters (e.g. needLogin) as strings, or null when it has none.
     */
    public static Pair<String, Bundle> parseBottomTab(Intent intent) {
        String tab = null;
        Bundle bundle = null;
        Uri uri = intent != null ? intent.getData() : null;
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if ("tab".equals(name)) {
                    tab = value;
                } else {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putString(name, value);
                }
            }
        }
        if ((tab == null || tab.isEmpty()) && intent != null) {
            tab = intent.getStringExtra("tab");
        }
        if (tab == null || tab.isEmpty()) {
            tab = "Home";
        }
        return new Pair<>(tab, bundle);
    }
}
