package weblog;

import android.util.Log;

/**
 * The web container's log: lines go to logcat under the current channel (level 0 debug, 1 error).
 */
public final class Logger {
    private static final String DEFAULT_CHANNEL = "yoda";
    private static volatile String sChannel = DEFAULT_CHANNEL;

    private Logger() {
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    /** Back to the default channel. */
    public static void reset() {
        sChannel = DEFAULT_CHANNEL;
    }

    public static void log(int level, String tag, String message) {
        String line = "[" + sChannel + "] " + tag + ": " + message;
        if (level > 0) {
            Log.e("WebLogger", line);
        } else {
            Log.d("WebLogger", line);
        }
    }
}
