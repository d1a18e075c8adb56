package tracing;

import android.util.Log;

/**
 * Log of the ANR monitor: exceptions of its sampling threads are written under a key.
 */
public final class AnrLogger {
    private static final String TAG = "AnrLogger";

    private AnrLogger() {
    }

    public static void reportException(String key, Throwable e) {
        Log.w(TAG, key, e);
    }
}
