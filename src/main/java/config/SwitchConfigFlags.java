package config;

/**
 * How the switch store is opened at start: bind the session user at once (debug), or load the
 * user id in the background and use the stored one until then; strictSources makes adding a
 * source twice an error.
 */
public final class SwitchConfigFlags {
    public static volatile boolean applyUserIdImmediately;
    public static volatile boolean loadUserIdAsync;
    public static volatile boolean strictSources = true;

    private SwitchConfigFlags() {
    }
}
