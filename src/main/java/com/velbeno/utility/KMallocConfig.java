package com.velbeno.utility;

/**
 * Whether the attach stage swaps in the native allocator; off unless a config turns it on.
 */
public final class KMallocConfig {
    public static volatile boolean enabled;

    private KMallocConfig() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
