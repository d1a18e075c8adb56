package trace;

import android.os.SystemClock;

import app.scheduler.ScheduledTask;

/**
 * A scheduled task that measures its own run: wall time and the running thread's CPU time, read
 * by the stage's trace listener after the run.
 */
public class TaskTrace extends ScheduledTask {
    public long cpuTime;
    public long wallTime;

    public TaskTrace(Runnable task, String name, Priority priority) {
        super(task, name, priority);
    }

    @Override
    public void run() {
        long wallStart = SystemClock.elapsedRealtime();
        long cpuStart = SystemClock.currentThreadTimeMillis();
        super.run();
        cpuTime = SystemClock.currentThreadTimeMillis() - cpuStart;
        wallTime = SystemClock.elapsedRealtime() - wallStart;
    }
}
