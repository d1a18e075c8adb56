package abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.switches2.ExperimentClient;
import com.google.gson.JsonArray;
import com.velbeno.experiment.ABTestManager;
import com.velbeno.utility.AppContextHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A/B values: stored, read back after the config restarts, and kept when a new config is bad. */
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
}
