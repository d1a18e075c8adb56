package timing;

import android.view.FrameMetrics;

/**
 * Reads one frame metric, kept in ns by the platform, as ms.
 */
public final class FrameTimeEstimator {

    private FrameTimeEstimator() {
    }

    public static float getMetricMs(FrameMetrics frameMetrics, int metric) {
        return frameMetrics.getMetric(metric) / 1000000.0F;
    }
}
