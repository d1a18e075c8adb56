package task;

/**
 * A task handed to a handler or an executor: running it does its work in execute().
 */
public abstract class TaskBase<T> implements Runnable {

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
