package net.sydavik;

/**
 * Keeps a default and a current config; both start out null.
 */
public class ConfigHolder {
    public KNetApiConfig defaultConfig;
    public KNetApiConfig currentConfig;

    public static final ConfigHolder INSTANCE = Holder.INSTANCE;
    /** What the network stack was last started with; null when its start failed. */
    public static volatile knet.KNetInitConfig initConfig;

    public static void setConfig(knet.KNetInitConfig config) {
        initConfig = config;
    }

    /**
     * Holder-class idiom: INSTANCE is created only on first access to Holder.
     */
    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }
}
