package executor;

import com.velbeno.utility.AsyncExecutors;

/**
 * Runs start-up and screen work off the main thread, on the shared background threads; a named
 * task lends its name to the thread while it runs.
 */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        AsyncExecutors.backgroundExecutor.execute(task);
    }

    /** priority: the caller's queue hint; the shared threads run tasks in the order given. */
    public static void execute(Runnable task, String name, int priority) {
        AsyncExecutors.backgroundExecutor.execute(() -> {
            Thread thread = Thread.currentThread();
            String previous = thread.getName();
            thread.setName(name);
            try {
                task.run();
            } finally {
                thread.setName(previous);
            }
        });
    }
}
