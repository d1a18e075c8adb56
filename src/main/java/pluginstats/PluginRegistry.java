package pluginstats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How often each plugin was asked for in this process, by plugin name.
 */
public final class PluginRegistry {
    public static final Map<String, PluginCounter> counts = new ConcurrentHashMap<>();

    private PluginRegistry() {
    }
}
