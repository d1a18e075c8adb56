// Stand-in for the crash reporting SDK (com.velbeno.bugly): exceptions go to the log instead of a crash server.
package com.velbeno.bugly;

import android.util.Log;

/**
 * Takes the exceptions the app reports by hand and writes them to the log.
 */
public final class CrashReporter {
    public static final String TAG = "CrashReporter";

    /** The user the SDK tags later reports with ("<userId>#<os>", or "#<os>" when logged out). */
    public static volatile String sUserId;

    private CrashReporter() {
    }

    public static void setUserId(String userId) {
        sUserId = userId;
        Log.i(TAG, "user id " + userId);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "reported exception", throwable);
    }

    public static void logException(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    /** A performance-monitoring (APM) report with only a message. */
    public static void logApmException(String message) {
        Log.w(TAG, message);
    }

    /** A crash that the app's crash handler caught, reported before the process goes on or ends. */
    public static void throwException(Throwable crash) {
        Log.e(TAG, "crash", crash);
    }

    /** An exception the app caught and handled, reported for the record. */
    public static void reportCatchException(Throwable throwable) {
        Log.w(TAG, "caught exception", throwable);
    }

    /** A caught exception known only by its message. */
    public static void reportCatchException(String message) {
        Log.w(TAG, "caught exception: " + message);
    }
}
