package config;

/**
 * The runtime settings' defaults: the default node asks for no retries.
 */
public final class ConfigRegistry {
    public static final ConfigNode defaultNode = new ConfigNode(0L);

    private ConfigRegistry() {
    }
}
