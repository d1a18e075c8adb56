package task;

import logutil.LogUtil;

/**
 * A unit of log work run on the log thread; a failure is logged and the thread goes on.
 */
public abstract class RetryTask implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            LogUtil.logError(throwable, "failed to run " + getClass().getSimpleName());
        }
    }
}
