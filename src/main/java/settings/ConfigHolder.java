package settings;

/**
 * Holds the current integer setting; 0 until one is set.
 */
public final class ConfigHolder {
    public static volatile Config config = new Config(0);

    private ConfigHolder() {
    }
}
