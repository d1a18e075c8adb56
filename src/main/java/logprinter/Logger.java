package logprinter;

/**
 * The log SDK's own diagnostic printer; the app supplies one through LogConfig.getLogger().
 */
public interface Logger {
    void error(String tag, String msg, Object... args);

    void debug(String tag, String msg, Object... args);

    void info(String tag, String msg, Object... args);

    /** Warnings go where the app sends its info lines. */
    default void warn(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }

    /** LogHandler's name for an info line. */
    default void log(String tag, String msg, Object... args) {
        info(tag, msg, args);
    }
}
