package com.velbeno.gifshow.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import abtest.FoundationPreferenceHelper;
import app.device.DeviceInfo2;
import asyncschedule.AsyncScheduleManager;
import asyncschedule.MessageUtils;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The async scheduler task reads its config from the foundation preferences: no config, or both
 * schedule flags off, leaves the alarm hook unset; a config with service scheduling takes the
 * configured message codes, installs the hook, and the hook runs alarm work on the scheduler's
 * own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncSchedulerInitTaskTest {

  @Test
  public void configDecidesTheSchedulerAndTheAlarmHook() throws Exception {
    com.velbeno.utility.AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    DeviceInfo2.debugEnabled = true;
    try {
      androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener = null;
      AsyncSchedulerInitTask.INSTANCE.execute();
      assertNull(androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener);

      setConfig("{\"enableServiceSchedule\":false,\"enableReceiverSchedule\":false}");
      AsyncSchedulerInitTask.INSTANCE.execute();
      assertNull(androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener);

      setConfig("{\"enableServiceSchedule\":true,\"serviceWhatList\":[7,9],\"receiverWhiteList\":[\"a.B\"],"
          + "\"tempCheckDelayTime\":0}");
      AsyncSchedulerInitTask.INSTANCE.execute();
      AsyncScheduleManager manager = AsyncScheduleManager.Holder.INSTANCE;
      assertTrue(manager.config.enableServiceSchedule);
      assertTrue(MessageUtils.serviceWhatList.containsAll(Arrays.asList(7, 9)));
      assertEquals(new HashSet<>(Arrays.asList("a.B")), MessageUtils.receiverWhiteList);
      assertTrue(androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener instanceof AsyncAlarmListener);

      CountDownLatch ran = new CountDownLatch(1);
      Thread[] on = new Thread[1];
      androidx.work.impl.background.systemalarm.AlarmListenerHolder.listener.a(() -> {
        on[0] = Thread.currentThread();
        ran.countDown();
      });
      assertTrue(ran.await(5, TimeUnit.SECONDS));
      assertEquals(manager.handlerThread, on[0]);
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }

  private static void setConfig(String json) {
    FoundationPreferenceHelper.preferences.edit().putString("service_async_schedule_config", json).commit();
  }
}
