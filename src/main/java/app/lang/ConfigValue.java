package app.lang;

/**
 * A value of the remote config, named by its key.
 */
public final class ConfigValue {
    public final String key;

    public ConfigValue(String key) {
        this.key = key;
    }
}
