package app.storage;

/**
 * Hands fetched remote config values to the client.
 */
public class ConfigHandler {
}
