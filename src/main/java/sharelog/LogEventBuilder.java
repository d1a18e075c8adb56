package sharelog;

/**
 * The share log entry a panel click starts, handed to a platform that shares at once.
 */
public class LogEventBuilder {
}
