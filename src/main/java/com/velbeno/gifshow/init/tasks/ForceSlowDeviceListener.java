/*
 * Mirrors each forceSlowDevice switch value in two places: the "forceSlowDevice" string in
 * AbTestConfig.prefs and the in-memory AbTestConfig.forceSlowDeviceCache pair of that string and
 * its JsonArray.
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

public final class ForceSlowDeviceListener implements SwitchListener {

    public static final ForceSlowDeviceListener INSTANCE = new ForceSlowDeviceListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("forceSlowDevice", json);
        // TextUtils.isEmpty is true for null or "", so the cache holds a pair only when both value
        // and string exist; otherwise it is set to null, which readers of the cache must handle.
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.forceSlowDeviceCache = Pair.create(json, value);
        } else AbTestConfig.forceSlowDeviceCache = null;
        cacheEditor.apply();
    }
}
