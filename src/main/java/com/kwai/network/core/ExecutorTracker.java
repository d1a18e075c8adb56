package com.kwai.network.core;

import java.util.concurrent.ExecutorService;

/**
 * Logs which of the SDK's pools a library is given, under the name of its use.
 */
public final class ExecutorTracker {
    private ExecutorTracker() {
    }

    public static void track(ExecutorService executor, String use) {
        AdLogger.info(ExecutorManager.TAG, use + " " + executor);
    }
}
