package com.velbeno.utility;

import app.device.DeviceInfo2;

/**
 * Where the app runs: the stability set-up belongs to the main process only.
 */
public final class EnvUtils {

    private EnvUtils() {
    }

    /** True in a secondary process (game slots, push), where the main process's set-up is skipped. */
    public static boolean shouldSkip() {
        return !ProcessStats.isMainProcess(DeviceInfo2.getApplication());
    }
}
