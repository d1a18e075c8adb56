// Stand-in for the Aegon network stack (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Without the native library Aegon never initializes: initialized stays false. The state the app
 * hands it (foreground, router paths) is kept so it can be read back.
 */
public final class Aegon {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    static final Map<String, String[]> sRouterPaths = new ConcurrentHashMap<>();
    static volatile boolean sInForeground = true;

    private Aegon() {
    }

    public static void nativeOnForeground() {
        sInForeground = true;
    }

    static void nativeOnBackground() {
        sInForeground = false;
    }

    /** The hosts requests of the given kind ("API", ...) go to. */
    public static void onRouterPath(String name, String[] hosts) {
        sRouterPaths.put(name, hosts);
    }
}
