package configs;

/**
 * The process-wide config holder.
 */
public final class ConfigRegistry {
    public static final ConfigHolder holder = new ConfigHolder();

    private ConfigRegistry() {
    }
}
