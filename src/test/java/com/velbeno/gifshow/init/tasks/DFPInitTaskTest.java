/*
 * Runs the device-fingerprint task through the shared scheduler helper in a debug build. It then
 * checks the security SDK's parameter context and its track delegate. The static resets are done
 * inline, and the debug flag is restored in finally.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;

import app.device.DeviceInfo2;
import app.launch.LaunchReporter;
import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.base.util.KSecurityTrack;
import com.kuaishou.android.security.internal.common.KSecurityContext;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device-fingerprint task, run by the start-up scheduler in a debug build, gives the security
 * SDK its parameters and the app's track callback, which reports the launch count.
 */
@RunWith(RobolectricTestRunner.class)
public class DFPInitTaskTest {

  @Test
  public void dfpTaskConfiguresTheSecuritySdkInDebugBuilds() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    DeviceInfo2.debugEnabled = true;
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(DFPInitTask.INSTANCE, new DependencyTask[0]);
      InitTasksStartupTest.runGraph(graph);
      // This loop only sleeps and never idles the main looper. It waits up to about two seconds.
      for (int i = 0; i < 100 && DFPInitTask.INSTANCE.state != 2; i++) {
        Thread.sleep(20);
      }
      assertEquals(2, DFPInitTask.INSTANCE.state);
      KSecurityContext context = KSecurity.getkSecurityParameterContext();
      // The SDK's device id is the value held in DeviceInfo2.osName.
      assertEquals(DeviceInfo2.osName, context.getDid());
      assertEquals("KWAI_COINGAME", context.getProductName());
      assertEquals(KSecurityContext.Feature.ALL, context.getFeature());
      // The count is set after the task ran, and the delegate still returns 3, so it reads the
      // launch count each time it is asked.
      LaunchReporter.launchCount = 3;
      assertEquals(3, KSecurityTrack.getDelegate().getLaunchSource());
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }
}
