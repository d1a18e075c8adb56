/*
 * Supplies the shared background executor from ThreadUtils and routes posted runnables to the main
 * handler, immediately or after a delay in milliseconds.
 */
package com.kwai.network.core;

import ad.sdk.AdCheck;

import java.util.concurrent.ExecutorService;

public class ThreadExecutor extends ExecutorProvider {

    @Override
    public ExecutorService getExecutor() {
        return ThreadUtils.executor;
    }

    public void post(Runnable runnable) {
        ThreadUtils.mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postDelayed(runnable, delayMillis);
    }

    public boolean isAvailable() {
        return AdCheck.canDisplay(this);
    }
}
