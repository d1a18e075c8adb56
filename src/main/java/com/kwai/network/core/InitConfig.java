package com.kwai.network.core;

/**
 * The SDK's init settings.
 */
public final class InitConfig {
    private InitConfig() {
    }

    /** How the SDK starts: NORMAL runs every task; other modes run only the tasks marked for them. */
    public enum InitMode {
        NORMAL,
        MAX,
        SAFE
    }
}
