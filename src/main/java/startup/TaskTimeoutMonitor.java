/*
 * Starts a watchdog over the launch tasks: a new Timer runs TimeoutWatchTask after one second and
 * then every second, and also passes the full list so that a timeout can mark every task.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import launch.BaseLaunchTask;

public final class TaskTimeoutMonitor implements TaskChecker {

    @Override
    public void check(List<? extends DependencyTask> tasks) {
        ArrayList launchTasks = new ArrayList();
        for (Object t : tasks) {
            if (t instanceof BaseLaunchTask)
                launchTasks.add(t);
        }
        (new Timer()).schedule(new TimeoutWatchTask(launchTasks, tasks), 1000L, 1000L);
    }
}
