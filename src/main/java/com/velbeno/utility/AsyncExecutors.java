package com.velbeno.utility;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared executors for work that must stay off the main thread.
 */
public final class AsyncExecutors {
    /** Up to four threads, idle ones end after 30 s. */
    public static final Executor backgroundExecutor;

    static {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                runnable -> new Thread(runnable, "async-background"));
        executor.allowCoreThreadTimeOut(true);
        backgroundExecutor = executor;
    }

    private AsyncExecutors() {
    }
}
