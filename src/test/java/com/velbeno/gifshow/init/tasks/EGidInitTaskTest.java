/*
 * Checks that the device id task's dependency list depends on a marker file. It also checks that a
 * debug-build execute() starts the device info collector, shown by its latch and started flag.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.DeviceInfo2;
import devinfo.DeviceInfoCollector;
import devinfo.DeviceInfoCollectorHolder;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device id task waits on the network pre-init only when the "dfp_init_after" file exists, and
 * in a debug build queues the collection on the shared pool.
 */
@RunWith(RobolectricTestRunner.class)
public class EGidInitTaskTest {

  @Test
  public void dependenciesFollowTheInitAfterFileAndDebugCollects() throws Exception {
    scheduler.AppContextHolder.context = RuntimeEnvironment.getApplication();
    com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    com.velbeno.utility.singleton.Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    // The marker is deleted first so the first check sees no file. Creating it flips the answer,
    // so provideDependencies looks at the file on each call.
    File marker = new File(scheduler.AppContextHolder.context.getFilesDir(), "dfp_init_after");
    marker.delete();
    assertFalse(EGidInitTask.INSTANCE.provideDependencies().contains(NetworkPreInitTask.INSTANCE));
    assertTrue(marker.createNewFile());
    assertTrue(EGidInitTask.INSTANCE.provideDependencies().contains(NetworkPreInitTask.INSTANCE));

    DeviceInfo2.debugEnabled = true;
    try {
      EGidInitTask.INSTANCE.execute();
      // The await returns true only if the latch was counted down within five seconds.
      assertTrue(DeviceInfoCollectorHolder.INSTANCE.initLatch.await(5, TimeUnit.SECONDS));
      assertTrue(DeviceInfoCollector.started.get());
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }
}
