package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import app.push.PushLaunchHandler;
import app.runtime.IpcLogSink;
import app.startup2.DynamicTabsConfig;
import app.startup6.TaskNode;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.kwai.performance.stability.hack.StackSizeHacker;
import com.velbeno.apm.anr.PackageUsageHelper;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import lifecycle.AppContext;
import perfmonitor.JemallocMemoryOptimizeBridge;
import com.kwai.performance.stability.oom.monitor.OOMMonitor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scheduling.BackgroundExecutors;
import stability.StabilityConfig;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/** The base graph's hooks: the package-manager hook, the stability set-up and the monitors' first pass. */
@RunWith(RobolectricTestRunner.class)
public class BaseGraphHooksTest {

  @Before
  public void setUp() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
  }

  private static void run(BaseInitTask task) throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(task, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 100 && task.state != 2; i++) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  @Test
  public void baseGraphNamesTheHooks() {
    java.util.Set<Object> named = new java.util.HashSet<>();
    for (TaskNode<BaseInitTask> node : new DynamicTabsConfig("1.0") { }.buildTaskList()) {
      named.add(node.task);
    }
    assertTrue(named.contains(PmHookInitTask.INSTANCE));
    assertTrue(named.contains(StabilityHackInitTask.INSTANCE));
    assertTrue(named.contains(PerformanceMonitorFirstInitTask.INSTANCE));
    assertTrue(named.contains(JemallocInitTask.INSTANCE));
    assertTrue(named.contains(KNetInitTask.INSTANCE));
    assertTrue(named.contains(PreInstallInitTask.INSTANCE));
    for (BaseInitTask task : new BaseInitTask[] {PopupInitTask.INSTANCE, ScreenSizeInitTask.INSTANCE,
        AbTestSpInitTask.INSTANCE, AdjustThreadPriorityTask.INSTANCE, DnsResolverInitTask.INSTANCE,
        KwaiRouterInitTask.INSTANCE, channel.PhoneHookModule.InstanceHolder.INSTANCE, MVPInitTask.INSTANCE}) {
      assertTrue(task.getName(), named.contains(task));
    }
  }

  @Test
  public void packageManagerHookFollowsItsSwitch() throws Exception {
    SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
    JsonObject params = new JsonObject();
    params.addProperty("enable", true);
    params.addProperty("interval_days", 3);
    JsonObject config = new JsonObject();
    config.add("PMHookParams", params);
    SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

    run(PmHookInitTask.INSTANCE);

    assertNotNull(PackageUsageHelper.currentConfig);
    assertEquals(3, PackageUsageHelper.currentConfig.intervalDays);
  }

  @Test
  public void releaseStartShrinksThreadStacksByTheAbSize() throws Exception {
    AbTestConfig.prefs.edit().putInt("thread_stack_shrink_size", 256).commit();
    DeviceInfo2.isReleaseBuild = true;
    try {
      run(StabilityHackInitTask.INSTANCE);
      BackgroundExecutors.DEFAULT.submit(() -> { }).get();
      Thread.sleep(50);
    } finally {
      AbTestConfig.prefs.edit().remove("thread_stack_shrink_size").commit();
    }
    assertTrue(PushLaunchHandler.listener instanceof StabilityConfig);
    assertEquals(RuntimeEnvironment.getApplication(), ((StabilityConfig) PushLaunchHandler.listener).application);
    assertEquals("256", IpcLogSink.configMap.entries.get("thread_stack_shrink_size"));
    assertEquals(256 * 1024, StackSizeHacker.stackSize);
  }

  @Test
  public void monitorsGetThePreAttachCallWhenTheSwitchSaysSo() throws Exception {
    setting.AppInitManager.started = false;
    AtomicInteger calls = new AtomicInteger();
    AppContext.contextListeners.put("test", calls::incrementAndGet);
    AbTestConfig.setOptApmPrepose(true);
    try {
      run(PerformanceMonitorFirstInitTask.INSTANCE);
    } finally {
      AppContext.contextListeners.remove("test");
      AbTestConfig.setOptApmPrepose(false);
    }
    assertEquals(1, calls.get());
    assertTrue(setting.AppInitManager.started);
  }

  @Test
  public void limitedDevicesGetTheAllocatorTuning() throws Exception {
    AbTestConfig.prefs.edit().putBoolean("limitDeviceModel", true)
        .putInt("jemalloc_purge_vss_retained_threshold", 1234).commit();
    JemallocInitTask.initialized = false;
    try {
      run(JemallocInitTask.INSTANCE);
    } finally {
      AbTestConfig.prefs.edit().remove("limitDeviceModel").remove("jemalloc_purge_vss_retained_threshold").commit();
    }
    assertEquals(1234, JemallocMemoryOptimizeBridge.settings.purgeVssRetainedThreshold);
    assertTrue(JemallocMemoryOptimizeBridge.getMonitor(OOMMonitor.class).isLooping());
  }

  /** The stack gets the stored server config as JSON; a config with a bad hint starts nothing. */
  @Test
  public void networkStackStartsWithTheStoredQuicConfig() throws Exception {
    DeviceInfo2.debugEnabled = true;
    try {
      abtest.ColdStartConfigHelper.preferences.edit().putString("quicList",
          "{\"quicPreferPlaintext\":false,\"quicHints\":{\"xnetHosts\":[\"a.example:80:443\"]}}").commit();
      net.sydavik.ConfigHolder.Holder.INSTANCE.currentConfig = null;
      run(KNetInitTask.INSTANCE);
      assertTrue(com.kuaishou.aegon.Aegon.sConfigJson,
          com.kuaishou.aegon.Aegon.sConfigJson.contains("\"quic_hints\":[[\"a.example\",80,443]]"));
      assertNotNull(net.sydavik.ConfigHolder.initConfig);
      assertEquals(java.util.Collections.singletonList("*"), filter.FilterList.whiteList);

      abtest.ColdStartConfigHelper.preferences.edit().putString("quicList",
          "{\"quicHints\":{\"xnetHosts\":[\"no-port\"]}}").commit();
      net.sydavik.ConfigHolder.Holder.INSTANCE.currentConfig = null;
      KNetInitTask.INSTANCE.execute();
      assertEquals(null, net.sydavik.ConfigHolder.initConfig);
    } finally {
      DeviceInfo2.debugEnabled = false;
      abtest.ColdStartConfigHelper.preferences.edit().remove("quicList").commit();
    }
  }

  /** In debug, after the launch, a ROM that names a channel file gets the pre-install name saved. */
  @Test
  public void preInstallNameIsReadFromTheRomsChannelFile() throws Exception {
    java.io.File file = java.io.File.createTempFile("channel", ".properties");
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    java.nio.file.Files.write(file.toPath(), (pkg + "=partner_a\n").getBytes("UTF-8"));
    DeviceInfo2.deviceId = "dev1";
    org.robolectric.shadows.ShadowSystemProperties.override("ro.dev1.channel.path", file.getPath());
    com.velbeno.utility.RomUtils.romName = "VIVO";
    DeviceInfo2.debugEnabled = true;
    try {
      run(PreInstallInitTask.INSTANCE);
      // The check waits for the launch's end stage.
      app.scheduler.InitStage.TTI_FINISHED.scheduleNow();
      android.content.SharedPreferences prefs =
          aegon.chrome.base.MapBuilder.getSharedPreferences("appsflyer-data");
      for (int i = 0; i < 100 && prefs.getString("preInstallName", null) == null; i++) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      assertEquals("partner_a", prefs.getString("preInstallName", null));
    } finally {
      DeviceInfo2.debugEnabled = false;
      com.velbeno.utility.RomUtils.romName = null;
    }
  }

  /** In debug, the MVP start sets the presenter factory at once and readies the injector after the launch. */
  @Test
  public void debugStartReadiesThePresenterFramework() throws Exception {
    com.airbnb.lottie.d.u0 = null;
    inject.Injector.initialized = false;
    DeviceInfo2.debugEnabled = true;
    try {
      run(MVPInitTask.INSTANCE);
      assertNotNull(com.airbnb.lottie.d.u0);
      app.scheduler.InitStage.TTI_FINISHED.scheduleNow();
      for (int i = 0; i < 100 && !inject.Injector.initialized; i++) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      assertTrue(inject.Injector.initialized);
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }

  /** On API 29+, identifier lookups through ServiceManager's cache reach the hook's proxies. */
  @Test
  public void phoneHookPutsProxiesInTheServiceCache() throws Exception {
    run(channel.PhoneHookModule.InstanceHolder.INSTANCE);
    java.lang.reflect.Field cache = Class.forName("android.os.ServiceManager").getDeclaredField("sCache");
    cache.setAccessible(true);
    Object phone = ((Map<?, ?>) cache.get(null)).get("phone");
    assertTrue(String.valueOf(phone), java.lang.reflect.Proxy.isProxyClass(phone.getClass()));
  }

  @Test
  public void dnsResolverIsStarted() throws Exception {
    run(DnsResolverInitTask.INSTANCE);
    assertTrue(DeviceInfo2.getKwaiConfig().isInitialized());
  }
  /** The web view entry sends the start-up config request: after the network config, as StartupTaskGraph joins it. */
  @Test
  public void webViewEntrySendsTheStartUpRequest() throws Exception {
    abtest.DefaultPreferenceHelper.preferences.edit().putString("install_referrer", "utm_source=a").commit();
    app.startup3.StartupState.startUpEnabled = true;
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NetworkPreInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(WebViewInitTask.INSTANCE, new DependencyTask[] {NetworkPreInitTask.INSTANCE});
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 250 && WebViewInitTask.INSTANCE.state != 2; i++) {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertEquals(2, WebViewInitTask.INSTANCE.state);
    assertEquals("", abtest.DefaultPreferenceHelper.preferences.getString("install_referrer", ""));
    assertEquals(false, app.startup3.StartupState.startUpEnabled);
  }
}
