package logger;

/**
 * Keeps the log session that events are filed under.
 */
public interface SessionManager {
}
