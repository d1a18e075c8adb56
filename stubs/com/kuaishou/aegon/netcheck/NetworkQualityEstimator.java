// Stand-in for the Aegon network stack's network quality estimator (a native library not served here).
package com.kuaishou.aegon.netcheck;

/**
 * Without the native estimator no measurement is taken: the score is 0 and every metric is 0.
 */
public final class NetworkQualityEstimator {

    private static final Metrics sMetrics = new Metrics();

    private NetworkQualityEstimator() {
    }

    /** The network score, 0 when nothing was measured. */
    public static int d() {
        return 0;
    }

    public static int getScore() {
        return d();
    }

    public static int getNetworkScore() {
        return d();
    }

    /** The last measured metrics. */
    public static Metrics c() {
        return sMetrics;
    }

    /** Throughput, loss and round-trip times as the estimator reports them. */
    public static final class Metrics {
        public int downstreamThroughputKbps;
        public int gatewayLoss;
        public int gatewayRttMs;
        public int serverRttMs;
        public int signalStrength;
    }
}
