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
}
