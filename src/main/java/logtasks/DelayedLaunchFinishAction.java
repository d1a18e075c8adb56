package logtasks;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import com.velbeno.utility.singleton.Singleton;

/**
 * Runs on the scheduled executor after the delay and hands the launch-finish report to the UI
 * queue, as the immediate path does.
 */
public final class DelayedLaunchFinishAction implements Runnable {
    public static final DelayedLaunchFinishAction INSTANCE = new DelayedLaunchFinishAction();

    @Override
    public void run() {
        Singleton.get(TaskScheduler.class).postUiTask(LaunchFinishAction.INSTANCE,
                ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "LoggingInitTask", "onLaunchFinish"));
    }
}
