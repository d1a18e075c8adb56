package logging;

import android.util.Log;

import java.util.HashMap;

/**
 * Logs a caught exception under the caller's tag, after the text the caller started.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /**
     * The exception's message is appended after whatever the builder already holds; a null
     * message appends the text "null".
     */
    public static void logError(Throwable e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString());
    }

    public static void logError(String message, Throwable e, String tag) {
        Log.e(tag, message, e);
    }

    public static void logException(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static void logException(String message, Throwable e, String tag) {
        logError(message, e, tag);
    }

    public static void error(Throwable e, StringBuilder message, String tag) {
        logError(e, message, tag);
    }

    public static HashMap<String, String> newParamsMap(String key, String value, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        map.put(key2, value2);
        return map;
    }
}
