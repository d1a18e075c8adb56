/*
 * Checks the download manager task both through the shared scheduler helper and by calling
 * execute() directly. Every run installs a new downloader in AppEnvInfo. The once-only engine
 * set-up is shown by the initialized flag and by a single progress listener in the registry. setUp
 * clears the flag, the listener list and the downloader, so each test starts with no engine set
 * up.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.device.DeviceInfo2;
import app.download2.DownloadGlobals;
import app.storage2.StoragePaths;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import downloader.DownloadProgressListeners;
import downloader.DownloadRegistry;
import env.AppEnvInfo;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The download manager task, as the base graph runs it: the manager is installed on every run;
 * the download engine is set up once, and only when the process may (debug, or an initialized
 * release start).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerInitTaskTest {

  @Before
  public void setUp() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    // Without this reset, an earlier run would leave the flag set and the engine set-up would be
    // skipped.
    DownloadManagerInitTask.initialized.set(false);
    DownloadRegistry.INSTANCE.listeners.clear();
    AppEnvInfo.downloader = null;
  }

  @After
  public void tearDown() {
    DeviceInfo2.debugEnabled = false;
  }

  @Test
  public void debugStartInstallsTheManagerAndSetsUpTheEngineOnce() {
    DeviceInfo2.debugEnabled = true;
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(DownloadManagerInitTask.INSTANCE, new DependencyTask[0]);
    // No polling follows: state 2 is asserted right after runGraph returns.
    InitTasksStartupTest.runGraph(graph);

    assertEquals(2, DownloadManagerInitTask.INSTANCE.state);
    assertNotNull(AppEnvInfo.downloader);
    assertTrue(DownloadManagerInitTask.initialized.get());
    assertEquals(1, DownloadRegistry.INSTANCE.listeners.size());
    assertSame(DownloadProgressListeners.INSTANCE, DownloadRegistry.INSTANCE.listeners.get(0));
    // The engine downloads into the app's cache folder.
    assertSame(StoragePaths.cacheDir, DownloadGlobals.config.cacheDir);
    // The cache folder exists on disk after the run.
    assertTrue(StoragePaths.cacheDir.isDirectory());

    // A second run installs a new manager but does not set the engine up again.
    Object first = AppEnvInfo.downloader;
    // This second direct run replaces the downloader. The listener count stays at 1, so the engine
    // set-up did not run again.
    DownloadManagerInitTask.INSTANCE.execute();
    assertFalse(first == AppEnvInfo.downloader);
    assertEquals(1, DownloadRegistry.INSTANCE.listeners.size());
  }

  @Test
  public void releaseStartBeforeTheAppIsInitializedOnlyInstallsTheManager() {
    // The initialized flag is saved and restored around the call. The debug flag is off here, left
    // false by tearDown.
    boolean was = DeviceInfo2.initialized;
    DeviceInfo2.initialized = false;
    try {
      DownloadManagerInitTask.INSTANCE.execute();
    } finally {
      DeviceInfo2.initialized = was;
    }
    assertNotNull(AppEnvInfo.downloader);
    assertFalse(DownloadManagerInitTask.initialized.get());
    // With the process not initialized, no flag is set and no listener is added; only the
    // downloader is installed.
    assertTrue(DownloadRegistry.INSTANCE.listeners.isEmpty());
  }
}
