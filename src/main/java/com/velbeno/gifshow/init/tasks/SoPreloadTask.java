/*
 * Asks the SoPreloader singleton to preload when this task runs, with scheduling priority 100.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.utility.singleton.Singleton;

import soloader.SoPreloader;

public final class SoPreloadTask extends BaseInitTask {

  public static final SoPreloadTask INSTANCE = new SoPreloadTask();

  @Override
  public int getPriority() {
    return 100;
  }

  @Override
  public void execute() {
    Singleton.get(SoPreloader.class).preload();
  }

  @Override
  public String getName() {
    return "SoPreloadTask";
  }
}
