package app.lang;

import com.dalrario.oversea.platform.kswitch.SwitchManager;

/**
 * A value of the remote config, named by its key.
 */
public final class ConfigValue {
    public final String key;

    public ConfigValue(String key) {
        this.key = key;
    }

    /** The key's value from the switch config as type, else defaultValue. */
    public <T> T getValue(Class<T> type, T defaultValue) {
        return SwitchManager.instance.getValue(key, type, defaultValue);
    }
}
