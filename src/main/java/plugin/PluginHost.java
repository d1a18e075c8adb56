package plugin;

/**
 * Something (a web view) that keeps one plugin per plugin type.
 */
public interface PluginHost {
    <T extends YodaPlugin> T getPlugin(Class<T> clazz);

    <T extends YodaPlugin> void registerPlugin(Class<T> clazz, T plugin);
}
