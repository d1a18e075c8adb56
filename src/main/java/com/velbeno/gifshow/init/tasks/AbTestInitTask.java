/*
 * Startup task that runs on the main thread and initializes the shared ABTestInitData singleton,
 * using whatever dependencies the base task provides.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.gifshow.init.module.ABTestInitData;

public final class AbTestInitTask extends BaseInitTask {

  public static final AbTestInitTask INSTANCE = new AbTestInitTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    ABTestInitData.getInstance().initialize();
  }

  @Override
  public String getName() {
    return "ABTestInitTask";
  }
}
