package com.velbeno.gifshow.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.device.DeviceInfo2;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import scheduler.AppContextHolder;

/** The program's start in a debug build: the debug-only tasks join the graph and all of it runs. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as AppLaunch's: the debug flag and the start's singletons stay here.
@Config(application = DebugAppLaunchTest.DebugApplication.class,
    instrumentedPackages = {"com.velbeno.gifshow.app", "app.device"})
public class DebugAppLaunchTest {

  /** The app's Application in a debug build. */
  public static class DebugApplication extends GifshowApplication {
    @Override
    protected void attachBaseContext(Context base) {
      DeviceInfo2.debugEnabled = true;
      super.attachBaseContext(base);
    }
  }

  @Test
  public void debugStartRunsThrough() {
    assertTrue(AppContextHolder.tasksPrepared);
    for (DependencyTask task : AppContextHolder.tasks) {
      assertEquals(task.getTaskName(), 2, task.state);
    }
  }
}
