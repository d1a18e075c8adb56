/*
 * Wraps a runnable with a name, a priority, an optional listener and timing fields. run notifies
 * the listener before and after the wrapped task. The timing getters derive durations from state
 * and from queueTime, startTime and endTime. Those fields must hold SystemClock.elapsedRealtime
 * values, because the getters compare them with it.
 */
package app.timing2;

import android.os.SystemClock;

public class TimedTask implements Runnable {

    public Runnable task;
    public int priority;
    public String name;

    public long queueTime;
    public long startTime;
    public long endTime;

    public TaskListener2 listener;
    public TaskState state = TaskState.WAITING;

    public TimedTask(Runnable task, String name, long taskId, int priority) {
        this.task = task;
        this.name = name;
        this.priority = priority;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.beforeStart();
        }
        // If the task throws, afterEnd is skipped, because the call is not in a finally block.
        task.run();
        if (listener != null) {
            listener.afterEnd();
        }
    }

    public synchronized long getExecutionTime() {
        // 等待中的任务没有执行时间
        if (state == TaskState.WAITING) return 0;
        // 运行中的任务以现在开始计算，完成的任务使用结束时间
        long actualEnd = (state == TaskState.RUNNING) ? SystemClock.elapsedRealtime() : endTime;
        // Clamped at 0, so an endTime earlier than startTime reads as no time rather than a
        // negative duration.
        return Math.max(0, actualEnd - startTime);
    }

    public synchronized long getWaitTime() {
        // 尚未排队
        if (queueTime == 0) return 0;
        // 等待中的任务以现在开始计算，非等待中使用开始时间
        long actualEnd = (state == TaskState.WAITING) ? SystemClock.elapsedRealtime() : startTime;
        return Math.max(0, actualEnd - queueTime);
    }

    /**
     * 计算任务某个区间的执行时间
     */
    public synchronized long getTimeWithin(long windowStart, long windowEnd) {
        // 等待中的任务没有执行时间
        if (state == TaskState.WAITING) return 0;
        // Takes the overlap of the run with the window. For example, a run from 100 to 300 with a
        // window from 200 to 500 gives min(300, 500) - max(100, 200) = 100.
        long actualStart = Math.max(startTime, windowStart);
        long actualEnd = (state == TaskState.RUNNING) ? SystemClock.elapsedRealtime() : endTime;
        actualEnd = Math.min(actualEnd, windowEnd);
        // A run that lies entirely outside the window gives a negative difference, which becomes
        // 0.
        return Math.max(0, actualEnd - actualStart);
    }

    public interface TaskListener2 {
        void beforeStart();

        void afterEnd();
    }

    // 任务状态
    public enum TaskState {
        WAITING, RUNNING, COMPLETE
    }

}
