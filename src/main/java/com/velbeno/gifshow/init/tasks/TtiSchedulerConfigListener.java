/*
 * Stores the TTISchedulerConfig switch as a raw string, with "" as fallback, under
 * "TTISchedulerConfigStr" in AbTestConfig.prefs through o_2.putString.
 */
package com.velbeno.gifshow.init.tasks;

import abtest.AbTestConfig;
import aegon.chrome.base.o_2;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class TtiSchedulerConfigListener implements SwitchListener {

    public static final TtiSchedulerConfigListener INSTANCE = new TtiSchedulerConfigListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {

        String str = config.getStringValue("");
        if(AbTestConfig.cacheEnabled) {
            o_2.putString(AbTestConfig.prefs, "TTISchedulerConfigStr", str);
            // When the in-memory cache is on, any cached copy under the key is removed, so the
            // cache no longer holds the previous string.
            if(AbTestConfig.cache.get("TTISchedulerConfigStr") != null) AbTestConfig.cache.remove("TTISchedulerConfigStr");
        } else o_2.putString(AbTestConfig.prefs, "TTISchedulerConfigStr", str);
    }
}
