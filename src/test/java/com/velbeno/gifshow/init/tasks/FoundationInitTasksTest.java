package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.events.AbConfigLoadedEvent;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.NetworkTypeMonitor;
import com.velbeno.utility.singleton.Singleton;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Init tasks of the foundation group, run by the start-up scheduler as the graphs join them. */
@RunWith(RobolectricTestRunner.class)
public class FoundationInitTasksTest {

  /** Collects what the network monitor posts. */
  public static class Collector {
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(NetworkTypeMonitor.OnWifiAvailable event) {
      events.add(event);
    }

    @Subscribe
    public void onEvent(NetworkTypeMonitor.OnMobileAvailable event) {
      events.add(event);
    }
  }

  @Before
  public void setUp() {
    AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    scheduler.AppContextHolder.tasks.clear();
    scheduler.AppContextHolder.tasksPrepared = false;
    BaseInitTask.dependencies.clear();
  }

  private static void setActive(int type) {
    ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  /** Started on the init pool, the monitor posts an event when Wi-Fi or mobile data takes over, once per change. */
  @Test
  public void monitorPostsWhenTheConnectionTypeChanges() throws Exception {
    setActive(ConnectivityManager.TYPE_MOBILE);
    Collector collector = new Collector();
    EventBus.getDefault().register(collector);
    DeviceInfo2.initialized = true;
    Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(NetworkTypeMonitorInitTask.INSTANCE, new DependencyTask[0]);
      InitTasksStartupTest.runGraph(graph);
      for (int i = 0; i < 100 && !shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(change); i++) {
        Thread.sleep(20);
      }
      assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(change));

      RuntimeEnvironment.getApplication().sendBroadcast(change); // still mobile: nothing
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(collector.events.isEmpty());

      setActive(ConnectivityManager.TYPE_WIFI);
      RuntimeEnvironment.getApplication().sendBroadcast(change);
      shadowOf(Looper.getMainLooper()).idle();
      setActive(ConnectivityManager.TYPE_MOBILE);
      RuntimeEnvironment.getApplication().sendBroadcast(change);
      shadowOf(Looper.getMainLooper()).idle();

      assertEquals(2, collector.events.size());
      assertTrue(collector.events.get(0) instanceof NetworkTypeMonitor.OnWifiAvailable);
      assertTrue(collector.events.get(1) instanceof NetworkTypeMonitor.OnMobileAvailable);
    } finally {
      DeviceInfo2.initialized = false;
      EventBus.getDefault().unregister(collector);
    }
  }

  /** The stored A/B flag raises the main thread's priority; a loaded A/B config stores the new flag for the next start. */
  @Test
  public void threadPriorityFollowsTheStoredFlag() throws Exception {
    AbTestConfig.preferences.edit().putBoolean("adjust_thread_priority", true).commit();
    Process.setThreadPriority(0);
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(AdjustThreadPriorityTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(2, AdjustThreadPriorityTask.INSTANCE.state);
    assertEquals(-16, Process.getThreadPriority(Process.myTid()));

    // No experiment sets it: the loaded config turns the flag off for the next start.
    EventBus.getDefault().post(new AbConfigLoadedEvent());
    assertFalse(AbTestConfig.preferences.getBoolean("adjust_thread_priority", true));
    EventBus.getDefault().unregister(AdjustThreadPriorityTask.INSTANCE);
  }

  /** The popup task installs the app's popup listener (bubble and popup queues) and follows the activities. */
  @Test
  public void popupTaskInstallsTheQueuesAndTracksActivities() throws Exception {
    com.kwai.library.widget.popup.common.PopupManager.application = null;
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(PopupInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 100 && PopupInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }

    assertTrue(com.kwai.library.widget.popup.common.PopupManager.callbacks.listener instanceof app.popup.PopupManager);
    android.app.Activity shown = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    assertEquals(shown, com.kwai.library.widget.popup.common.PopupManager.getContext());
  }

  /** WebView pre-allocation is queued for the idle main thread only on 32-bit ARM with the A/B flag on. */
  @Test
  public void webViewPreAllocFollowsTheAbiGateAndTheFlag() throws Exception {
    java.lang.reflect.Field abi = com.velbeno.utility.AbiUtils.class.getDeclaredField("sCpuAbi");
    abi.setAccessible(true);
    Object before = abi.get(null);
    AbTestConfig.preferences.edit().putBoolean("webViewPreAllocOpt", true).commit();
    AbTestConfig.cache.remove("webViewPreAllocOpt");
    WebViewPreAllocInitTask.webViewPreAlloc = 0;
    try {
      abi.set(null, com.velbeno.utility.AbiUtils.CpuAbi.ARM64_V8A);
      WebViewPreAllocInitTask.INSTANCE.execute();
      assertEquals(0, WebViewPreAllocInitTask.webViewPreAlloc);

      abi.set(null, com.velbeno.utility.AbiUtils.CpuAbi.ARMEABI_V7A);
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(WebViewPreAllocInitTask.INSTANCE, new DependencyTask[0]);
      InitTasksStartupTest.runGraph(graph);
      for (int i = 0; i < 100 && WebViewPreAllocInitTask.INSTANCE.state != 2; i++) {
        Thread.sleep(20);
      }
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, WebViewPreAllocInitTask.webViewPreAlloc);
    } finally {
      abi.set(null, before);
      AbTestConfig.preferences.edit().remove("webViewPreAllocOpt").commit();
    }
  }

  /** After the screen-size task, each new activity measures the screen again for the cached sizes. */
  @Test
  public void screenSizeTaskRemeasuresOnEachActivity() throws Exception {
    DeviceInfo2.application = RuntimeEnvironment.getApplication();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(ScreenSizeInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    for (int i = 0; i < 100 && ScreenSizeInitTask.INSTANCE.state != 2; i++) {
      Thread.sleep(20);
    }
    app.util7.DisplayUtils.cachedWidth = -1;
    // Sticky flags an earlier test's activities may have set.
    app.util7.DisplayUtils.isLargeScreen = false;
    app.util7.DisplayUtils.isInMultiWindow = false;
    org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();

    assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
        app.util7.DisplayUtils.cachedWidth);
  }

  /**
   * Registered by its graph run, the A/B task copies the loaded experiment values into the
   * preferences read at the next start, and keeps the thread-count marker in step with its switch.
   */
  @Test
  public void abTestTaskStoresLoadedValuesForTheNextStart() throws Exception {
    scheduler.AppContextHolder.context = RuntimeEnvironment.getApplication();
    java.io.File marker = new java.io.File(new java.io.File(
        RuntimeEnvironment.getApplication().getFilesDir(), "opt_thread_HOOK"), "on");
    marker.getParentFile().mkdirs();
    marker.createNewFile();
    AbTestConfig.preferences.edit().putInt("most_network_retry_times", -7).commit();
    Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
    graph.put(AbTestSpInitTask.INSTANCE, new DependencyTask[0]);
    InitTasksStartupTest.runGraph(graph);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, AbTestSpInitTask.INSTANCE.state);
    try {
      EventBus.getDefault().post(new AbConfigLoadedEvent());

      assertEquals(((Number) app.switches2.FeatureFlags.mostWeakNetworkRetryTimes.get()).intValue(),
          AbTestConfig.preferences.getInt("most_network_retry_times", -7));
      // No experiment turns the thread switch on: its marker goes.
      assertFalse(marker.exists());
    } finally {
      EventBus.getDefault().unregister(AbTestSpInitTask.INSTANCE);
    }
  }

  /** A host whose signed-in user info the device-info task reads. */
  public static class UserHost extends TestHost {
    @Override public KeyValue getUserInfo() { return new KeyValue("user-key", "user-version"); }
  }

  /**
   * The device-info task fills the device fields the request parameters read (user key and
   * version, OS tag, ABI), prepares the UI scheduler and, in debug builds with logging up, hands
   * the cold-launch timing report on once.
   */
  @Test
  public void deviceInfoTaskFillsTheDeviceFields() throws Exception {
    java.lang.reflect.Field field = Singleton.class.getDeclaredField("sInstances");
    field.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<Class<?>, Object> instances = (Map<Class<?>, Object>) field.get(null);
    Object previous = instances.put(app.device.HostInterface.class, new UserHost());
    DeviceInfo2.abiSupplier = com.google.common.base.Suppliers.ofInstance("before");
    DeviceInfo2.debugEnabled = true;
    com.velbeno.gifshow.log.LogSdkState.inited = true;
    LoggingInitTask.registered = false;
    try {
      Map<BaseInitTask, DependencyTask[]> graph = new LinkedHashMap<>();
      graph.put(DeviceInfoInitTask.INSTANCE, new DependencyTask[0]);
      InitTasksStartupTest.runGraph(graph);
      for (int i = 0; i < 100 && DeviceInfoInitTask.INSTANCE.state != 2; i++) {
        Thread.sleep(20);
      }

      assertEquals("KWAI_COINGAME_ANDROID_" + android.os.Build.VERSION.RELEASE, DeviceInfo2.abiType);
      assertEquals("user-key", DeviceInfo2.osName);
      assertEquals("user-version", DeviceInfo2.osVersion);
      assertEquals(app.device.AbiSupplier.instance.get(), DeviceInfo2.abiSupplier.get());
      assertTrue(app.launch2.InitScheduler.uiScheduler.handler != null);
      assertTrue(LoggingInitTask.registered);
    } finally {
      instances.put(app.device.HostInterface.class, previous);
      DeviceInfo2.debugEnabled = false;
      com.velbeno.gifshow.log.LogSdkState.inited = false;
    }
  }
}
