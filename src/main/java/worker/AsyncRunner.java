package worker;

import app.threads.ThreadPoolManager;

/**
 * Runs a job off the calling thread, on the shared pool.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    public static void run(Runnable runnable) {
        ThreadPoolManager.getInstance().executor.execute(runnable);
    }
}
