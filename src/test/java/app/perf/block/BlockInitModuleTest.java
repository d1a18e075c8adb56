package app.perf.block;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.gson.JsonObject;
import com.kwai.performance.fluency.block.monitor.BlockMonitor;
import com.velbeno.gifshow.events.BlockDetectedEvent;
import com.velbeno.utility.AppContextHolder;
import initmodule.ModuleInitManager;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import switchconfig.SwitchPriority;
import switchstore.SwitchConfigRepository;

/**
 * With the debug block detection switch on, the module (started with the lifecycle modules at
 * attach) has its task run at LAUNCH_FINISH, which starts the block monitor, and a main thread
 * held past the threshold reaches the event bus with its stack.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockInitModuleTest {

  public static final class Seen {
    final BlockingQueue<BlockDetectedEvent> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void on(BlockDetectedEvent event) {
      events.add(event);
    }
  }

  @Test
  public void blockedMainThreadIsReported() throws Exception {
    SwitchConfigRepository.Holder.INSTANCE.init(RuntimeEnvironment.getApplication(), null, false);
    JsonObject config = new JsonObject();
    config.addProperty("live_blcok_detect", true);
    SwitchManager.instance.bindConfig(config, SwitchPriority.LOW);
    Seen seen = new Seen();
    EventBus.getDefault().register(seen);
    DeviceInfo2.debugEnabled = true;
    try {
      AppContextHolder.appContext = RuntimeEnvironment.getApplication(); // as the start sets it
      new ModuleInitManager().init(); // the attach stage starts the lifecycle modules
      InitStage.LAUNCH_FINISH.scheduleNow();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the stage runs its task, then stops

      Thread.sleep(1500); // the main thread is held past the 1000 ms threshold
      shadowOf(Looper.getMainLooper()).idle();

      BlockDetectedEvent event = seen.events.poll(5, TimeUnit.SECONDS);
      assertNotNull(event);
      assertTrue(event.blockTime >= 1000);
      assertTrue(event.blockTrace, event.blockTrace.contains("blockedMainThreadIsReported"));
    } finally {
      DeviceInfo2.debugEnabled = false;
      EventBus.getDefault().unregister(seen);
      BlockMonitor.INSTANCE.stopSection();
    }
  }
}
