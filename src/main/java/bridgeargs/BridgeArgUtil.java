package bridgeargs;

import android.view.View;

import java.util.Map;

/**
 * Objects a web page's host hangs on its web view under a key (the fragment showing it, the pager
 * around it ...), for the page's bridge calls to find: the view's tag holds them as a map.
 */
public final class BridgeArgUtil {

    private BridgeArgUtil() {
    }

    /** The object hung on the view under the key; null when there is none. */
    public static Object getArg(String key, View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof Map ? ((Map<?, ?>) tag).get(key) : null;
    }
}
