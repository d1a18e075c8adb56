package com.velbeno.utility;

/**
 * Process-wide flag of the utility library: whether its system hooks are on; off until set.
 */
public final class SystemFlags {
    public static volatile boolean enabled;

    private SystemFlags() {
    }
}
