package services;

/**
 * A service that provides a config.
 */
public interface ConfigProvider {
    Object getConfig();
}
