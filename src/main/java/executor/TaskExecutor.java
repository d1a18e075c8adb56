package executor;

import com.velbeno.utility.AsyncExecutors;

/**
 * Runs short tasks of the mini-game screens off the main thread.
 */
public final class TaskExecutor {
    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        AsyncExecutors.backgroundExecutor.execute(task);
    }
}
