/*
 * Extends ThreadPoolExecutor without adding behaviour: every argument goes straight to the
 * superclass, so sizing, queueing, thread creation and rejection follow the standard executor
 * rules.
 */
package concurrency;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The game SDK's thread pool: a plain ThreadPoolExecutor built by FrogAsyncExecutor.
 */
public class TaskExecutor extends ThreadPoolExecutor {

    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        // The superclass throws IllegalArgumentException for a negative core size or keep-alive,
        // or a maximum that is zero or below core, and NullPointerException for a null queue,
        // factory or handler.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }
}
