package com.kwai.middleware.azeroth.utils;

/**
 * Runs work on the main thread.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        HandlerUtils.handler.post(runnable);
    }
}
