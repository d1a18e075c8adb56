package com.velbeno.gifshow.init.tasks;

import com.velbeno.utility.UtilityConfig;

/**
 * Sets up the utility library once: loading this class builds its config.
 */
public final class UtilityInitTask {
    public static final UtilityInitTask INSTANCE = new UtilityInitTask();

    private UtilityInitTask() {
        UtilityConfig.get();
    }
}
