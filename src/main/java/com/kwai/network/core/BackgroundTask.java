package com.kwai.network.core;

/**
 * A task that drains a queue when it runs on a background thread.
 */
public abstract class BackgroundTask implements Runnable {
    public abstract void flushQueue();

    @Override
    public void run() {
        try {
            flushQueue();
        } catch (Throwable th) {
            AdLogger.logThrowable(th);
        }
    }
}
