package perf;

import static org.junit.Assert.assertEquals;

import android.view.FrameMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.FrameMetricsBuilder;

/** Frames are sorted by length: a 120 ms frame is jank, a 300 ms one frozen, short ones only bucketed. */
@RunWith(RobolectricTestRunner.class)
public class FrameJankTest {

  /** A frame whose draw takes ms: the builder makes its total from the parts. */
  private static FrameMetrics frame(long ms) throws Exception {
    return new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, ms * 1000000L).build();
  }

  @Test
  public void longFramesCountAsJankAndFrozen() throws Exception {
    FrameProfile stats = new FrameProfile();
    FrameCollector.collectFrame(stats, 16.6F, frame(10L));
    FrameCollector.collectFrame(stats, 16.6F, frame(120L));
    FrameCollector.collectFrame(stats, 16.6F, frame(300L));

    assertEquals(3, stats.frames);
    assertEquals(1, stats.jankCount);
    assertEquals(1, stats.frozenCount);
    assertEquals(0, stats.slowCount);
    // The 10 ms frame lands in bucket 10 - 5; the 300 ms one in the slow buckets at (300 - 150) / 50.
    assertEquals(1, (int) stats.profileData.frameCountBucket.get(5));
    assertEquals(1, (int) stats.profileData.slowFrameCountBucket.get(3));
    assertEquals(2, stats.frameTotal);
  }
}
