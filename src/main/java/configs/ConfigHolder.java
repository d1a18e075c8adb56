package configs;

/**
 * Holds the last config handed to the registry; null until one is.
 */
public final class ConfigHolder {
    public volatile Object config;
}
