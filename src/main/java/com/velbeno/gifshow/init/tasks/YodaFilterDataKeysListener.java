/*
 * Saves the yodaFilterDataKeys switch, read as a JsonArray, under the same key in
 * AbTestConfig.prefs and mirrors it in AbTestConfig.yodaFilterDataKeysCache as a string and array
 * pair.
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

public final class YodaFilterDataKeysListener implements SwitchListener {

    public static final YodaFilterDataKeysListener INSTANCE = new YodaFilterDataKeysListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        // Edits are staged on one editor and are written out only when apply is called, after the
        // cache has been updated.
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("yodaFilterDataKeys", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.yodaFilterDataKeysCache = Pair.create(json, value);
        } else AbTestConfig.yodaFilterDataKeysCache = null;
        cacheEditor.apply();
    }
}
