// Stand-in for the maker's switch-config SDK's change listener (com.kwai.sdk.switchconfig).
package switches;

import switchconfig.SwitchConfigItem;

/**
 * Told when the switch it is registered for gets a new value.
 */
public interface SwitchListener {
    void onConfigChanged(String key, SwitchConfigItem value);
}
