package logger;

/**
 * The log manager's current configuration.
 */
public interface LogSettings {
}
