package appcore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the core modules' background work after a delay, on one shared worker thread.
 */
public final class TaskScheduler {
    private static final ScheduledExecutorService sExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "core-task-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private TaskScheduler() {
    }

    public static void schedule(long delayMs, Runnable task) {
        sExecutor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
