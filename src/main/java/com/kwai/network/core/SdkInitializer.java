package com.kwai.network.core;

/**
 * Starts the ad SDK once per process. The ad network is not part of this build: starting it only
 * marks it started.
 */
public final class SdkInitializer {
    public static volatile boolean initialized;

    private SdkInitializer() {
    }

    public static synchronized void initialize() {
        initialized = true;
    }
}
