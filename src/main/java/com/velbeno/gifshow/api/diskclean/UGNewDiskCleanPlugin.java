package com.velbeno.gifshow.api.diskclean;

import app.lowdisk.LowDiskConfig;

/**
 * The disk clean-up config plugin: the low-disk thresholds the server last sent, or null when none
 * came yet.
 */
public interface UGNewDiskCleanPlugin {
    LowDiskConfig getNewDiskCleanConfig();

    boolean isAvailable();
}
