// Stand-in for the Aegon network stack (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;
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
    /** Set by the app's network start, which then talks to the stack. */
    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    public static volatile Context sContext;
    /** The config JSON and directory the stack was last given. */
    public static volatile String sConfigJson;
    public static volatile String sDirectory;
    static volatile LogCallback sLogCallback;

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

    /** The native library is never loaded here: native calls throw as they would without it. */
    public static void nativeSetDebug(boolean debug) {
        throw new UnsatisfiedLinkError("aegon native library not loaded");
    }

    public static void checkLoaded() {
        throw new IllegalStateException("aegon native library not loaded");
    }

    public static void checkReady() {
        checkLoaded();
    }

    public static void setLogCallback(LogCallback callback, boolean verbose) {
        sLogCallback = callback;
    }

    public static void updateConfig(String configJson, String directory) {
        sConfigJson = configJson;
        sDirectory = directory;
    }

    /** Keeps the config; the stack itself stays uninitialized without its native library. */
    public static void initialize(Context context, String configJson, String directory, Executor executor) {
        sContext = context;
        updateConfig(configJson, directory);
    }
}
