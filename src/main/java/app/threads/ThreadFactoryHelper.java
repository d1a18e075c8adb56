package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named executors whose tasks run one at a time, in the order they are queued.
 */
public final class ThreadFactoryHelper {
    private ThreadFactoryHelper() {
    }

    /** Runs a job off the calling thread, on the app's shared pool. */
    public static void execute(Runnable runnable) {
        ThreadPoolManager.getInstance().executor.execute(runnable);
    }

    /** One thread named after the pool ("name-1", ...), let go after 60 idle seconds. */
    public static ThreadPoolExecutor newExecutor(final String name) {
        final AtomicInteger count = new AtomicInteger(1);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), runnable -> new Thread(runnable, name + "-" + count.getAndIncrement()));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** The same executor as newExecutor, under the name the web session's reporter uses. */
    public static ThreadPoolExecutor createExecutor(String name) {
        return newExecutor(name);
    }
}
