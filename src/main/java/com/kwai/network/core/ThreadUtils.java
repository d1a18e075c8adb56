/*
 * Shared threading helpers: a four-thread pool for background work and a main-looper Handler.
 * postDelayed waits on the main thread's handler and then submits the task to the pool, so the
 * task itself runs on a pool thread, not the main thread.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description 线程管理</br>
 */
public class ThreadUtils {

    public static final ExecutorService executor;
    public static final Handler mainHandler;

    static {
        ExecutorService executorService;
        try {
            // Four core threads that may end after five idle minutes. The queue is unbounded, so
            // extra tasks wait in the queue rather than create more threads.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 4, 5L, TimeUnit.MINUTES, new LinkedBlockingQueue());
            executorService = threadPoolExecutor;
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        } catch (Throwable unused) {
            // Used only if building or configuring the custom pool throws.
            executorService = Executors.newFixedThreadPool(4);
        }
        executor = executorService;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void execute(Runnable runnable) {
        // submit wraps the task in a Future that is discarded, so an exception thrown by the task
        // is held in that Future and not rethrown.
        executor.submit(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay is counted on the main looper; execute only hands the task to the pool once
        // the delay has passed.
        mainHandler.postDelayed(() -> execute(runnable), delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
