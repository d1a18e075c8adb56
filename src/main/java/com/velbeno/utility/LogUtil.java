package com.velbeno.utility;

import android.util.Log;

/**
 * The SDKs' log lines that start-up hands a logger callback (channel, stability): written to the
 * system log under one tag.
 */
public final class LogUtil {
    public static final String TAG = "SdkLog";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
