package shareutil;

/**
 * Whether screenshot sharing is on, read from the share config once per process; null until read.
 */
public final class ScreenShotConfigCache {
    public static Boolean enabled;

    private ScreenShotConfigCache() {
    }
}
