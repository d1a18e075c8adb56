/*
 * Starts the switch setup held in SwitchInitRunnable, either inline on the calling thread or
 * posted through TaskScheduler as a UI task. The initialized flag, set by that runnable, makes
 * later calls return at once.
 */
package com.velbeno.gifshow.init.tasks;

import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import com.velbeno.utility.singleton.Singleton;

public final class SwitchInitTask extends BaseInitTask {

    public static final SwitchInitTask INSTANCE = new SwitchInitTask();
    /**
     * volatile, so a value set by the runnable on one thread is seen by the check in runInit on
     * another.
     */
    public static volatile boolean initialized;
    
    @Override
    public void init() {
        // init always takes the inline path, so setup has run by the time init returns, which fits
        // isSync returning true.
        runInit(true);
    }
    
    public final void runInit(boolean mainThread) {
        if(initialized) return;
        if(mainThread) SwitchInitRunnable.INSTANCE.run();
        else {
            TaskScheduler scheduler = Singleton.get(TaskScheduler.class);
            String traceName = ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "SwitchInitTask", "init");
            // When the posted task runs, the runnable checks initialized again, so a run after
            // setup has finished returns at once.
            scheduler.postUiTask(SwitchInitRunnable.INSTANCE, traceName, InitStage.TTI_FINISHED, InitStage.NEW_DEVICE_IMMEDIATELY_RUN);
        }
    }

    @Override
    public String getTaskName() {
        return "SwitchInitTask";
    }
  @Override
    public boolean isSync() {
        return true;
    }
}
