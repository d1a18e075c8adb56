// Stand-in for the maker's file logger library (com.kwai.logger), which no registry serves.
package com.kwai.logger;

import android.content.Context;
import android.util.Log;

/**
 * Process-wide logger state: the application context, whether the logger is set up and whether the
 * launch has finished; messages go to the Android log.
 */
public final class KwaiLog {
    public static volatile Context appContext;
    /** The application context under the shrinker's name; read by callers that use it. */
    public static volatile Context b;
    public static volatile boolean initialized;
    public static volatile boolean launchFinished;

    private KwaiLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
