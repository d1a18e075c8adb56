/*
 * Makes a cache subdirectory the files directory, puts three files of known age in it, queues the
 * module's cleanup with onAsyncInit, and fires the TTI_FINISHED stage to run it. The stage is
 * fired and reset once before the setup, so anything the application's start queued on it runs
 * then and cannot act on the test's files. The default preferences are cleared so the first pass
 * starts with no stored state.
 */
package com.velbeno.gifshow.init.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.scheduler.InitStage;
import app.storage2.StoragePaths;

import abtest.DefaultPreferenceHelper;

import com.velbeno.utility.AppContextHolder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The module's temp-file cleanup, queued at async init, runs at TTI: leftover temp files older than
 * 20 minutes go, fresh ones and other files stay, and a second pass within the day does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearUnDeletedTempFileModuleTest {

  @Test
  public void oldTempFilesAreClearedOncePerDay() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    InitStage.TTI_FINISHED.scheduleNow(); // what the application's start queued runs first
    shadowOf(Looper.getMainLooper()).idle();
    InitStage.TTI_FINISHED.reset();
    DefaultPreferenceHelper.preferences.edit().clear().commit();
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tmp");
    dir.mkdirs();
    StoragePaths.filesDir = dir;
    // Thirty minutes back, which is past the 20-minute age limit, so age alone does not protect a
    // file with this time.
    long old = System.currentTimeMillis() - 30 * 60_000L;
    // clip.tmp is old and a temp file, so it should go; fresh.mp4 is too new to go; notes.txt is
    // just as old but is kept because of its name.
    File oldTemp = touch(dir, "clip.tmp", old);
    File freshTemp = touch(dir, "fresh.mp4", System.currentTimeMillis());
    File oldOther = touch(dir, "notes.txt", old);

    new ClearUnDeletedTempFileModule().onAsyncInit();
    // onAsyncInit only queues the work, so the old file is still there until the stage fires.
    assertTrue(oldTemp.exists());
    try {
      InitStage.TTI_FINISHED.scheduleNow();
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      InitStage.TTI_FINISHED.reset();
    }
    assertFalse(oldTemp.exists());
    assertTrue(freshTemp.exists());
    assertTrue(oldOther.exists());

    // A second run of the cleanup, straight after the first, must leave this old file in place.
    File again = touch(dir, "again.apk", old);
    new ClearTempFilesRunnable(new ClearUnDeletedTempFileModule()).run();
    assertTrue(again.exists());
  }

  private static File touch(File dir, String name, long time) throws Exception {
    File file = new File(dir, name);
    file.createNewFile();
    file.setLastModified(time);
    return file;
  }
}
