package com.kwai.network.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates the SDK's thread pools: named threads, per-pool sizes with defaults, a shared executor.
 */
public final class ExecutorManager {
    public static final String TAG = "ExecutorManager";

    /** Shared by the loaders that have no pool of their own. */
    public static final ExecutorService sharedExecutor = Executors.newCachedThreadPool(new NamedThreadFactory(5, "shared"));

    private ExecutorManager() {
    }

    /** Makes the executor of one pool. */
    public interface ExecutorCreator {
        ExecutorService createExecutor();
    }

    /** Sizes a pool can be given. */
    public enum ConfigKey {
        CORE, MAX, KEEP_ALIVE
    }

    /** Threads named "&lt;name&gt;-&lt;n&gt;" at the given priority. */
    public static class NamedThreadFactory implements ThreadFactory {
        private final int mPriority;
        private final String mName;
        private final AtomicInteger mCount = new AtomicInteger();

        public NamedThreadFactory(int priority, String name) {
            mPriority = priority;
            mName = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, mName + "-" + mCount.incrementAndGet());
            thread.setPriority(mPriority);
            return thread;
        }
    }

    /** A single worker with normal priority. */
    public static class DefaultThreadFactory implements ExecutorCreator {
        @Override
        public ExecutorService createExecutor() {
            return Executors.newSingleThreadExecutor(new NamedThreadFactory(Thread.NORM_PRIORITY, "default"));
        }
    }

    /** No pool is configured from outside here, so each size is its default. */
    public static int getConfig(String pool, ConfigKey key, int defaultValue) {
        return defaultValue;
    }

    public static ExecutorService newExecutor(String name, ExecutorCreator creator) {
        AdLogger.info(TAG, "newExecutor " + name);
        return creator.createExecutor();
    }

    public static ScheduledExecutorService createScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(Thread.NORM_PRIORITY, "scheduled"));
    }

    public static ExecutorService getTaskExecutor() {
        return sharedExecutor;
    }

    public static ExecutorService getCachedExecutor() {
        return sharedExecutor;
    }
}
