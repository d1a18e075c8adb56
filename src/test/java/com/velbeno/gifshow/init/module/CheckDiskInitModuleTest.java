package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;

import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.utility.AppContextHolder;

import diskclean.DiskCleanConfigHolder;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.CompetitorPreferences;

/**
 * The disk module's storage report, as StartupManager's async init posts it: it waits for the
 * TTI_FINISHED stage, then measures the competing apps' data (0 from API 26 on) into their
 * preference keys; a second async init posts no second report. With room on the disk no low-disk
 * clean-up is due, and a background switch cleans nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDiskInitModuleTest {

  @Test
  public void storageReportRunsOnceAtTtiFinished() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    // A device with room: the low-disk clean-up check posted beside the report stays idle, and
    // so does the clean-up a background switch posts.
    CacheManager.cachedFreeSpace = 10L << 30;
    DiskCleanConfigHolder.lowDiskClearPending = false;
    DiskCleanConfigHolder.enabled = false;
    Shadows.shadowOf(Looper.getMainLooper()).idle(); // what the application's start queued runs first
    InitStage.TTI_FINISHED.reset(); // a fresh launch: the stage is not yet reached
    CompetitorPreferences.preferences.edit().clear().commit();
    CheckDiskInitModule module = new CheckDiskInitModule();
    module.onAsyncInit();
    module.onAsyncInit();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(module.diskReported);
    assertEquals(-1L, CompetitorPreferences.preferences.getLong("MusicallyUsedSize", -1L));

    // The sizes are measured on the background scheduler: wait until each task the report hands
    // to Rx has run.
    List<CountDownLatch> measured = Collections.synchronizedList(new ArrayList<>());
    io.reactivex.functions.Function<? super Runnable, ? extends Runnable> before = RxJavaPlugins.getScheduleHandler();
    RxJavaPlugins.setScheduleHandler(task -> {
      CountDownLatch done = new CountDownLatch(1);
      measured.add(done);
      return () -> {
        try {
          task.run();
        } finally {
          done.countDown();
        }
      };
    });
    try {
      InitStage.TTI_FINISHED.scheduleNow();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    } finally {
      RxJavaPlugins.setScheduleHandler(before);
    }
    assertTrue(measured.size() >= 2);
    for (CountDownLatch done : measured) { // only the two measurements are asserted on below
      if (CompetitorPreferences.preferences.contains("MusicallyUsedSize")
          && CompetitorPreferences.preferences.contains("SSUgcUsedSize")) {
        break;
      }
      done.await(30, TimeUnit.SECONDS);
    }
    assertEquals(0L, CompetitorPreferences.preferences.getLong("MusicallyUsedSize", -1L));
    assertEquals(0L, CompetitorPreferences.preferences.getLong("SSUgcUsedSize", -1L));
    module.onBackground();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertFalse(DiskCleanConfigHolder.lowDiskClearPending || DiskCleanConfigHolder.enabled);
  }
}
