/*
 * Stores the enableElasticThreadPool switch, which is registered only in non-release builds, as a
 * boolean defaulting to false under switch_thread_pool in AbTestConfig.prefs.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class SwitchThreadPoolListener implements SwitchListener {

    public static final SwitchThreadPoolListener INSTANCE = new SwitchThreadPoolListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(false);
        // SwitchInitRunnable reads switch_thread_pool from AbTestConfig.cache first. Removing the
        // cached entry after the write lets the next read load the new value from prefs.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "switch_thread_pool", value);
            if(AbTestConfig.cache.get("switch_thread_pool") != null) AbTestConfig.cache.remove("switch_thread_pool");
        } else PrefsWriter.write(AbTestConfig.prefs, "switch_thread_pool", value);
    }
}
