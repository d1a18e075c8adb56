package log;

import app.logging2.AppLogger;

/**
 * Static log lines of the app's helpers, written through the app's logger.
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String message) {
        AppLogger.INSTANCE.info(tag, message);
    }

    public static void error(String tag, String message) {
        AppLogger.INSTANCE.error(tag, message);
    }
}
