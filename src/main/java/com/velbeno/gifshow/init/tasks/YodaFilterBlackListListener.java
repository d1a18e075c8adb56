/*
 * Saves the yodaFilterBlackList switch, read as a JsonArray, under the same key in
 * AbTestConfig.prefs and keeps the string and the array together in
 * AbTestConfig.yodaFilterBlackListCache.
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

public final class YodaFilterBlackListListener implements SwitchListener {

    public static final YodaFilterBlackListListener INSTANCE = new YodaFilterBlackListListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("yodaFilterBlackList", json);
        // For example, a null value or an empty string leaves the cache null, while a non-empty
        // array gives a pair of its string and the array itself.
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.yodaFilterBlackListCache = Pair.create(json, value);
        } else AbTestConfig.yodaFilterBlackListCache = null;
        cacheEditor.apply();
    }
}
