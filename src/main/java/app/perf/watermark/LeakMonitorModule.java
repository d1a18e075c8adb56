/*
 * Init task that, once init runs, posts the leak monitor task to the scheduler as a UI task for
 * the LAUNCH_FINISH stage, traced under the foundation group.
 */
package app.perf.watermark;

import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import app.setting.AppInitTask;

import com.velbeno.utility.singleton.Singleton;

public final class LeakMonitorModule extends AppInitTask {
    public static final LeakMonitorModule INSTANCE = new LeakMonitorModule();

    @Override // app.setting.AppInitTask
    public void onInit() {
        Singleton.get(TaskScheduler.class).postUiTask(LeakMonitorTask.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "MemorySanitizerInitModule", "LeakMonitor"), InitStage.LAUNCH_FINISH);
    }
}
