/*
 * In release builds, queues the shared InstallReferrerTask on the UI task scheduler once logging
 * and the prerequisite task have finished.
 */
package com.velbeno.gifshow.init.tasks;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import kotlin.collections.CollectionsKt;
import initcore.PrerequisiteTask;
import app.scheduler.TaskScheduler;
import app.scheduler.ScheduledTask;
import app.scheduler.ScheduledTask.TaskGroup;
import channel.InstallReferrerTask;

import java.util.List;

public final class GoogleInstallReferrerInitTask extends BaseInitTask {

  public static final GoogleInstallReferrerInitTask INSTANCE = new GoogleInstallReferrerInitTask();

  @Override
  public List<DependencyTask> provideDependencies() {
    // Both dependencies must complete first, so the referrer task is only queued after logging and
    // the prerequisites are ready.
    return CollectionsKt.listOf(
        new DependencyTask[] {LoggingInitTask.INSTANCE, PrerequisiteTask.INSTANCE});
  }

  @Override
  public void execute() {
    if (DeviceInfo2.isReleaseBuild) {
      InstallReferrerTask referrerTask = InstallReferrerTask.INSTANCE;
      TaskScheduler service = Singleton.get(TaskScheduler.class);
      // The task is queued rather than run here, with a trace name built from the GROWTH group,
      // this task's name and startConnection.
      service.postUiTask(referrerTask, ScheduledTask.buildTraceName(TaskGroup.GROWTH, "GoogleInstallReferrerInitTask", "startConnection"));
    }
  }

  @Override
  public String getName() {
    return "GoogleInstallReferrerInitTask";
  }
}
