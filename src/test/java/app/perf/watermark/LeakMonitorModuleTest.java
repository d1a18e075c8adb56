package app.perf.watermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwai.performance.stability.leak.monitor.LeakMonitor;
import com.kwai.performance.stability.leak.monitor.WatermarkMonitor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * The memory module's task, run at LAUNCH_FINISH, starts the native leak monitor when its switch
 * samples the device in, and otherwise the watermark monitor, which watches every /data library
 * when its switch names none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.perf.watermark") // own sandbox: the start stages and singletons are static
public class LeakMonitorModuleTest {

  private static void launchFinished() {
    LeakMonitorModule.INSTANCE.onInit();
    InitStage.LAUNCH_FINISH.scheduleNow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the stage runs a task, then waits
  }

  @Test
  public void switchesChooseTheMonitor() {
    SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
    DeviceInfo2.debugEnabled = true;
    try {
      JsonObject watermark = new JsonObject();
      watermark.addProperty("enableMonitor", true);
      watermark.addProperty("arm32SampleRatio", 1f);
      watermark.addProperty("arm64SampleRatio", 1f);
      watermark.add("selectedList", new JsonArray());
      JsonObject config = new JsonObject();
      config.add("watermarkMonitorRemoteConfig", watermark);
      SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

      launchFinished();
      assertFalse(LeakMonitor.INSTANCE.isLooping());
      assertTrue(WatermarkMonitor.INSTANCE.isLooping());
      assertArrayEquals(new String[] {"^/data/.*\\.so$"}, WatermarkMonitor.INSTANCE.getMonitorConfig().selectedList);

      JsonObject leak = new JsonObject();
      leak.addProperty("enableMonitor", true);
      leak.addProperty("sampleRatio", 1f);
      leak.addProperty("dumpInterval", 2);
      config.add("nativeLeakMonitorConfig", leak);
      SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);

      launchFinished();
      assertTrue(LeakMonitor.INSTANCE.isLooping());
      assertEquals(120_000L, LeakMonitor.INSTANCE.getMonitorConfig().dumpIntervalMs);
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }
}
