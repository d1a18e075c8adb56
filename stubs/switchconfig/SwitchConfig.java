// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): one source of switches.
package switchconfig;

/**
 * The switches of one source (tab), looked up by key.
 */
public interface SwitchConfig {
    SwitchConfigItem getItem(String key);
}
