/*
 * Stores the omni_perf_collect switch, a boolean defaulting to false, in AbTestConfig.prefs under
 * the different key omni_perf_statistic.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class OmniPerfCollectListener implements SwitchListener {

    public static final OmniPerfCollectListener INSTANCE = new OmniPerfCollectListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(false);
        // With caching on, the cached omni_perf_statistic entry is removed after the write, so
        // readers fall back to prefs and pick up the new value.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "omni_perf_statistic", value);
            if(AbTestConfig.cache.get("omni_perf_statistic") != null) AbTestConfig.cache.remove("omni_perf_statistic");
        } else PrefsWriter.write(AbTestConfig.prefs, "omni_perf_statistic", value);
    }
}
