/*
 * Hooks the app-wide activity context tracker into Android lifecycle callbacks on the main thread.
 * One KwaiActivityContext instance is registered as a process lifecycle observer, as component
 * callbacks and as activity lifecycle callbacks. Outside release builds the task depends on
 * logging and the prerequisite task, and it initializes the lifecycle process machinery itself
 * before using it.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.core.KwaiActivityContext;

import app.device.DeviceInfo2;
import kotlin.collections.CollectionsKt;
import initcore.PrerequisiteTask;

import java.util.List;

public final class ActivityContextInitTask extends BaseInitTask {

  public static final ActivityContextInitTask INSTANCE = new ActivityContextInitTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public List<DependencyTask> provideDependencies() {
    // Release builds keep the base dependencies; other builds must wait for LoggingInitTask and
    // PrerequisiteTask.
    return DeviceInfo2.isReleaseBuild
      ? super.provideDependencies()
      : CollectionsKt.listOf(new DependencyTask[]{
      LoggingInitTask.INSTANCE,
        PrerequisiteTask.INSTANCE
    });
  }

  @Override
  public void execute() {
    Application application = DeviceInfo2.application;
    if (!DeviceInfo2.isReleaseBuild) {
      // In non-release builds the dispatcher and process owner are initialized here, and this must
      // happen before ProcessLifecycleOwner.get() is called below.
      LifecycleDispatcher.init(application);
      ProcessLifecycleOwner.init$lifecycle_process_release(application);
    }

    Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
    // The same singleton receives all three callback kinds, so any state it keeps is shared
    // between process, component and activity events.
    KwaiActivityContext callbacks = KwaiActivityContext.InstanceHolder.INSTANCE;
    processLifecycle.addObserver(callbacks);
    DeviceInfo2.application.registerComponentCallbacks(callbacks);
    DeviceInfo2.application.registerActivityLifecycleCallbacks(callbacks);
  }

  @Override
  public String getName() {
    return "ActivityContextInitTask";
  }
}
