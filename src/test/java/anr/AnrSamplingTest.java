package anr;

import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import settings.AnrConfig;

import tracing.AnrMonitor;

/** The ANR check thread reports a late sampling round (the process was held up) to its monitor. */
@RunWith(RobolectricTestRunner.class)
public class AnrSamplingTest {

  @Test
  public void lateRoundReachesTheDiagnosisTarget() throws Exception {
    AnrMonitor monitor = new AnrMonitor();
    AnrConfig config = new AnrConfig();
    config.checkTimeInterval = 20L;
    AnrCheckThread thread = new AnrCheckThread(monitor, config);
    thread.setDaemon(true);
    thread.start();

    AnrMonitor.DelayStat target = monitor.diagnosis.target;
    long deadline = System.currentTimeMillis() + 5000L;
    // The clock jumps 500 ms while the thread sleeps: its next round runs 480 ms late.
    while (target.maxDelay < 480L && System.currentTimeMillis() < deadline) {
      long seen = target.count;
      while (target.count == seen && System.currentTimeMillis() < deadline) {
        Thread.sleep(5L);
      }
      ShadowSystemClock.advanceBy(Duration.ofMillis(500L));
      Thread.sleep(60L);
    }
    assertTrue("rounds reported: " + target.count, target.count >= 2);
    assertTrue("longest delay: " + target.maxDelay, target.maxDelay >= 480L);
    assertTrue("AnrCheckTime".equals(thread.getName()) && thread.isAlive());
  }
}
