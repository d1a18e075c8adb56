/*
 * Sets up crash protection, startup monitoring and app directories early in startup. In release
 * builds it also queues cleanup of old cache on the UI task scheduler. It runs on the main thread
 * only outside release builds.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import androidx.navigation.fragment.AppDirHelper;

import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import crash.CrashGuard;
import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import app.scheduler.TaskScheduler;
import app.scheduler.ScheduledTask;
import app.scheduler.ScheduledTask.TaskGroup;
import channel.CleanOldCacheTask;

public final class AppDirInitTask extends BaseInitTask {

  public static final AppDirInitTask INSTANCE = new AppDirInitTask();

  @Override
  public boolean runOnMainThread() {
    // Release builds run this task off the main thread; other builds run it on the main thread.
    return !DeviceInfo2.isReleaseBuild;
  }

  @Override
  public void execute() {
    Context context = AppContextHolder.appContext;

    // All steps share one catch of Throwable, so a failure in one step silently skips the steps
    // after it; CrashGuard is installed first so it is in place before the others run.
    try {
      CrashGuard.install();
      StartupMonitor.monitor.start();
      AppDirHelper.initAppDirs();
      if (DeviceInfo2.isReleaseBuild) {
        CleanOldCacheTask cleanOldCacheTask = new CleanOldCacheTask();
        TaskScheduler service = Singleton.get(TaskScheduler.class);
        // The cleanup is queued rather than run inline, and is tagged with a trace name built from
        // the FOUNDATION group, this task and the step name.
        service.postUiTask(cleanOldCacheTask, ScheduledTask.buildTraceName(TaskGroup.FOUNDATION, "AppDirInitTask", "cleanOldCache"));
      }
    } catch (Throwable e) {
      ;
    }
  }

  @Override
  public String getName() {
    return "AppDirInitTask";
  }
}
