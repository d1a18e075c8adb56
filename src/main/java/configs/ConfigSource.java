package configs;

/**
 * Gives the config its owner currently holds.
 */
public interface ConfigSource {
    Object getConfig();
}
