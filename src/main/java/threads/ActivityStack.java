package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's shared background pool: callers hand it work to run off the calling thread.
 */
public final class ActivityStack {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private ActivityStack() {
    }

    /** A single-thread executor of its own, its thread named after the caller's use. */
    public static ExecutorService createExecutor(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ExecutorService getExecutor() {
        return sExecutor;
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    /** Runs the work on the pool (the lifecycle modules' per-callback jobs). */
    public static void register(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return sExecutor.submit(runnable);
    }
}
