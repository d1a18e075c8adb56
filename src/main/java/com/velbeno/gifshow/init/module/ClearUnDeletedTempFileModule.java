/*
 * During async init, posts a ClearTempFilesRunnable bound to this module as a UI task traced under
 * the FOUNDATION group.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.utility.singleton.Singleton;


import app.launch2.BaseInitModule;

import java.util.regex.Pattern;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

public class ClearUnDeletedTempFileModule extends BaseInitModule {

  public static Pattern tempFilePattern;

  @Override
  public void onAsyncInit() {
    Singleton.get(TaskScheduler.class).postUiTask(new ClearTempFilesRunnable(this), ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "ClearUnDeletedTempFileModule", "clearUnDeletedTempFile"));
  }
}
