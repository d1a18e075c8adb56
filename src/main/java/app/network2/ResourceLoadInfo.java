package app.network2;

/**
 * Holds the network config the API client reads, and the default sampling ratio of API cost
 * events. Until the network init sets the app's config, the default one is used.
 */
public final class ResourceLoadInfo {

    public static final ResourceLoadInfo INSTANCE = new ResourceLoadInfo();

    public static volatile NetworkConfig networkConfig = new DefaultNetworkConfig();

    /** One in a hundred successful calls' costs is logged when no per-path ratio is set. */
    public static float defaultSampleRatio = 0.01F;

    private ResourceLoadInfo() {
    }

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public void setNetworkConfig(NetworkConfig config) {
        networkConfig = config;
    }
}
