package app.coldstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abtest.AbTestConfig;
import abtest.ColdStartConfigHelper;
import abtest.ColdStartPushHelper;
import abtest.HotStartConfigHelper;
import app.device.DeviceInfo2;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonArray;
import android.os.Looper;
import app.startup3.StartupState;
import app.startup6.AppLifecycleListener;
import com.velbeno.gifshow.core.KwaiActivityContext;
import app.testconfig.TestConfig;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kuaishou.android.security.KSecurity;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.InitTasksStartupTest;
import com.velbeno.gifshow.init.tasks.NetworkPreInitTask;
import com.velbeno.gifshow.init.tasks.SwitchInitTask;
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
 * The cold and hot start configs: the graph's web view entry asks the backend stand-in for them
 * through IConfigApiService, the consumers keep them (the hot start switches reach SwitchManager
 * and the listeners of their users),
 * and their readers see them; a malformed answer keeps the values kept before.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartConfigTest {

  private LocalBackend backend;

  @After
  public void tearDown() {
    if (backend != null) {
      backend.stop();
    }
    DeviceInfo2.debugEnabled = false;
    eventhelper.EventBusHelper.unregister(Singleton.get(AppLifecycleListener.class)); // later tests post lifecycle events
    crash.CrashGuard.reset(); // the start-up answer installed it; a later test installs it afresh
  }

  private static void awaitColdStart() throws InterruptedException {
    for (int i = 0; i < 250 && !StartupState.coldStarted; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(StartupState.coldStarted);
  }

  private int hotStartsSent() {
    int sent = 0;
    for (LocalBackend.Received r : backend.received()) {
      sent += r.path.endsWith("/config/hotStart") ? 1 : 0;
    }
    return sent;
  }

  /** Waits until the backend has answered more than sent hot starts and one has ended. */
  private void awaitHotStart(int sent) throws InterruptedException {
    for (int i = 0; i < 250 && !(hotStartsSent() > sent && StartupState.hotStarted); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(hotStartsSent() > sent && StartupState.hotStarted);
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
    scheduler.AppContextHolder.context = AppContextHolder.appContext;
    DeviceInfo2.debugEnabled = true; // the hot start switches binding acts only then
    backend.putConfig("hotStart", "{\"bucket\":\"sgp\",\"currentCountry\":\"SG\","
        + "\"enableNoNetworkInterceptor\":true,\"switches\":{\"hotStartProbe\":true,"
        + "\"forceSlowDevice\":[\"coldStartModel\"]}}");
    SwitchInitTask.INSTANCE.runInit(true); // registers the switch users' listeners
    StartupState.frozen = false;
    StartupState.coldStarted = false;
    StartupState.hotStarted = false;

    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(WebViewInitTask.INSTANCE, new DependencyTask[] {NetworkPreInitTask.INSTANCE});
    InitTasksStartupTest.runGraph(graph);
    awaitColdStart();
    awaitHotStart(0);
    assertEquals("sgp", HotStartConfigHelper.getBucket());
    assertEquals("SG", HotStartConfigHelper.getCurrentCountry());
    assertTrue(HotStartConfigHelper.preferences.getBoolean("enableNoNetworkInterceptor", false));
    assertTrue(SwitchManager.instance.getBoolean("hotStartProbe", false));
    // the switch's listener kept the new value where its user reads it
    assertEquals("coldStartModel", AbTestConfig.getForceSlowDevice(JsonArray.class).get(0).getAsString());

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

    backend.putConfig("hotStart", "{\"bucket\":{\"x\":1},\"switches\":[]}");
    int hotSent = hotStartsSent();
    StartupState.hotStarted = false;
    HotStartConfigManager.instance.requestHotStartConfig(true, 0);
    awaitHotStart(hotSent);
    assertEquals("sgp", HotStartConfigHelper.getBucket());
    assertTrue(SwitchManager.instance.getBoolean("hotStartProbe", false));

    // back in the foreground: the lifecycle manager hears it and asks for the hot start config again
    backend.putConfig("hotStart", "{\"bucket\":\"fra\"}");
    hotSent = hotStartsSent();
    StartupState.hotStarted = false;
    DeviceInfo2.debugEnabled = false;
    java.io.File base = app.storage2.StoragePaths.baseDir, cache = app.storage2.StoragePaths.cacheDir;
    // the folders stand, so the folder module keeps the file service other tests make afresh
    app.storage2.StoragePaths.baseDir = app.storage2.StoragePaths.cacheDir = AppContextHolder.appContext.getCacheDir();
    // the start's lifecycle hook subscribes the manager (this test does not start the app)
    Singleton.get(AppLifecycleListener.class).onApplicationCreate(AppContextHolder.appContext);
    KwaiActivityContext.InstanceHolder.INSTANCE.inBackground = true;
    KwaiActivityContext.InstanceHolder.INSTANCE.onStart(null);
    awaitHotStart(hotSent);
    app.storage2.StoragePaths.baseDir = base;
    app.storage2.StoragePaths.cacheDir = cache;
    assertEquals("fra", HotStartConfigHelper.getBucket());
    ColdStartConfigHelper.enabled = false;
  }
}
