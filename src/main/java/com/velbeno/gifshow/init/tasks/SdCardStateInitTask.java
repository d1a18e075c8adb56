/*
 * On the main thread, queues the shared SdCardStateRunnable on the UI task scheduler instead of
 * running it inline.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.utility.singleton.Singleton;

import app.scheduler.TaskScheduler;
import app.scheduler.ScheduledTask;
import app.scheduler.ScheduledTask.TaskGroup;
import tasksupport.SdCardStateRunnable;

public final class SdCardStateInitTask extends BaseInitTask {

  public static final SdCardStateInitTask INSTANCE = new SdCardStateInitTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    TaskScheduler service = Singleton.get(TaskScheduler.class);
    // The trace name combines the FOUNDATION group, this task's name and registerSdCardState,
    // which identifies the queued work.
    service.postUiTask(SdCardStateRunnable.INSTANCE, ScheduledTask.buildTraceName(TaskGroup.FOUNDATION, "SDCardStateInitTask", "registerSdCardState"));
  }

  @Override
  public String getName() {
    return "SDCardStateInitTask";
  }
}
