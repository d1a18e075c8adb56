/*
 * Persists the forceAllToHttps switch, true by default, into AbTestConfig.prefs under the same
 * key.
 */
package com.velbeno.gifshow.init.tasks;

import prefs.PrefsWriter;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class ForceAllToHttpsListener implements SwitchListener {

    public static final ForceAllToHttpsListener INSTANCE = new ForceAllToHttpsListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        boolean value = config.getBooleanValue(true);
        // Both branches write the same value. With caching on, a cached forceAllToHttps entry is
        // also removed afterwards, so the next read goes back to prefs instead of returning the
        // old value.
        if(AbTestConfig.cacheEnabled) {
            PrefsWriter.write(AbTestConfig.prefs, "forceAllToHttps", value);
            if(AbTestConfig.cache.get("forceAllToHttps") != null) AbTestConfig.cache.remove("forceAllToHttps");
        } else PrefsWriter.write(AbTestConfig.prefs, "forceAllToHttps", value);
    }
}
