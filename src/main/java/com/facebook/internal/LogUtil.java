package com.facebook.internal;

import android.util.Log;

/**
 * App helper the shrinker placed in a library package: a debug log line.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
