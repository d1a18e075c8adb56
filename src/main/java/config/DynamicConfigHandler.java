package config;

import app.coldstart.HostConfigs;
import app.coldstart.HotConfigGsonSupplier;
import app.util7.PreferencesHolder;
import com.google.gson.JsonObject;

/**
 * Binds the hot start "clientDynamicConfig" section: keeps it under dynamic_config, where
 * HostConfigs.getDynamicConfig reads it, and drops the cached copy.
 */
public final class DynamicConfigHandler extends ConfigBinding {
    public static final DynamicConfigHandler instance = new DynamicConfigHandler();

    public DynamicConfigHandler() {
        super("clientDynamicConfig", HotConfigGsonSupplier.INSTANCE, JsonObject.class);
    }

    @Override
    public void consume(Object value) {
        // A section that does not parse keeps the stored config.
        if (value == null) {
            return;
        }
        PreferencesHolder.preferences.edit().putString("dynamic_config", value.toString()).apply();
        synchronized (HostConfigs.dynamicLock) {
            HostConfigs.dynamicConfig = null;
        }
    }
}
