package app.devinfo2;

/**
 * The "enableAnrFixIn9710" switch as first read; null until a reader has looked it up.
 */
public final class AnrFixSwitchCache {
    public static volatile Boolean enabled;

    private AnrFixSwitchCache() {
    }
}
