package net.sydavik;

/**
 * Keeps a default and a current config; both start out null.
 */
public class ConfigHolder {
    public KNetApiConfig defaultConfig;
    public KNetApiConfig currentConfig;

    /**
     * Holder-class idiom: INSTANCE is created only on first access to Holder.
     */
    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }
}
