/*
 * Persists the rejectUsingReport switch, true by default, to AbTestConfig.prefs under the same
 * key, then calls AbTestConfig.setRejectFetchSwitch(true).
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class RejectUsingReportListener implements SwitchListener {

    public static final RejectUsingReportListener INSTANCE = new RejectUsingReportListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(true);
        // With caching on, the cached rejectUsingReport entry is removed after the write, so the
        // next read loads the new value from prefs.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "rejectUsingReport", value);
            if(AbTestConfig.cache.get("rejectUsingReport") != null) AbTestConfig.cache.remove("rejectUsingReport");
        } else PrefsWriter.write(AbTestConfig.prefs, "rejectUsingReport", value);
        // This runs after the write in either branch, not only when caching is enabled.
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
