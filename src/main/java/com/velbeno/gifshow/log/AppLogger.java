package com.velbeno.gifshow.log;

import android.util.Log;

/**
 * The split-install log: one logcat line per step; a step that ends an install (success, cancel,
 * failure) is logged at info level, the others at debug level.
 */
public final class AppLogger {
    private static final String TAG = "SplitInstall";

    private AppLogger() {
    }

    public static void log(String message, boolean finalState) {
        if (finalState) {
            Log.i(TAG, message);
        } else {
            Log.d(TAG, message);
        }
    }
}
