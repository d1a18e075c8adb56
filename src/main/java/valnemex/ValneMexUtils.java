/*
 * Static accessors over a ValneMexPlugin and an Activity. Each one ignores its arguments and
 * returns a fixed default: null for objects and strings, 0 for the tab index and false for
 * selection.
 */
package valnemex;

import android.app.Activity;
import android.view.View;

import com.velbeno.gifshow.api.home.ValneMexPlugin;
import com.velbeno.gifshow.model.QPhoto;

public final class ValneMexUtils {
    public static String getTabId(ValneMexPlugin valneMexPlugin) {
        // Callers must treat null as "no tab id available."
        return null;
    }

    public static QPhoto getCurrentPhoto(ValneMexPlugin valneMexPlugin, Activity activity) {
        return null;
    }

    public static String getPageName(ValneMexPlugin valneMexPlugin) {
        return null;
    }

    public static String getSessionId(ValneMexPlugin valneMexPlugin) {
        return null;
    }

    public static View getTabView(ValneMexPlugin valneMexPlugin, Activity activity, String str) {
        return null;
    }

    public static int getTabIndex(ValneMexPlugin valneMexPlugin, Activity activity) {
        // A 0 here cannot be told apart from a genuine first tab.
        return 0;
    }

    public static boolean isTabSelected(ValneMexPlugin valneMexPlugin, Activity activity) {
        // Always false, so no tab ever reports itself as selected.
        return false;
    }
}
