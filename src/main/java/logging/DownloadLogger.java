package logging;

import android.util.Log;

/**
 * The app's tagged log: messages go to the Android log. INSTANCE and logger are the same object.
 */
public final class DownloadLogger {
    public static final DownloadLogger INSTANCE = new DownloadLogger();
    public static final DownloadLogger logger = INSTANCE;

    private DownloadLogger() {
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * A message of a module: "module/tag: message".
     */
    public void log(String module, String tag, String message) {
        Log.i(module + "/" + tag, message);
    }

    /**
     * An info line of a module: "module/tag: message".
     */
    public void infoWithTag(String module, String tag, String message) {
        Log.i(module + "/" + tag, message);
    }

    /** An info line with a detail after the message. */
    public void infoWithTag(String module, String tag, String message, String detail) {
        infoWithTag(module, tag, message + ": " + detail);
    }

    public void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
