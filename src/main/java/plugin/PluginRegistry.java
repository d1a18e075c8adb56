package plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * A host's plugins by plugin type.
 */
public class PluginRegistry {
    private final Map<Class<?>, YodaPlugin> mPlugins = new HashMap<>();

    public Map<Class<?>, YodaPlugin> getPlugins() {
        return mPlugins;
    }
}
