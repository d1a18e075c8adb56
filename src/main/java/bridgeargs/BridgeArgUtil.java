package bridgeargs;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects a web page's host hangs on its web view under a key (the page around it, the pager
 * around it ...), for the page's bridge calls to find: one map per key, by the view's hash code,
 * holding each object weakly.
 */
public final class BridgeArgUtil {
    public static final ConcurrentHashMap<String, ConcurrentHashMap<Integer, WeakReference<Object>>> objectMap =
            new ConcurrentHashMap<>();

    private BridgeArgUtil() {
    }

    /** The object hung on the view under the key; null when there is none or it is gone. */
    public static Object getArg(String key, View view) {
        ConcurrentHashMap<Integer, WeakReference<Object>> objects = view == null ? null : objectMap.get(key);
        WeakReference<Object> ref = objects == null ? null : objects.get(view.hashCode());
        return ref == null ? null : ref.get();
    }
}
