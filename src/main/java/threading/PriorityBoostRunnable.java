package threading;

import android.os.Process;

/**
 * Runs a task after giving the running thread the set priority (a {@link Process} thread
 * priority, e.g. 1 for just below default).
 */
public class PriorityBoostRunnable implements Runnable {
    private final Runnable mTask;
    private final int mPriority;

    public PriorityBoostRunnable(Runnable task, int priority) {
        mTask = task;
        mPriority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(mPriority);
        mTask.run();
    }
}
