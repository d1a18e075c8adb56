package log;

import android.util.Log;

/**
 * The web container's log: info and error through {@link #logger}, warnings through {@link #INSTANCE}.
 */
public final class YodaLog {

    public static final YodaLog INSTANCE = new YodaLog();
    public static final Logger logger = new Logger();

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    /** Writes info and error lines. */
    public static final class Logger {
        public void i(String tag, String message) {
            Log.i(tag, message);
        }

        public void e(String tag, String message, Throwable t) {
            Log.e(tag, message, t);
        }
    }
}
