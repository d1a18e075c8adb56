/*
 * Builds the thread pool for async work, taking its sizes and keep-alive time from configuration
 * under the "async" name.
 */
package com.kwai.network.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 创建线程池的工厂类.
 */
public final class AsyncExecutorFactory implements ExecutorManager.ExecutorCreator {

    @Override
    public ExecutorService createExecutor() {
        ExecutorManager.NamedThreadFactory factory = new ExecutorManager.NamedThreadFactory(5, "async");
        // Core size, max size and keep-alive in seconds come from getConfig, with 3, 3 and 60
        // passed as defaults; waiting tasks sit in an unbounded LinkedBlockingQueue.
        return new NamedThreadPoolExecutor(
                ExecutorManager.getConfig("async", ExecutorManager.ConfigKey.CORE, 3),
                ExecutorManager.getConfig("async", ExecutorManager.ConfigKey.MAX, 3),
                ExecutorManager.getConfig("async", ExecutorManager.ConfigKey.KEEP_ALIVE, 60),
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                factory
        );
    }
}
