// Stand-in for the maker's switch-config SDK (com.kwai.sdk.switchconfig): the registry the app's start fills.
package switches;

import switchconfig.SwitchConfigManager;

import switchstore.SwitchStore;

/**
 * The process-wide entry of the switch SDK: the store the start-up code opens, and the listeners
 * of each key, kept by the switch manager that tells them of a new value.
 */
public final class SwitchRegistry {

    public static final class Holder {
        public static final SwitchRegistry INSTANCE = new SwitchRegistry();
    }

    public final SwitchStore store = new SwitchStore();

    public void register(String key, SwitchListener listener) {
        SwitchConfigManager.Holder.INSTANCE.register(key, listener);
    }

    public void unregister(String key, SwitchListener listener) {
        SwitchConfigManager.Holder.INSTANCE.unregister(key, listener);
    }
}
