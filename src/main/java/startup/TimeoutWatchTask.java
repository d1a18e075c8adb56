/*
 * Runs as a TimerTask that finds the first launch task in state 3 and times how long that same
 * task stays the one found. After 10 seconds it collects that task's dependencies not in state 2.
 * It then marks every task in tasks through StartupTracker and finishes the tracker. Finally it
 * throws a TimeoutException naming the waiting task and those dependencies.
 */
package startup;

import android.os.SystemClock;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import launch.BaseLaunchTask;

import kotlin.jvm.internal.Intrinsics;

import tracking.StartupTracker;

/**
 * 任务卡住 10 秒后超时: 标记全部任务, 然后抛出异常
 */

public final class TimeoutWatchTask extends TimerTask {

    public final List launchTasks;
    public final List tasks;
    /**
     * Holds the SystemClock.elapsedRealtime value from when lastCandidate last changed. The two
     * fields carry state from one timer run to the next.
     */
    public long candidateSince;
    public BaseLaunchTask lastCandidate;

    public TimeoutWatchTask(List launchTasks, List tasks) {
        super();
        this.launchTasks = launchTasks;
        this.tasks = tasks;
    }

    @Override
    public void run() {
        BaseLaunchTask candidate;
        for (Object element : launchTasks) {
            if (((BaseLaunchTask) element).state == 3) {
                candidate = (BaseLaunchTask) element;
                // A new candidate restarts the clock, so the 10 seconds count only while one task
                // stays first in state 3.
                if (!Intrinsics.areEqual(lastCandidate, candidate)) {
                    lastCandidate = candidate;
                    candidateSince = SystemClock.elapsedRealtime();
                }
                // Only the first task in state 3 is examined, and returning here skips any later
                // ones until the next run.
                if (SystemClock.elapsedRealtime() - candidateSince < 10000L)
                    return;
                Iterable pending = candidate.getDependencies();
                List<DependencyTask> result = new ArrayList<>();
                for (Object dependency : pending) {
                    if (((DependencyTask) dependency).state != 2) {
                        result.add((DependencyTask) dependency);
                    }
                }
                for (Object task : tasks) {
                    StartupTracker.markTaskDefault(StartupTracker.INSTANCE, (DependencyTask) task, false, true, 2);
                }
                StartupTracker.INSTANCE.finish(true);
                String msg =
                        new StringBuilder()
                                .append(candidate.getTaskName())
                                .append(':')
                                .append(result
                                        .stream()
                                        .map(DependencyTask::getTaskName).collect(Collectors.toList()).toString()).toString();
                // TimeoutException is checked and run cannot declare it, so sneakyThrow rethrows
                // it unchecked on the timer thread.
                throw sneakyThrow(new TimeoutException(msg));
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
