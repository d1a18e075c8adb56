/*
 * Persists each new anrDowngradeConfig switch value into AbTestConfig.prefs under
 * "anr_downgrade_config", as the string i_2.toJson returns for it; SwitchInitRunnable registers
 * the shared INSTANCE for that switch key.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import anr.AnrDowngradeConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class AnrDowngradeConfigListener implements SwitchListener {

    public static final AnrDowngradeConfigListener INSTANCE = new AnrDowngradeConfigListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        AnrDowngradeConfig value = config.getValue(AnrDowngradeConfig.class, new AnrDowngradeConfig());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("anr_downgrade_config", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, without blocking the caller.
        cacheEditor.apply();
    }
}
