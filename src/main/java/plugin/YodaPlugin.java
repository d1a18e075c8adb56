package plugin;

/**
 * A piece of work a web view lends to its page; a {@link PluginHost} keeps one per plugin type.
 */
public interface YodaPlugin {
}
