/*
 * Keeps the forceToHttpsHosts switch as a JsonArray, saved both as a preference string in
 * AbTestConfig.prefs and as the AbTestConfig.forceToHttpsHostCache pair, so the string and the
 * parsed array stay together in memory.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonArray;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class ForceToHttpsHostsListener implements SwitchListener {

    public static final ForceToHttpsHostsListener INSTANCE = new ForceToHttpsHostsListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        // The preference key is "forceToHttpsHost", singular, while the switch is registered as
        // "forceToHttpsHosts".
        cacheEditor.putString("forceToHttpsHost", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            // The cache is replaced before apply runs, so it already reflects the new value when
            // this method returns.
            AbTestConfig.forceToHttpsHostCache = Pair.create(json, value);
        } else AbTestConfig.forceToHttpsHostCache = null;
        cacheEditor.apply();
    }
}
