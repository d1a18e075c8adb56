package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's shared thread pools: io work and computation.
 */
public final class ExecutorManager {
    /** When set, rejected tasks are dropped without a report. */
    public static volatile boolean rejectReportDisabled;

    public final ThreadPoolExecutor ioExecutor;
    public final ThreadPoolExecutor computationExecutor;

    /** Holds the one instance. */
    public static final class Holder {
        public static final ExecutorManager INSTANCE = new ExecutorManager();
    }

    private ExecutorManager() {
        int cores = Runtime.getRuntime().availableProcessors();
        ioExecutor = new ThreadPoolExecutor(4, 64, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));
        ioExecutor.allowCoreThreadTimeOut(true);
        computationExecutor = new ThreadPoolExecutor(cores, cores, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256));
        computationExecutor.allowCoreThreadTimeOut(true);
    }
}
