/*
 * Optionally raises the startup thread's priority and stores the latest value of the priority
 * experiment for later use. execute runs on the main thread, subscribes this singleton to
 * config-loaded events and applies the priority if AbTestConfig says so. onEvent later writes the
 * freshly loaded flag into AbTestConfig preferences.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.gifshow.events.AbConfigLoadedEvent;

import org.greenrobot.eventbus.Subscribe;
import eventhelper.EventBusHelper;
import app.switches2.FeatureFlags;
import abtest.AbTestConfig;

import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

public final class AdjustThreadPriorityTask extends BaseInitTask {

  public static final AdjustThreadPriorityTask INSTANCE = new AdjustThreadPriorityTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    EventBusHelper.register(this);
    // With no thread id, setThreadPriority applies to the calling thread, which is the main thread
    // because runOnMainThread returns true. A more negative value means a higher priority.
    if (AbTestConfig.isAdjustThreadPriority()) {
      android.os.Process.setThreadPriority(-16);
    }
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public final void onEvent(AbConfigLoadedEvent event) {
    FeatureFlags flags = FeatureFlags.INSTANCE;
    boolean enabled = FeatureFlags.adjustThreadPriority.get().booleanValue();
    // Write-then-invalidate: with the cache on, any cached copy is removed after the write so
    // later reads see the new value.
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("adjust_thread_priority", enabled).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("adjust_thread_priority") != null) {
        cache.remove("adjust_thread_priority");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("adjust_thread_priority", enabled).apply();
    }
  }

  @Override
  public String getName() {
    return "AdjustThreadPriority";
  }
}
