package com.facebook.internal;

import android.util.Log;

/**
 * The web container's tagged log (code cache, offline packages): debug, info, warn and error lines
 * to the system log.
 */
public final class ViewAnimationListener {
    private ViewAnimationListener() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
