package abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.switches2.ExperimentClient;
import app.testconfig.TestConfig;
import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.google.gson.JsonArray;
import com.velbeno.experiment.ABTestManager;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.CoreInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.LocalBackend;

/**
 * A/B values: fetched at start from the backend stand-in, stored, read back after the config
 * restarts, and kept when a new config is bad.
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestStoreTest {

  @Before
  public void setUp() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
  }

  /** The switch is process-wide: later tests read the preferences uncached, as before this one. */
  @After
  public void tearDown() {
    AbTestConfig.cacheEnabled = false;
  }

  @Test
  public void storedValueIsReadBackAfterRestart() {
    AbTestConfig.cacheEnabled = true;
    assertTrue(AbTestConfig.isEnableHookWebViewCreated());
    AbTestConfig.setEnableHookWebViewCreated(false);
    assertFalse(AbTestConfig.isEnableHookWebViewCreated());
    // a restart of the config starts with an empty memory cache
    AbTestConfig.cache.clear();
    assertFalse(AbTestConfig.isEnableHookWebViewCreated());

    JsonArray blacklist = new JsonArray();
    blacklist.add("follow_source");
    FoundationPreferenceHelper.setKrnFollowParamsBlacklist(blacklist);
    // a restart keeps only what preferences hold
    FoundationPreferenceHelper.krnFollowCache = null;
    assertEquals(blacklist, FoundationPreferenceHelper.getKrnFollowParamsBlacklist(JsonArray.class));

    ABTestManager manager = ABTestManager.Holder.INSTANCE;
    manager.init(RuntimeEnvironment.getApplication());
    assertTrue(manager.onConfigReceived("{\"most_network_retry_times\":3}"));
    manager.init(RuntimeEnvironment.getApplication());
    assertEquals(3, ExperimentClient.getInstance().getInt("most_network_retry_times", 5));
  }

  @Test
  public void malformedConfigKeepsTheOldValues() {
    ABTestManager manager = ABTestManager.Holder.INSTANCE;
    manager.init(RuntimeEnvironment.getApplication());
    assertTrue(manager.onConfigReceived("{\"enable_pre_connecting\":true,\"push_anr-sleep\":{\"on\":1}}"));
    assertFalse(manager.onConfigReceived("{\"enable_pre_connecting\":fal"));
    manager.init(RuntimeEnvironment.getApplication());
    ExperimentClient client = ExperimentClient.getInstance();
    assertTrue(client.getBoolean("enable_pre_connecting", false));
    // a value of the wrong type is reported and the caller's default is used
    assertTrue(client.getBoolean("push_anr-sleep", true));
    // where errors are not tolerated they surface instead
    manager.tolerateErrors = false;
    try {
      client.getBoolean("push_anr-sleep", true);
      fail();
    } catch (RuntimeException expected) {
    } finally {
      manager.tolerateErrors = true;
    }
  }

  @Test
  public void configFetchedAtStartIsStoredAndReadBack() throws Exception {
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    LocalBackend backend = new LocalBackend();
    try {
      TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
      KSecurity.Initialize(AppContextHolder.appContext, "app", "app-key", "KWAI_COINGAME", "did", null);
      backend.putConfig("config", "{\"most_network_retry_times\":4}");
      // the log session the A/B config is asked under, as the logging task starts it
      com.velbeno.gifshow.log.LogManagerHolder.logManager.init(RuntimeEnvironment.getApplication(),
          new com.velbeno.gifshow.init.log.LogConfigurationImpl(), RuntimeEnvironment.getApplication(), true, false);
      ABTestManager manager = ABTestManager.Holder.INSTANCE;
      // the A/B module loads what the last run stored, as the start does before the task
      manager.init(RuntimeEnvironment.getApplication());
      scheduler.AppContextHolder.tasks.clear();
      scheduler.AppContextHolder.tasksPrepared = false;
      BaseInitTask.dependencies.clear();
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(CoreInitTask.INSTANCE, new DependencyTask[0]);
      graph.put(AbTestInitTask.INSTANCE, new DependencyTask[] {CoreInitTask.INSTANCE});
      InitTasksStartupTest.runGraph(graph);
      for (int i = 0; i < 1000 && ExperimentClient.getInstance().getInt("most_network_retry_times", 5) != 4; i++) {
        Thread.sleep(20);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      }
      java.util.List<String> paths = new java.util.ArrayList<>();
      backend.received().forEach(r -> paths.add(r.path));
      assertTrue(paths.toString(), paths.contains("/rest/osa/system/abtest/config"));
      assertEquals(4, ExperimentClient.getInstance().getInt("most_network_retry_times", 5));
      // a restart reads the stored config
      manager.init(RuntimeEnvironment.getApplication());
      assertEquals(4, ExperimentClient.getInstance().getInt("most_network_retry_times", 5));
    } finally {
      backend.stop();
    }
  }
}
