package app.perf.block;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.device.DeviceInfo2;
import app.scheduler.InitStage;
import com.velbeno.utility.AppContextHolder;
import initmodule.ModuleInitManager;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import tracing.AnrMonitor;
import tracing.StackSampler;

/**
 * The block detection task (run at LAUNCH_FINISH by the module started at attach) starts the ANR
 * monitor: a message that holds the main thread is sampled with its stack. (Own sandbox: the start
 * stages and modules are static.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "tracing")
public class AnrMonitorStartTest {

  private static void holdTheMainThread() {
    try {
      Thread.sleep(600L);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  @Test
  public void heldMainThreadIsSampled() {
    DeviceInfo2.debugEnabled = true;
    try {
      AppContextHolder.appContext = RuntimeEnvironment.getApplication(); // as the start sets it
      new ModuleInitManager().init();
      InitStage.LAUNCH_FINISH.scheduleNow();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      AnrMonitor monitor = BlockInitModule.Companion.getAnrMonitor();
      assertNotNull(monitor);

      // Robolectric's looper prints nothing, so the test prints what Looper.loop would.
      assertSame(monitor, ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging"));
      monitor.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
      holdTheMainThread();
      monitor.println("<<<<< Finished to Handler (android.os.Handler) {1} null");

      boolean seen = false;
      for (StackSampler.Sample sample : monitor.getDispatchSamples()) {
        seen |= Arrays.toString(sample.stackTrace).contains("holdTheMainThread");
      }
      assertTrue(seen);
    } finally {
      DeviceInfo2.debugEnabled = false;
    }
  }
}
