package lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The listeners that want the application's pre-attach call, by name.
 */
public final class AppContext {

    public static final Map<String, ContextListener> contextListeners = new ConcurrentHashMap<>();

    private AppContext() {
    }
}
