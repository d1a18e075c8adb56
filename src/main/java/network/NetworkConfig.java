package network;

/**
 * The network stack's settings as the network pre-init reads them from the cold-start and A/B
 * configs: log sampling, CDN failure thresholds, retries, https, and the app's network config.
 */
public final class NetworkConfig {
    public static final NetworkConfig INSTANCE = new NetworkConfig();

    public static volatile float apiSuccessLogRatio = 0.01F;
    public static volatile float httpDnsLogRatio = 0.01F;
    public static volatile long cdnCountThreshold = 10L;
    public static volatile long cdnFailThreshold;
    public static volatile app.network2.NetworkConfig paramsListener;
    public static volatile boolean enableNewHostChange;
    public static volatile int mostNetworkRetryTimes = 5;
    public static volatile boolean forceAllToHttps;

    private NetworkConfig() {
    }
}
