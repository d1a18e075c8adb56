package bridge;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects the bridge calls look up by kind ("KEY_WEB_PAGE": the page of a web view), each map
 * keyed by the web view's hash code and holding its object weakly.
 */
public final class BridgeArgUtil {
    public static final ConcurrentHashMap<String, ConcurrentHashMap<Integer, WeakReference<Object>>> objectMap =
            new ConcurrentHashMap<>();

    private BridgeArgUtil() {
    }
}
