/*
 * Handles the httpFilterDataKeys switch: the JsonArray value is stored as a string under the same
 * key in AbTestConfig.prefs, paired with that string in AbTestConfig.httpFilterDataKeysCache, and
 * then AbTestConfig.setRejectFetchSwitch(true) is called.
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

public final class HttpFilterDataKeysListener implements SwitchListener {

    public static final HttpFilterDataKeysListener INSTANCE = new HttpFilterDataKeysListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("httpFilterDataKeys", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            // When value is null or its string is empty, the cache is reset to null instead of
            // keeping the previous pair.
            AbTestConfig.httpFilterDataKeysCache = Pair.create(json, value);
        } else AbTestConfig.httpFilterDataKeysCache = null;
        cacheEditor.apply();
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
