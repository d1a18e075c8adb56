package tracing;

import android.os.Looper;
import android.util.Log;

/**
 * Log of the ANR monitor: exceptions of its sampling threads are written under a key, and an idle
 * main thread is described by what its message queue holds.
 */
public final class AnrLogger {
    private static final String TAG = "AnrLogger";
    private static final AnrLogger INSTANCE = new AnrLogger();

    private AnrLogger() {
    }

    public static AnrLogger getInstance() {
        return INSTANCE;
    }

    public static void reportException(String key, Throwable e) {
        Log.w(TAG, key, e);
    }

    /** The main looper's state and pending messages, one per line. */
    public String getIdleInfo() {
        StringBuilder info = new StringBuilder();
        Looper.getMainLooper().dump(line -> info.append(line).append('\n'), "");
        return info.toString();
    }
}
