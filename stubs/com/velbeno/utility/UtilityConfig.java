// Stand-in for the maker's utility library config (com.velbeno.utility), not served by any registry.
package com.velbeno.utility;

/**
 * The utility library's config: one instance per process, built on first use.
 */
public final class UtilityConfig {
    private static volatile UtilityConfig sInstance;

    private UtilityConfig() {
    }

    public static UtilityConfig get() {
        if (sInstance == null) {
            synchronized (UtilityConfig.class) {
                if (sInstance == null) {
                    sInstance = new UtilityConfig();
                }
            }
        }
        return sInstance;
    }
}
