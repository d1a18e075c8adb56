package config;

import app.lang.ConfigValue;

/**
 * The remote config by key: hands out a value that reads its key from the switch config when asked.
 */
public final class ConfigCenter {

    public static final class Holder {
        public static final ConfigCenter INSTANCE = new ConfigCenter();
    }

    public ConfigValue getConfigValue(String key) {
        return new ConfigValue(key);
    }
}
