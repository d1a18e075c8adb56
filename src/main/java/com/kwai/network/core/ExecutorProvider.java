/*
 * Hands out lazily created executors, an async one and a scheduled one. Each is built through
 * ExecutorManager on first use and reused for every later call.
 */
package com.kwai.network.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    public static volatile Executor asyncExecutor;
    public static volatile ScheduledExecutorService scheduledExecutor;

    /** The pool a provider looked up as a service runs work on. */
    public ExecutorService getExecutor() {
        return ExecutorManager.sharedExecutor;
    }

    public static void executeAsync(Runnable task) {
        // Double-checked locking on the class object. The volatile field makes the new executor
        // visible to other threads, and the second check stops two racing callers from both
        // creating one.
        if (asyncExecutor == null) {
            synchronized (ExecutorProvider.class) {
                if (asyncExecutor == null) {
                    AdLogger.info(ExecutorManager.TAG, "forAsync");
                    asyncExecutor = ExecutorManager.newExecutor("async", new AsyncExecutorFactory());
                }
            }
        }
        asyncExecutor.execute(task);
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        if (scheduledExecutor == null) {
            synchronized (ExecutorProvider.class) {
                if (scheduledExecutor == null) {
                    // Same lazy pattern as the async executor, under the same class lock.
                    scheduledExecutor = ExecutorManager.createScheduledExecutor();
                }
            }
        }
        scheduledExecutor.schedule(task, delay, unit);
    }
}
