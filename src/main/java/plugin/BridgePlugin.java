package plugin;

/**
 * The plugin that takes a page's JS bridge calls (namespace, command, JSON params, callback id).
 */
public interface BridgePlugin extends YodaPlugin {
    void invoke(String nameSpace, String command, String params, String callbackId);
}
