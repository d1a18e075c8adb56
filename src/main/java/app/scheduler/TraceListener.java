/*
 * Tracks each named task's scheduling lifecycle in a shared TraceRecord as the scheduler reports
 * it. Every callback does nothing when the record is disabled or the task is not a TaskTrace, and
 * locks on the record's scheduleInfo. Scheduling creates a TaskStat keyed by task name, and the
 * later callbacks find it by that name and set state to 2, 3 or 4.
 */
package app.scheduler;

import android.os.SystemClock;

import com.velbeno.gifshow.api.init.scheduler.strategy.IScheduleListener;

import trace.TaskStat;
import trace.TaskTrace;
import trace.TraceRecord;

public final class TraceListener implements IScheduleListener {
    /**
     * Shared with other users of the record; its scheduleInfo object is the lock every callback
     * here holds.
     */
    public final TraceRecord traceRecord;

    public TraceListener(TraceRecord traceRecord) {
        this.traceRecord = traceRecord;
    }

    @Override
    public void scheduleOneTask(boolean uiTask, ScheduledTask task) {
        if (!this.traceRecord.disabled) {
            if (task instanceof TaskTrace) {
                // One lock covers both scheduleTaskArray and taskStats, so the list and the map
                // are changed together.
                synchronized(this.traceRecord.scheduleInfo) {
                    TaskStat taskStat = new TaskStat();
                    taskStat.state = 1;
                    taskStat.name = ((TaskTrace)task).name;
                    taskStat.isAsync = !uiTask;
                    taskStat.taskInitTime = SystemClock.elapsedRealtime();
                    this.traceRecord.scheduleInfo.scheduleTaskArray.add(taskStat);
                    // A repeated name replaces the map entry while the earlier stat stays in the
                    // array, so later callbacks update only the newest one.
                    TaskStat old = this.traceRecord.taskStats.put(((TaskTrace)task).name, taskStat);
                }
            }
        }
    }

    @Override
    public void preExecutedOneTask(ScheduledTask task) {
        if (!this.traceRecord.disabled) {
            if (task instanceof TaskTrace) {
                synchronized(this.traceRecord.scheduleInfo) {
                    TaskStat taskStat = this.traceRecord.taskStats.get(((TaskTrace)task).name);
                    // Null when no stat was stored under this name, for example when scheduling
                    // happened while the record was disabled; the update is then skipped.
                    if (taskStat != null) {
                        taskStat.state = 2;
                        taskStat.taskScheduleTime = SystemClock.elapsedRealtime();
                    }
                }
            }
        }
    }

    @Override
    public void postExecutedOneTask(ScheduledTask task) {
        if (!this.traceRecord.disabled) {
            if (task instanceof TaskTrace) {
                synchronized(this.traceRecord.scheduleInfo) {
                    TaskStat taskStat = this.traceRecord.taskStats.get(((TaskTrace)task).name);
                    if (taskStat != null) {
                        // Times are copied from what the task recorded itself.
                        taskStat.cpuTime = ((TaskTrace)task).cpuTime;
                        taskStat.wallTime = ((TaskTrace)task).wallTime;
                        taskStat.state = 3;
                    }
                }
            }
        }
    }

    @Override
    public void circulationOneTask(ScheduledTask task) {
        if (!this.traceRecord.disabled) {
            if (task instanceof TaskTrace) {
                synchronized(this.traceRecord.scheduleInfo) {
                    TaskStat taskStat = this.traceRecord.taskStats.get(((TaskTrace)task).name);
                    if (taskStat != null) {
                        // Only the state changes here; recorded times are kept.
                        taskStat.state = 4;
                    }
                }
            }
        }
    }
}
