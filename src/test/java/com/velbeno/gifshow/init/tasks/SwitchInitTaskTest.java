/*
 * Runs the switch task alone through the start-up graph, with the scheduler state reset and a
 * signed-in user set. It checks that the task and both stores report initialized. It then checks
 * that a switch config bound through SwitchManager is written into the AbTestConfig prefs. The
 * finally block puts the user back to "0" with an empty token.
 */
package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import abtest.AbTestConfig;
import app.auth.AuthManager;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchPriority;
import switches.SwitchRegistry;
import switchstore.SwitchConfigRepository;

/** The switch task, run by the start-up scheduler, opens the switch store and registers the app's switch users. */
@RunWith(RobolectricTestRunner.class)
public class SwitchInitTaskTest {

  @Test
  public void switchTaskOpensTheStoreAndRegistersTheListeners() throws Exception {
    // Resets static scheduler state left by other tests, so the graph holds only this task and its
    // dependencies start empty.
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    AuthManager.authInfo.setUserId("42");
    AuthManager.authInfo.setToken("t");
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(SwitchInitTask.INSTANCE, new DependencyTask[0]);
      InitTasksStartupTest.runGraph(graph);
      // Waits up to 100 × 20 ms for the task, which runs off the test thread, to reach state 2.
      for (int i = 0; i < 100 && SwitchInitTask.INSTANCE.state != 2; i++) {
        Thread.sleep(20);
      }
      assertEquals(2, SwitchInitTask.INSTANCE.state);
      assertTrue(SwitchInitTask.initialized);
      assertTrue(SwitchRegistry.Holder.INSTANCE.store.initialized);
      assertTrue(SwitchConfigRepository.Holder.INSTANCE.isInitialized());

      JsonObject config = new JsonObject();
      config.addProperty("forceAllToHttps", false);
      SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
      // The default passed here is true, so reading false proves the bound value was written to
      // the prefs.
      assertEquals(false, AbTestConfig.prefs.getBoolean("forceAllToHttps", true));
      config.addProperty("forceAllToHttps", true);
      // The same object is changed and bound again at the same LOW priority; the second value
      // replaces the first.
      SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
      // Here the default is false, so reading true proves the second bind was written.
      assertTrue(AbTestConfig.prefs.getBoolean("forceAllToHttps", false));
    } finally {
      AuthManager.authInfo.setUserId("0");
      AuthManager.authInfo.setToken("");
    }
  }
}
