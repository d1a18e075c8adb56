/*
 * Persists the rejectLaunchReport switch, true by default, to AbTestConfig.prefs under the same
 * key, then calls AbTestConfig.setRejectFetchSwitch(true).
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class RejectLaunchReportListener implements SwitchListener {

    public static final RejectLaunchReportListener INSTANCE = new RejectLaunchReportListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(true);
        // With caching on, the cached rejectLaunchReport entry is removed after the write, so it
        // cannot shadow the new value.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "rejectLaunchReport", value);
            if(AbTestConfig.cache.get("rejectLaunchReport") != null) AbTestConfig.cache.remove("rejectLaunchReport");
        } else PrefsWriter.write(AbTestConfig.prefs, "rejectLaunchReport", value);
        // This sits outside the if/else, so it runs whether or not caching is enabled.
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
