// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves.
package com.kwai.performance.stability.crash.monitor;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Takes the app's uncaught exceptions: writes each to the log and keeps it, in place of the
 * crash upload.
 */
public final class CrashMonitor {
    private static final String TAG = "CrashMonitor";
    public static final List<Throwable> handled = new CopyOnWriteArrayList<>();
    public static final CrashMonitor INSTANCE = new CrashMonitor();
    /** Set by the SDK's init, which nothing in the app runs here. */
    private static volatile boolean sInitialized;
    /** Whether Throwable.getStackTrace is hooked (the SDK's native hook; only the request is kept). */
    public static volatile boolean stackTraceHookEnabled;

    private CrashMonitor() {
    }

    public static void handleException(Throwable throwable, Object message, Object type) {
        handled.add(throwable);
        Log.e(TAG, String.valueOf(type), throwable);
    }

    public boolean isInitialized() {
        return sInitialized;
    }

    /** Takes a report that is not a crash (kept like a handled exception). */
    public static void reportException(Throwable report) {
        handled.add(report);
    }

    /** Ends the SDK's safe-mode watch; nothing is watched here. */
    public void exitSafeModeMonitor() {
    }

    public static void enableGetStackTraceHook() {
        stackTraceHookEnabled = true;
    }
}
