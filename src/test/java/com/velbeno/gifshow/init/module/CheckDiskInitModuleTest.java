package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;

import com.velbeno.gifshow.core.CacheManager;
import com.velbeno.utility.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.CompetitorPreferences;

/**
 * The disk module's storage report, as StartupManager's async init posts it: it waits for the
 * TTI_FINISHED stage, then measures the competing apps' data (0 from API 26 on) into their
 * preference keys; a second async init posts no second report.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDiskInitModuleTest {

  @Test
  public void storageReportRunsOnceAtTtiFinished() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    // A device with room: the low-disk clean-up check posted beside the report stays idle.
    CacheManager.cachedFreeSpace = 10L << 30;
    Shadows.shadowOf(Looper.getMainLooper()).idle(); // what the application's start queued runs first
    CompetitorPreferences.preferences.edit().clear().commit();
    CheckDiskInitModule module = new CheckDiskInitModule();
    module.onAsyncInit();
    module.onAsyncInit();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(module.diskReported);
    assertEquals(-1L, CompetitorPreferences.preferences.getLong("MusicallyUsedSize", -1L));

    InitStage.TTI_FINISHED.scheduleNow();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // The sizes are measured on the background scheduler.
    for (int i = 0; i < 50 && !CompetitorPreferences.preferences.contains("SSUgcUsedSize"); i++) {
      Thread.sleep(20);
    }
    assertEquals(0L, CompetitorPreferences.preferences.getLong("MusicallyUsedSize", -1L));
    assertEquals(0L, CompetitorPreferences.preferences.getLong("SSUgcUsedSize", -1L));
  }
}
