/*
 * Runs on the main handler after the ping deadline. If the ping has not set finished, it submits a
 * DelayedTaskRunnable built from the PingProcess and 9 to AsyncTask's thread pool.
 */
package app.util.concurrent;

import android.os.AsyncTask;

import tasks.DelayedTaskRunnable;

public final class PingTimeoutTask implements Runnable {
    public final Ping.PingProcess task;

    public PingTimeoutTask(Ping.PingProcess pingProcess, long delayMillis) {
        this.task = pingProcess;
    }

    @Override
    public final void run() {
        Ping.PingProcess pingProcess = this.task;
        if (pingProcess.finished) {
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new DelayedTaskRunnable(pingProcess, 9));
    }
}
