package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import abtest.DefaultPreferenceHelper;
import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.runtime.IpcLogSink;
import app.scheduler.InitStage;
import app.launch2.DefaultLaunchTask;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;
import dispatcher.TaskDispatcher;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.velbeno.bugly.CrashReporter;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import scheduling.AsyncTasks;

/**
 * Init tasks run as the start-up scheduler joins them (LaunchInitializer.start and resume): each
 * task's graph entry is stored by name in BaseInitTask.dependencies, the tasks are added to the
 * holder after the root launch task, linked to their successors and dispatched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velbeno.gifshow.init.tasks") // own sandbox: the start stages and singletons are static
public class InitTasksStartupTest {

  @Before
  public void setUp() throws Exception {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
  }

  /** start(): the root first, then each graph entry; resume(): link and dispatch. */
  public static void runGraph(Map<BaseInitTask, DependencyTask[]> graph) {
    scheduler.AppContextHolder.addTask(DefaultLaunchTask.instance);
    for (Map.Entry<BaseInitTask, DependencyTask[]> entry : graph.entrySet()) {
      entry.getKey().state = 0; // as in a new process, though an earlier test ran the task
      entry.getKey().startedCount.set(0);
      entry.getKey().successors.clear();
      if (entry.getValue() != null) {
        BaseInitTask.dependencies.put(entry.getKey().getName(), entry.getValue());
      }
      scheduler.AppContextHolder.addTask(entry.getKey());
    }
    List<DependencyTask> all = scheduler.AppContextHolder.tasks;
    List<DependencyTask> roots = new ArrayList<>();
    for (DependencyTask task : all) {
      for (DependencyTask dep : task.getDependencies()) {
        dep.successors.add(task);
      }
      int count = task.getDependencies().size();
      if (count > 0) {
        task.unresolvedDependencies.set(count);
      } else {
        roots.add(task);
      }
    }
    // Queued once all edges are linked (the dispatcher may already be started by an earlier run).
    for (DependencyTask root : roots) {
      TaskDispatcher.enqueue(root);
    }
    scheduler.AppContextHolder.checkDependencies();
    scheduler.AppContextHolder.startDispatch();
  }

  private static void drainAsync() throws Exception {
    AsyncTasks.EXECUTOR.submit(() -> { }).get();
  }

  private static Field defaultBusField() throws Exception {
    Field field = EventBus.class.getDeclaredField("defaultInstance");
    field.setAccessible(true);
    return field;
  }

  @Test
  public void startupRunDoesTheTasksWork() throws Exception {
    defaultBusField().set(null, null);
    SharedPreferences prefs = DefaultPreferenceHelper.preferences;
    prefs.edit().clear().commit();

    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(EventBusInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(ChannelInitTask.INSTANCE, new DependencyTask[] {EventBusInitTask.INSTANCE});
    graph.put(LastApplicationTask.INSTANCE, null); // no entry: waits for the root launch task
    runGraph(graph);
    drainAsync();

    // The default bus is installed by the task, not made lazily later.
    assertNotNull(defaultBusField().get(null));
    // A first run reads the channel from the channel.mf asset and stores it, and the install
    // version is remembered.
    assertEquals("google_play", DeviceInfo2.deviceType);
    assertEquals("google_play", prefs.getString("install_channel", null));
    assertEquals(DeviceInfo2.maxCacheSize, prefs.getInt("latest_install_version_code", 0));
    assertEquals(2, LastApplicationTask.INSTANCE.state);
    assertEquals(2, ChannelInitTask.INSTANCE.state);
  }

  @Test
  public void storedChannelIsReadBackOnTheNextStart() throws Exception {
    DefaultPreferenceHelper.preferences.edit()
        .putInt("latest_install_version_code", DeviceInfo2.maxCacheSize)
        .putString("install_channel", "gp_store")
        .commit();
    // The next start of the process: the scheduler calls the task again.
    ChannelInitTask.INSTANCE.execute();
    drainAsync();

    assertEquals("gp_store", DeviceInfo2.deviceType);
  }

  @Test
  public void aSecondDefaultBusIsRefusedAndTheFirstStays() throws Exception {
    EventBus existing = EventBus.builder().build();
    defaultBusField().set(null, existing);

    EventBusInitTask.INSTANCE.execute(); // the library refuses; the task swallows it

    assertSame(existing, EventBus.getDefault());
  }

  /** The crash reporter's user: "id#os" when signed in, "#os" when not (debug builds only). */
  @Test
  public void crashReporterTaskTagsTheUser() throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(CrashReporterInitTask.INSTANCE, new DependencyTask[0]);
    CrashReporter.sUserId = null;
    DeviceInfo2.debugEnabled = true;
    try {
      runGraph(graph);
      // The task hands the work to a background pool.
      for (int i = 0; i < 100 && CrashReporter.sUserId == null; i++) {
        Thread.sleep(50);
      }
      assertEquals("#" + DeviceInfo2.osName, CrashReporter.sUserId);

      AuthManager.authInfo.setUserId("42");
      AuthManager.authInfo.setToken("t");
      CrashReporterUserIdRunnable.INSTANCE.run();
      assertEquals("42#" + DeviceInfo2.osName, CrashReporter.sUserId);
    } finally {
      DeviceInfo2.debugEnabled = false;
      AuthManager.authInfo.setUserId("0");
      AuthManager.authInfo.setToken("");
    }
  }

  /**
   * A task that names itself by getName() alone still gets its graph entry (no wait on the root);
   * its SD card receiver is registered once TTI_FINISHED releases the UI tasks.
   */
  @Test
  public void sdCardStateTaskRegistersTheReceiverAtTti() throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(SdCardStateInitTask.INSTANCE, new DependencyTask[0]);
    runGraph(graph);
    assertTrue(SdCardStateInitTask.INSTANCE.getDependencies().isEmpty());
    for (int i = 0; i < 100 && SdCardStateInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }
    assertEquals(2, SdCardStateInitTask.INSTANCE.state);
    Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard"));
    assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(mounted));

    try {
      InitStage.TTI_FINISHED.scheduleNow();
      shadowOf(Looper.getMainLooper()).idle();

      assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(mounted));
    } finally {
      InitStage.TTI_FINISHED.reset();
    }
  }
  /** A task whose work stands in execute() finishes through the scheduler and releases its successor (an async one). */
  @Test
  public void performanceMonitorTaskReleasesItsSuccessor() throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(PerformanceMonitorInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(AvoidClipboardLeakInitTask.INSTANCE, new DependencyTask[] {PerformanceMonitorInitTask.INSTANCE});
    runGraph(graph);
    for (int i = 0; i < 100 && AvoidClipboardLeakInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }

    assertEquals("none", IpcLogSink.configMap.entries.get("apm-pre"));
    assertEquals(2, PerformanceMonitorInitTask.INSTANCE.state);
    assertEquals(2, AvoidClipboardLeakInitTask.INSTANCE.state);
  }

  /**
   * Logging, after app version and user info (not behind the A/B test, which reads its session
   * id): logs buffered in memory are handed on, then dropped, and the session is open.
   */
  @Test
  public void loggingTaskReplaysBufferedLogsAndSwapsLogger() throws Exception {
    app.logging2.ModuleLogger buffer = new datastore.PreferenceContext.MemoryLogger();
    report.Reporter.logger = buffer;
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    buffer.log(null, 4, "early", "before logging");
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(AppVersionInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(UserInfoInitTask.INSTANCE, new DependencyTask[0]);
    graph.put(LoggingInitTask.INSTANCE, null);
    runGraph(graph);
    drainAsync();

    assertEquals(2, LoggingInitTask.INSTANCE.state);
    assertTrue(((datastore.PreferenceContext.MemoryLogger) buffer).logs.isEmpty());
    assertSame(logging.LogManager.defaultLogger, report.Reporter.logger);
    assertNotNull(com.velbeno.gifshow.log.LogManagerHolder.logManager.getSessionId());
  }

  /**
   * The graphs' base entries (as every start-up graph lists them) with the folder, foundation and
   * activity-context tasks: logging's app-version step, the prerequisites, then the tasks' work.
   */
  @Test
  public void baseGraphEntriesAndFoundationTasksRun() throws Exception {
    android.app.Application application = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = application;
    DeviceInfo2.appVersion = "";
    shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionName = "3.1.4";
    DefaultPreferenceHelper.preferences.edit().clear().commit();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    for (app.startup6.TaskNode<BaseInitTask> node : new app.startup2.PrimaryStartupTaskGraph().buildTaskList()) {
      graph.put(node.task, node.dependencies);
    }
    graph.put(FoundationInfoInitTask.INSTANCE, null); // waits for the two foundation steps it names
    graph.put(AppDirInitTask.INSTANCE, new DependencyTask[] {CoreInitTask.INSTANCE});
    graph.put(ActivityContextInitTask.INSTANCE, new DependencyTask[] {initcore.PrerequisiteTask.INSTANCE});
    runGraph(graph);

    for (BaseInitTask task : graph.keySet()) {
      assertEquals(task.getTaskName(), 2, task.state);
    }
    assertEquals("3.1.4", DeviceInfo2.appVersion);
    // The core step handed the network SDK the app's info provider, which the A/B test reads.
    assertTrue(platform.PlatformServices.Holder.INSTANCE.get() instanceof app.network3.NetworkConfig.OverseaInfoProvider);
    // The pager callbacks are the widget logger's.
    assertTrue(app.widget2.PagerAdapterHooks.callbacks instanceof com.velbeno.gifshow.log.MmapCache);
    // The design system draws on the app's context.
    assertSame(application, design.DesignProvider.Holder.INSTANCE.designContext.context);
    assertEquals(DeviceInfo2.maxCacheSize, DefaultPreferenceHelper.preferences.getInt("kwaiInstallVersion", 0));
    // The app's folders are made under its own storage.
    assertTrue(app.storage2.StoragePaths.cacheDir.isDirectory());
    assertTrue(app.storage2.StoragePaths.cacheDir.getPath().startsWith(application.getExternalFilesDir(null).getPath()));
    // The activity context now follows the app's activities.
    android.app.Activity shown = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    assertSame(shown, com.velbeno.gifshow.core.KwaiActivityContext.InstanceHolder.INSTANCE.activities.get(
        com.velbeno.gifshow.core.KwaiActivityContext.InstanceHolder.INSTANCE.activities.size() - 1).get());
  }

  /**
   * The security SDK starts once its dependency step ran, with its key (it signs afterwards); a
   * native library that does not load is kept among the SDK's errors, not thrown.
   */
  @Test
  public void securitySdkStartsAfterItsStepAndALibraryFailureIsKept() throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(SecurityDependencyTask.INSTANCE, new DependencyTask[0]);
    graph.put(DFPPreInitTask.INSTANCE, null); // names its own dependency
    runGraph(graph);

    assertEquals(2, DFPPreInitTask.INSTANCE.state);
    assertEquals(64, com.kuaishou.android.security.KSecurity.atlasSign("did=1").length());

    security.SecurityErrors.ERRORS.clear();
    SecuritySoLoadRunnable.INSTANCE.run();
    assertEquals(1, security.SecurityErrors.ERRORS.size());
    assertEquals(-777, ((com.kuaishou.android.security.base.exception.KSException)
        security.SecurityErrors.ERRORS.get(0)).getErrorCode());
  }

  /**
   * The density task lays the screen's width over the 414 dp design width on the app's and each
   * new activity's resources, keeps the real metrics, and refuses a second set-up.
   */
  @Test
  public void densityTaskAdaptsTheAppToTheDesignWidth() throws Exception {
    android.app.Application application = RuntimeEnvironment.getApplication();
    DeviceInfo2.application = application;
    int width = application.getResources().getDisplayMetrics().widthPixels;
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(DensityAdapterInitTask.INSTANCE, new DependencyTask[0]);
    runGraph(graph);

    assertEquals(2, DensityAdapterInitTask.INSTANCE.state);
    assertEquals(width, display.ScreenMetrics.widthPixels);
    assertTrue(ui.UiFlags.densityReady);
    assertEquals(width / 414F, application.getResources().getDisplayMetrics().density, 0.001F);
    android.app.Activity shown = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    assertEquals(width / 414F, shown.getResources().getDisplayMetrics().density, 0.001F);
    try {
      DensityAdapterInitTask.INSTANCE.onApplicationAttachBaseContext();
      org.junit.Assert.fail("a second set-up must be refused");
    } catch (IllegalArgumentException expected) {
      assertEquals(width / 414F, densityadapter.DensityAdapter.targetDensity, 0.001F);
    }
  }

  /**
   * The dex2oat task arms its check for the end of launch tracking; at TTI the check marks a pass
   * pending on a first start and starts the thread the background pass runs on.
   */
  @Test
  public void dex2oatCheckRunsWhenLaunchTrackingEnds() throws Exception {
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    DeviceInfo2.deviceId = "device-1";
    com.velbeno.gifshow.init.module.Dex2OatInitData.handlerLazy = null;
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(Dex2OatInitTask.INSTANCE, new DependencyTask[0]);
    runGraph(graph);
    com.kwai.performance.fluency.startup.monitor.StartupMonitor.INSTANCE.finishTrack("cold", "launcher", null);
    assertEquals(null, com.velbeno.gifshow.init.module.Dex2OatInitData.handlerLazy);
    try {
      InitStage.TTI_FINISHED.scheduleNow();
      shadowOf(Looper.getMainLooper()).idle();

      SharedPreferences prefs = com.velbeno.gifshow.init.module.Dex2OatInitData.prefs;
      dex2oat.Dex2OatConfig config = com.velbeno.gifshow.init.module.Dex2OatInitData.config;
      assertEquals(2, prefs.getInt(config.getStateKey(), -1));
      assertEquals("oat_thr", ((android.os.Handler) com.velbeno.gifshow.init.module.Dex2OatInitData.handlerLazy.getValue())
          .getLooper().getThread().getName());
    } finally {
      InitStage.TTI_FINISHED.reset();
      com.velbeno.gifshow.init.module.Dex2OatInitData.handlerThread.quitSafely();
    }
  }

  /**
   * The native catcher task asks for the swap-memory catcher only when the switch stored it on
   * (and in debug builds); without the native library the answer is logged as a custom event.
   */
  @Test
  public void nativeCatcherFollowsTheStoredSwapSwitch() throws Exception {
    abtest.FoundationPreferenceHelper.preferences.edit().putBoolean("native_swap_inline_catcher", false).commit();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(NativeCatcherInitTask.INSTANCE, new DependencyTask[0]);
    runGraph(graph);
    drainAsync();
    assertEquals("swap-catch-off", IpcLogSink.configMap.entries.get("QNH"));
    assertFalse(com.velbeno.gifshow.lib.ksnsc.NSCFacade.getInstance().getRequestedHooks().contains("swap_memory"));

    abtest.FoundationPreferenceHelper.preferences.edit().putBoolean("native_swap_inline_catcher", true).commit();
    DeviceInfo2.debugEnabled = true;
    try {
      NativeCatcherInitTask.INSTANCE.execute();
      drainAsync();
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
    assertEquals("swap-catch-on", IpcLogSink.configMap.entries.get("QNH"));
    assertTrue(com.velbeno.gifshow.lib.ksnsc.NSCFacade.getInstance().getRequestedHooks().contains("swap_memory"));
  }

  /** A graph whose task waits on a step the graph lacks is refused before any task runs. */
  @Test
  public void aTaskWaitingOnAStepTheGraphLacksIsRefused() throws Exception {
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(PromotionLoginResponse.INSTANCE, new DependencyTask[0]);
    graph.put(FoundationInfoInitTask.INSTANCE, null); // names FoundationPrerequisite, not in this graph
    int before = FoundationInfoInitTask.INSTANCE.state;
    try {
      runGraph(graph);
      org.junit.Assert.fail("a missing dependency must be refused");
    } catch (IllegalStateException expected) {
      assertTrue(expected.getMessage(), expected.getMessage().contains("FoundationPrerequisite"));
    }
    assertEquals(before, FoundationInfoInitTask.INSTANCE.state);
  }

  /**
   * The GG app-link task runs after the FB one it names: a first launch (no cold-launch count)
   * posts the app-link event to the data holder and stamps its time; a later launch posts none.
   */
  @Test
  public void ggAppLinkTaskPostsTheEventOnAFirstLaunchOnly() throws Exception {
    com.velbeno.gifshow.init.module.GGAppLinkInitData data = com.velbeno.gifshow.init.module.GGAppLinkInitData.INSTANCE;
    DefaultPreferenceHelper.preferences.edit().clear().commit();
    EventBus.getDefault().register(data);
    try {
      com.velbeno.gifshow.init.module.GGAppLinkInitData.appLinkEvent = null;
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(FbAppLinkInitTask.INSTANCE, new DependencyTask[0]);
      graph.put(GgAppLinkInitTask.INSTANCE, null); // names its own dependency
      runGraph(graph);
      for (int i = 0; i < 100 && GgAppLinkInitTask.INSTANCE.state != 2; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(2, GgAppLinkInitTask.INSTANCE.state);
      assertTrue(com.velbeno.gifshow.init.module.GGAppLinkInitData.eventReceived);
      assertTrue(com.velbeno.gifshow.init.module.GGAppLinkInitData.startTime > 0);
      assertSame(com.velbeno.gifshow.init.module.GGAppLinkInitData.event,
          com.velbeno.gifshow.init.module.GGAppLinkInitData.appLinkEvent);

      com.velbeno.gifshow.init.module.GGAppLinkInitData.appLinkEvent = null;
      DefaultPreferenceHelper.preferences.edit().putInt("ColdLaunchCount", 1).commit();
      GgAppLinkInitTask.INSTANCE.execute();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(com.velbeno.gifshow.init.module.GGAppLinkInitData.eventReceived);
      assertEquals(null, com.velbeno.gifshow.init.module.GGAppLinkInitData.appLinkEvent);
    } finally {
      EventBus.getDefault().unregister(data);
    }
  }

  /**
   * The player module (debug builds) signals its end and listens for the A/B config: once loaded,
   * the abandon-player-log switch (off unless set) is stored with the A/B values.
   */
  @Test
  public void playerModuleStoresTheLogSwitchWhenTheAbConfigLoads() throws Exception {
    IjkMediaPlayerInitModule module = new IjkMediaPlayerInitModule();
    abtest.AbTestConfig.preferences.edit().putBoolean("abandon_player_log", true).commit();
    IjkMediaPlayerInitModule.initFinished.set(false);
    DeviceInfo2.debugEnabled = true;
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(module, new DependencyTask[0]);
      runGraph(graph);
      assertTrue(IjkMediaPlayerInitModule.initFinished.get());

      EventBus.getDefault().post(new com.velbeno.gifshow.events.AbConfigLoadedEvent());
      assertFalse(abtest.AbTestConfig.preferences.getBoolean("abandon_player_log", true));
    } finally {
      DeviceInfo2.debugEnabled = false;
      EventBus.getDefault().unregister(module);
    }
  }

  /**
   * The performance monitor's start attaches the app init tasks: in debug the heap trimmer installs
   * its trim for the launch's end (the default trimmer without a remote config) and keeps the A/B
   * "prepose" flag in step with the switch config.
   */
  @Test
  public void heapTrimmerIsAttachedAtStartAndFollowsTheSwitchConfig() throws Exception {
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    setting.AppInitManager.started = false;
    DeviceInfo2.debugEnabled = true;
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(PerformanceMonitorInitTask.INSTANCE, new DependencyTask[0]);
      runGraph(graph);
      for (int i = 0; i < 100 && PerformanceMonitorInitTask.INSTANCE.state != 2; i++) {
        Thread.sleep(20);
      }
      assertEquals("true", IpcLogSink.configMap.entries.get("HeapTrimmer"));
      // What the launch's end runs: no remote config, so the default trimmer.
      app.setting2.HeapTrimTask.instance.run();
      assertEquals("default-enable", IpcLogSink.configMap.entries.get("Heap_B"));

      abtest.AbTestConfig.setApmHeapTrimConfigStr("{\"prepose\":true}");
      EventBus.getDefault().post(new com.velbeno.gifshow.events.SwitchConfigUpdateEvent());
      assertTrue(abtest.AbTestConfig.prefs.getBoolean("opt_heap_trim_prepose", false));
    } finally {
      DeviceInfo2.debugEnabled = false;
      EventBus.getDefault().unregister(app.setting2.HeapTrimmer.INSTANCE);
    }
  }
}
