package webview.util;

import android.util.Log;

/**
 * The web kernel installer's event log: each event goes to the log with its parameters.
 */
public final class Analytics {

    private static final String TAG = "WebKernelAnalytics";

    private Analytics() {
    }

    /** Logs an event with an optional parameter string. */
    public static void report(String event, String params) {
        Log.i(TAG, params == null ? event : event + " " + params);
    }

    /** Logs an event with one named value. */
    public static void track(String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }
}
