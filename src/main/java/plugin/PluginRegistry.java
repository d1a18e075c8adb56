package plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * A host's plugins by plugin type.
 */
public class PluginRegistry {
    /** The process-wide registry, set up when Yoda starts. */
    public static final class SingletonHolder {
        public static final PluginRegistry instance = new PluginRegistry();
    }

    /** What the app hands the registry at Yoda start (the app helpers' {@code n.f}). */
    public Object delegate;

    private final Map<Class<?>, YodaPlugin> mPlugins = new HashMap<>();

    public Map<Class<?>, YodaPlugin> getPlugins() {
        return mPlugins;
    }
}
