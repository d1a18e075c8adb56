package task;

/**
 * A runnable handed to an executor in place of another; runs it and nothing else.
 */
public final class TaskWrapper implements Runnable {
    private final Runnable mTask;

    public TaskWrapper(Runnable task) {
        mTask = task;
    }

    @Override
    public void run() {
        mTask.run();
    }
}
