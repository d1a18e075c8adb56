/*
 * Runs the Obiwan log task alone through the start-up graph and checks that the real-time log
 * setup gets its config only after the TTI_FINISHED stage is scheduled. It also checks the two
 * suppliers behind the task's settings: one reads the "obiwan" SDK config, the other reads the
 * stored real-time config. The tests share static state (RealTimeLog.config,
 * AppEnvInfo.sdkConfigs, AbTestConfig prefs and its cache), so each one puts back what it changes
 * in a finally block.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abtest.AbTestConfig;
import android.os.Looper;
import app.route.InstanceFactories;
import app.route.SettingsSupplier;
import app.scheduler.InitStage;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import env.AppEnvInfo;
import java.util.LinkedHashMap;
import java.util.Map;
import obiwan.ObiwanRealTimeConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import realtime.RealTimeLog;

/** The Obiwan log task, run by the start-up graph, hands the log setup its settings once the launch has finished. */
@RunWith(RobolectricTestRunner.class)
public class ObiwanLogInitTaskTest {

  @Test
  public void logSetupGetsItsSettingsAtTti() throws Exception {
    scheduler.AppContextHolder.mainProcess = true;
    // Cleared so that the assertNull after the task finishes shows that running the task alone
    // hands nothing over.
    RealTimeLog.config = null;
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(ObiwanLogInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    // Polls up to 100 times, 20 ms apart (about two seconds), for state to reach 2, because the
    // graph runs the task off this thread.
    for (int i = 0; i < 100 && ObiwanLogInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }
    assertEquals(2, ObiwanLogInitTask.INSTANCE.state);
    // Drains the main looper so anything the task posted has run before the check that the config
    // is still unset.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(RealTimeLog.config);
    try {
      // Firing the stage and idling the looper again runs the work queued for TTI; the config must
      // then be the exact instance held by the lazy.
      InitStage.TTI_FINISHED.scheduleNow();
      shadowOf(Looper.getMainLooper()).idle();
      assertSame(ObiwanLogInitTask.realTimeConfigLazy.getValue(), RealTimeLog.config);
    } finally {
      // Reset in finally so the stage does not stay fired for later tests.
      InitStage.TTI_FINISHED.reset();
    }
  }

  /** Real-time logs are allowed only when the "obiwan" SDK config's action says so; a bad config allows none. */
  @Test
  public void realTimeLogFollowsTheSdkConfigAction() {
    try {
      // Cases in order: a true action gives true, a false action gives false, no action gives
      // false, and unparsable JSON gives false.
      AppEnvInfo.sdkConfigs.put("obiwan", "{\"action\":{\"supportRealTimeLog\":true}}");
      assertTrue((Boolean) new SettingsSupplier(3).invoke());
      AppEnvInfo.sdkConfigs.put("obiwan", "{\"action\":{\"supportRealTimeLog\":false}}");
      assertFalse((Boolean) new SettingsSupplier(3).invoke());
      AppEnvInfo.sdkConfigs.put("obiwan", "{}");
      assertFalse((Boolean) new SettingsSupplier(3).invoke());
      AppEnvInfo.sdkConfigs.put("obiwan", "{not json");
      assertFalse((Boolean) new SettingsSupplier(3).invoke());
    } finally {
      AppEnvInfo.sdkConfigs.remove("obiwan");
    }
    // With the entry removed there is no config at all, and the answer is still false.
    assertFalse((Boolean) new SettingsSupplier(3).invoke());
  }

  /** The stored real-time config is read back; with none stored a default (off) one is handed out. */
  @Test
  public void storedRealTimeConfigIsReadBack() {
    ObiwanRealTimeConfig stored = new ObiwanRealTimeConfig();
    stored.enableObiwanRealLog = true;
    stored.launchEnable = true;
    try {
      AbTestConfig.setObiwanRealTimeConfig(stored);
      // Clearing the cache makes the next read go to the prefs written just above, not to the
      // object held in memory.
      AbTestConfig.obiwanRealTimeConfigCache = null;
      ObiwanRealTimeConfig read = (ObiwanRealTimeConfig) new InstanceFactories(3).invoke();
      assertTrue(read.enableObiwanRealLog);
      assertTrue(read.launchEnable);
      assertFalse(read.timeIntervalEnable);
      // A second call returns the same instance, so the value is read once and then cached.
      assertSame(read, new InstanceFactories(3).invoke());
    } finally {
      AbTestConfig.prefs.edit().remove("obiwan_real_time_config").commit();
      AbTestConfig.obiwanRealTimeConfigCache = null;
    }
    // The key and the cache were both cleared, so this read finds nothing stored and gets the
    // default config with logging off.
    assertFalse(((ObiwanRealTimeConfig) new InstanceFactories(3).invoke()).enableObiwanRealLog);
  }
}
