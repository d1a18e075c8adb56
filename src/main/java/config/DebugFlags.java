package config;

/**
 * Set on debug builds; turns on the module lifecycle callbacks and debug logging.
 */
public final class DebugFlags {
    public static volatile boolean enabled;

    private DebugFlags() {
    }
}
