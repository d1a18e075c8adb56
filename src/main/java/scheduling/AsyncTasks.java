package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background work off the calling thread, one task after another in the order given.
 */
public final class AsyncTasks {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private AsyncTasks() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
