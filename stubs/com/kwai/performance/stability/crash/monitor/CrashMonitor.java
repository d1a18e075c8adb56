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

    private CrashMonitor() {
    }

    public static void handleException(Throwable throwable, Object message, Object type) {
        handled.add(throwable);
        Log.e(TAG, String.valueOf(type), throwable);
    }
}
