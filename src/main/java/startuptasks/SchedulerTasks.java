package startuptasks;

import app.startup6.PreloadTask;

/**
 * Work StartupManager queues on the init serial executor. PRELOAD submits the queued native-library
 * preloads (PreloadTask's queue) to their executors.
 */
public final class SchedulerTasks implements Runnable {
    public static final SchedulerTasks PRELOAD = new SchedulerTasks();

    private SchedulerTasks() {
    }

    @Override
    public void run() {
        new PreloadTask().drain();
    }
}
