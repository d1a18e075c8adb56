/*
 * Registers a fresh ScreenSizeCallbacks instance for activity lifecycle events on the application.
 */
package com.velbeno.gifshow.init.tasks;

import app.device.DeviceInfo2;
import screen.ScreenSizeCallbacks;

public final class ScreenSizeInitTask extends BaseInitTask {

  public static final ScreenSizeInitTask INSTANCE = new ScreenSizeInitTask();

  @Override
  public void execute() {
    DeviceInfo2.getApplication().registerActivityLifecycleCallbacks(new ScreenSizeCallbacks());
  }

  @Override
  public String getName() {
    return "ScreenSizeInitTask";
  }
}
