package anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import settings.AnrConfig;

import tracing.AnrMonitor;
import tracing.StackSampler;

/** The ANR check thread reports a late sampling round (the process was held up) to its monitor; the stack sampler catches a blocked main thread; the other-thread sampler picks the threads to watch. */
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

  /** Stands for a message that holds the main thread. */
  private static void blockTheMainThread(long millis) throws InterruptedException {
    Thread.sleep(millis);
  }

  /** The main looper prints the start and end of each message to the monitor; samples taken in between carry the blocked stack. */
  @Test
  public void blockedMessageIsSampledWithTheMainThreadStack() throws Exception {
    AnrMonitor monitor = new AnrMonitor();
    AnrConfig config = new AnrConfig();
    config.samplingInterval = 20;
    AnrStackSampler sampler = new AnrStackSampler(monitor, config);
    sampler.setDaemon(true);
    sampler.start();

    monitor.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
    blockTheMainThread(300L);
    monitor.println("<<<<< Finished to Handler (android.os.Handler) {1} null");

    List<StackSampler.Sample> samples = monitor.getDispatchSamples();
    assertTrue("dispatch samples: " + samples.size(), samples.size() >= 3);
    StackSampler.Sample sample = samples.get(samples.size() / 2);
    assertEquals(1L, sample.token);
    assertTrue(Arrays.toString(sample.stackTrace), Arrays.toString(sample.stackTrace).contains("blockTheMainThread"));
    assertTrue(sampler.mainThreadBusy);
  }

  private static Thread spinning(String name) {
    Thread thread = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted()) {
        Math.sqrt(System.nanoTime());
      }
    }, name);
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  /**
   * The other-thread sampler's /proc scan tracks threads that its patterns name, by their kernel
   * id, unless a black pattern names them too; those it ignores from then on. (The JVM has no
   * system thread group, so it stops after that round.)
   */
  @Test
  public void scanTracksNamedThreadsAndIgnoresBlackOnes() throws Exception {
    Thread busy = spinning("BusyWorker");
    Thread noisy = spinning("NoisyWorker");
    Thread.sleep(100L); // both use some CPU
    AnrMonitor monitor = new AnrMonitor();
    AnrConfig config = new AnrConfig();
    config.samplingInterval = 20;
    config.mAdvConfig.samplingThreadList = new String[] {"BusyWorker", "NoisyWorker", "(bad"};
    config.mAdvConfig.threadListBlack = new String[] {"Noisy.*"};
    AnrOtherSampler sampler = new AnrOtherSampler(monitor, config, new AnrStackSampler(monitor, config));
    sampler.setDaemon(true);
    sampler.start();
    sampler.join(5000L);
    busy.interrupt();
    noisy.interrupt();

    assertFalse(sampler.isAlive());
    int tracked = 0;
    for (threadinfo.ThreadState state : sampler.threadStates.values()) {
      if (state.info != null && "BusyWorker".equals(state.info.name)) {
        tracked++;
        assertTrue(state.focus && state.info.utm + state.info.stm > 0);
      }
      assertFalse(state.info != null && "NoisyWorker".equals(state.info.name));
    }
    assertEquals(1, tracked);
    assertEquals(1, sampler.ignoredThreadKeys.size());
  }
}
