package logstore;

/**
 * Opens further log stores beside the main one (the log handler is handed one).
 */
public interface LogStoreFactory {
}
