/*
 * Static logging facade for the ad SDK. Each level method writes to logcat only while debugEnabled
 * is true, and separately forwards to sHandler unless it is null. The aliases log, logDebug,
 * logInfo, logWarn, logError and logException(tag, message, e) delegate to debug, info, warn or
 * error. logException(Throwable) and report go to logThrowable.
 */
package com.kwai.network.core;

import android.util.Log;

/** The ad SDK's logger: writes to logcat in debug mode and hands every line to the handler. */
public final class AdLogger {
    public static boolean debugEnabled;
    /**
     * Starts as an AdLoggerImpl; setHandler(null) stops forwarding, while logcat output still
     * follows debugEnabled.
     */
    private static AdLogHandler sHandler = new AdLoggerImpl();

    private AdLogger() {
    }

    public static void setHandler(AdLogHandler handler) {
        sHandler = handler;
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            // String.valueOf sends the text "null" to logcat for a null message, while the handler
            // receives the original null.
            Log.d(tag, String.valueOf(message));
        }
        if (sHandler != null) {
            sHandler.logDebug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, String.valueOf(message));
        }
        if (sHandler != null) {
            sHandler.logInfo(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, String.valueOf(message));
        }
        if (sHandler != null) {
            sHandler.logWarn(tag, message);
        }
    }

    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * The handler gets logError first, then logException only when e is non-null; logcat gets the
     * throwable together with the message.
     */
    public static void error(String tag, String message, Throwable e) {
        if (debugEnabled) {
            Log.e(tag, String.valueOf(message), e);
        }
        if (sHandler != null) {
            sHandler.logError(tag, message);
            if (e != null) {
                sHandler.logException(e);
            }
        }
    }

    public static void logError(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    public static void logException(String tag, String message, Throwable e) {
        error(tag, message, e);
    }

    public static void logThrowable(Throwable e) {
        if (debugEnabled) {
            // Uses the fixed tag "AdLogger" and an empty message, because logThrowable takes no
            // tag or message.
            Log.e("AdLogger", "", e);
        }
        if (sHandler != null) {
            sHandler.logException(e);
        }
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logWarn(String tag, String message) {
        warn(tag, message);
    }

    public static void logException(Throwable e) {
        logThrowable(e);
    }

    public static void report(Throwable e) {
        logThrowable(e);
    }
}
