package sync;

/**
 * Runs work one task at a time.
 */
public final class TaskQueue {

    /** One piece of work and its result. */
    public interface Task2 {
        Object execute();
    }

    private TaskQueue() {
    }

    /** Runs the task under the queue's lock and returns its result. */
    public static synchronized Object run(Task2 task) {
        return task.execute();
    }
}
