// Stand-in for the maker's jemalloc optimizer bridge (perfmonitor, native, not served here): keeps the settings it was started with and hands out its monitors.
package perfmonitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import memopt.JemallocMemoryOptSettings;

public final class JemallocMemoryOptimizeBridge {
    /** The settings of the last initialize; null before it. */
    public static volatile JemallocMemoryOptSettings settings;
    private static final Map<Class<?>, Object> sMonitors = new ConcurrentHashMap<>();

    private JemallocMemoryOptimizeBridge() {
    }

    public static void initialize(JemallocMemoryOptSettings optSettings) {
        settings = optSettings;
    }

    /** One monitor of each type, made on first request; throws before initialize. */
    public static <T> T getMonitor(Class<T> type) {
        if (settings == null) {
            throw new IllegalStateException("not initialized");
        }
        Object monitor = sMonitors.get(type);
        if (monitor == null) {
            try {
                monitor = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            sMonitors.put(type, monitor);
        }
        return type.cast(monitor);
    }
}
