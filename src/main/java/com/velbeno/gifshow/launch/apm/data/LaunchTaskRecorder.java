package com.velbeno.gifshow.launch.apm.data;

import android.os.SystemClock;
import android.util.Log;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import startup.cost.TaskCostStore;

/**
 * Records the launch: when the scheduler started, which init tasks ran in what order, and prints
 * the task costs the scheduler measured.
 */
public final class LaunchTaskRecorder {
    private static final String TAG = "LaunchTaskRecorder";
    private static final LaunchTaskRecorder INSTANCE = new LaunchTaskRecorder();
    public static final Companion Companion = new Companion();

    public volatile long schedulerStartTime;
    public final List<String> executedTasks = Collections.synchronizedList(new ArrayList<String>());

    /** Java callers reach the instance through Companion, as from Kotlin. */
    public static final class Companion {
        private Companion() {
        }

        public LaunchTaskRecorder getInstance() {
            return INSTANCE;
        }
    }

    public static LaunchTaskRecorder getInstance() {
        return INSTANCE;
    }

    public void onSchedulerStart() {
        schedulerStartTime = SystemClock.elapsedRealtime();
    }

    public void onInitTaskExecuted(DependencyTask task) {
        executedTasks.add(task.getTaskName());
    }

    public void printTaskCostInfo() {
        for (Map.Entry<String, Long> entry : TaskCostStore.taskCosts.entrySet()) {
            Log.d(TAG, entry.getKey() + " cost " + entry.getValue() + " ms");
        }
    }
}
