/*
 * Stores the rejectUsingWhiteList switch, read as a JsonArray with an empty array as fallback,
 * under the same preference key in AbTestConfig.prefs, then calls
 * AbTestConfig.setRejectFetchSwitch(true).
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

public final class RejectUsingWhiteListListener implements SwitchListener {

    public static final RejectUsingWhiteListListener INSTANCE = new RejectUsingWhiteListListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonArray value = config.getValue(JsonArray.class, new JsonArray());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("rejectUsingWhiteList", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        cacheEditor.apply();
        // Called on every change, after the staged string has been applied, whether or not the
        // value was empty.
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
