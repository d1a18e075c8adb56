package com.velbeno.utility;

/**
 * Switches of the utility layer; off until a config turns them on.
 */
public final class FeatureFlags {
    /** When on, HTTP clients share HttpUtil.sharedConnectionPool instead of each having its own. */
    public static volatile boolean shareConnectionPool;

    private FeatureFlags() {
    }
}
