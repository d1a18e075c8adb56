/*
 * On the main thread, submits the shared SdkInitTask to the default background executor, in
 * release builds only and only while the thread-size-limit option is off.
 */
package com.velbeno.gifshow.init.tasks;

import app.device.DeviceInfo2;
import abtest.AbTestConfig;
import scheduling.BackgroundExecutors;
import channel.SdkInitTask;

public final class StabilityHackInitTask extends BaseInitTask {

  public static final StabilityHackInitTask INSTANCE = new StabilityHackInitTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    // Both conditions must hold; when the option is on, or outside release builds, nothing is
    // submitted.
    if (!AbTestConfig.isThreadSizeLimitOpt() && DeviceInfo2.isReleaseBuild) {
      SdkInitTask runnable = SdkInitTask.INSTANCE;
      BackgroundExecutors.DEFAULT.submit(runnable);
    }
  }

  @Override
  public String getName() {
    return "StabilityHackInitTask";
  }
}
