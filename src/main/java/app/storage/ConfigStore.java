package app.storage;

/**
 * One of the remote config client's stores (fetched, active or default values).
 */
public class ConfigStore {
}
