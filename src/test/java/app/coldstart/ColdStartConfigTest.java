package app.coldstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abtest.ColdStartConfigHelper;
import abtest.ColdStartPushHelper;
import android.os.Looper;
import app.startup3.StartupState;
import app.testconfig.TestConfig;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.init.tasks.WebViewInitTask;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.LocalBackend;

/**
 * The cold start config: the graph's web view entry asks the backend stand-in for it through
 * IConfigApiService, the consumers keep it, and its readers see it; a malformed answer keeps the
 * values kept before.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartConfigTest {

  private LocalBackend backend;

  @After
  public void tearDown() {
    if (backend != null) {
      backend.stop();
    }
    crash.CrashGuard.reset(); // the start-up answer installed it; a later test installs it afresh
  }

  private static void awaitColdStart() throws InterruptedException {
    for (int i = 0; i < 250 && !StartupState.coldStarted; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(StartupState.coldStarted);
  }

  @Test
  public void coldStartConfigIsFetchedKeptAndReadBack() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    backend = new LocalBackend();
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    KSecurity.Initialize(AppContextHolder.appContext, "app", "app-key", "KWAI_COINGAME", "did", null);
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
    // a reader that memoizes: it has read the default before the config comes
    ColdStartConfigHelper.enabled = true;
    assertEquals(200, ColdStartConfigHelper.getOverseaGoodIdcThresholdMs());
    backend.putConfig("coldStart", "{\"overseaGoodIdcThresholdMs\":450,\"enableFullScreenResize\":1,"
        + "\"androidPushConfig\":{\"minPushInterval\":60},\"enable_push_cache_photo\":true,"
        + "\"minigame_config\":{\"normalMaxTaskCount\":4}}");
    StartupState.frozen = false;
    StartupState.coldStarted = false;

    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(WebViewInitTask.INSTANCE, new DependencyTask[] {NetworkPreInitTask.INSTANCE});
    InitTasksStartupTest.runGraph(graph);
    awaitColdStart();

    LocalBackend.Received sent = null;
    for (LocalBackend.Received r : backend.received()) {
      if (r.path.endsWith("/config/coldStart")) {
        sent = r;
      }
    }
    assertTrue(String.valueOf(backend.received().size()), sent != null);
    assertEquals("cold_start", sent.form.get("adid"));
    assertEquals(450, ColdStartConfigHelper.getOverseaGoodIdcThresholdMs());
    assertEquals(1, ColdStartConfigHelper.preferences.getInt("enableFullScreenResize", 0));
    assertTrue(ColdStartPushHelper.preferences.getString("androidPushConfig", "").contains("60"));
    assertTrue(ColdStartPushHelper.preferences.getBoolean("enable_push_cache_photo", false));
    assertEquals(4, MiniGamePreferenceUtil.getConfig().normalMaxTaskCount);

    // a malformed answer, then a failed request: the kept values stay
    backend.putConfig("coldStart", "{\"overseaGoodIdcThresholdMs\":\"many\",\"enableFullScreenResize\":{}}");
    StartupState.coldStarted = false;
    ColdStartConfigManager.INSTANCE.requestColdStart("cold_start");
    awaitColdStart();
    backend.failNext(500);
    StartupState.coldStarted = false;
    ColdStartConfigManager.INSTANCE.requestColdStart("cold_start");
    awaitColdStart();
    assertEquals(450, ColdStartConfigHelper.getOverseaGoodIdcThresholdMs());
    assertEquals(1, ColdStartConfigHelper.preferences.getInt("enableFullScreenResize", 0));
    assertEquals(4, MiniGamePreferenceUtil.getConfig().normalMaxTaskCount);
    ColdStartConfigHelper.enabled = false;
  }
}
