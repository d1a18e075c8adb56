package logging;

import android.util.Log;

/**
 * The log entry of the image and web modules: each line goes to the delegate that is set, else to
 * Logcat.
 */
public final class LogFacade {

    public enum LogLevel {
        DEBUG, INFO, WARN, ERROR, ASSERT
    }

    /** Takes the lines in place of Logcat once set. */
    public interface LogDelegate {
        void log(LogLevel logLevel, String tag, String msg, Throwable error);
    }

    public static volatile LogDelegate delegate;

    private LogFacade() {
    }

    public static void log(String tag, String msg) {
        write(LogLevel.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(LogLevel.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(LogLevel.ERROR, tag, msg);
    }

    private static void write(LogLevel level, String tag, String msg) {
        LogDelegate logDelegate = delegate;
        if (logDelegate != null) {
            logDelegate.log(level, tag, msg, null);
        } else {
            Log.println(level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.INFO ? Log.INFO : Log.DEBUG, tag, msg);
        }
    }
}
