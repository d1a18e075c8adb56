package image.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each image-metrics report reaches the app log first, then the added reporters in order; a failing reporter does not stop the rest. */
@RunWith(RobolectricTestRunner.class)
public class ForwardingImageMetricsReporterTest {

    @Test
    public void reportGoesToTheLogThenEachReporterPastAFailingOne() {
        ForwardingImageMetricsReporter forwarder = new ForwardingImageMetricsReporter();
        List<String> seen = new ArrayList<>();
        forwarder.reporters.add(str -> seen.add("a:" + str));
        forwarder.reporters.add(str -> { throw new IllegalStateException("down"); });
        forwarder.reporters.add(str -> seen.add("c:" + str));

        forwarder.report("{\"cost\":12}");

        assertEquals(List.of("a:{\"cost\":12}", "c:{\"cost\":12}"), seen);
        assertTrue(ShadowLog.getLogsForTag("ImageMetrics").stream().anyMatch(l -> l.msg.equals("{\"cost\":12}")));
    }
}
