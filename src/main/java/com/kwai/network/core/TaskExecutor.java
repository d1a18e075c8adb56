package com.kwai.network.core;

/**
 * Runs the SDK's background work on its async pool.
 */
public class TaskExecutor {
    public static void execute(Runnable task) {
        ExecutorProvider.executeAsync(task);
    }

    /** Runs the task through the given executor. */
    public static void runTask(TaskExecutor executor, Runnable task) {
        executor.run(task);
    }

    public void run(Runnable task) {
        execute(task);
    }
}
