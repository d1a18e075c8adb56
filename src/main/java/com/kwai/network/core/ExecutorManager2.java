/*
 * Holds the executors an image loader uses, taken from its config, together with shared atomic
 * flags, a lock object and per-key lock maps. ensureExecutors rebuilds the primary or secondary
 * executor from the config's pool size, thread priority and queue type when that executor's custom
 * flag is false and it has been shut down.
 */
package com.kwai.network.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ExecutorManager2 {
    /**
     * Wrapped with Collections.synchronizedMap, so single calls synchronize on the wrapper, while
     * iteration needs external synchronization on it.
     */
    public final Map<Integer, String> idToKey = Collections.synchronizedMap(new HashMap<>());
    /**
     * WeakHashMap drops an entry once its key string is no longer strongly reachable. The map is
     * not synchronized by itself.
     */
    public final Map<String, ReentrantLock> keyLocks = new WeakHashMap();
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean blocked = new AtomicBoolean(false);
    public final AtomicBoolean throttled = new AtomicBoolean(false);
    public final Object lock = new Object();
    public final ImageLoaderConfig config;
    /**
     * These fields start as the config's executors and may later be replaced by ensureExecutors.
     */
    public Executor primaryExecutor;
    public Executor secondaryExecutor;
    public Executor dispatchExecutor;

    public ExecutorManager2(ImageLoaderConfig imageLoaderConfig) {
        this.config = imageLoaderConfig;
        this.primaryExecutor = imageLoaderConfig.primaryExecutor;
        this.secondaryExecutor = imageLoaderConfig.secondaryExecutor;
        this.dispatchExecutor = imageLoaderConfig.dispatchExecutor;
    }

    // 非外部提供的线程池被关闭后重新创建
    public final void ensureExecutors() {
        // The cast to ExecutorService runs only when the custom flag is false. A
        // non-ExecutorService executor there would throw ClassCastException.
        if (!this.config.customPrimaryExecutor && ((ExecutorService) this.primaryExecutor).isShutdown()) {
            ImageLoaderConfig imageLoaderConfig = this.config;
            this.primaryExecutor = ExecutorFactory.createExecutor(imageLoaderConfig.poolSize, imageLoaderConfig.threadPriority, imageLoaderConfig.queueType);
        }
        // The secondary executor gets the same pool settings as the primary. dispatchExecutor is
        // not rebuilt here.
        if (!this.config.customSecondaryExecutor && ((ExecutorService) this.secondaryExecutor).isShutdown()) {
            ImageLoaderConfig imageLoaderConfig2 = this.config;
            this.secondaryExecutor = ExecutorFactory.createExecutor(imageLoaderConfig2.poolSize, imageLoaderConfig2.threadPriority, imageLoaderConfig2.queueType);
        }
    }
}
