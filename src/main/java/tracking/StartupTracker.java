package tracking;

import android.os.SystemClock;
import android.util.Log;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the start-up tasks when the start goes wrong (a cycle, a stuck task, a crash): each
 * task's state, which ones failed, and writes the record to the log when tracking finishes.
 */
public final class StartupTracker {
    private static final String TAG = "StartupTracker";
    public static final StartupTracker INSTANCE = new StartupTracker();
    public static final CopyOnWriteArrayList<TaskRecord> records = new CopyOnWriteArrayList<>();
    public static volatile long lastTimestamp;
    public static volatile boolean active;

    private StartupTracker() {
    }

    /**
     * Records the task; withState keeps its current state, else -1.
     */
    public void markTask(DependencyTask task, boolean failed, boolean withState) {
        long now = SystemClock.elapsedRealtime();
        active = true;
        lastTimestamp = now;
        records.add(new TaskRecord(task.getTaskName(), withState ? task.state : -1, failed, now));
    }

    /**
     * markTask with defaults: bit 2 of mask leaves withState at its default, true.
     */
    public static void markTaskDefault(StartupTracker tracker, DependencyTask task, boolean failed,
            boolean withState, int mask) {
        tracker.markTask(task, failed, (mask & 2) != 0 || withState);
    }

    public void finish(boolean failed) {
        active = false;
        if (failed) {
            Log.e(TAG, "start-up failed, tasks: " + records);
        }
    }
}
