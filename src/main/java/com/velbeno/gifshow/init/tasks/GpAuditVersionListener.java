/*
 * Saves the gpAuditVersion switch value, read as a JsonObject with an empty object as fallback,
 * into AbTestConfig.prefs under "gpAuditVersions", then calls
 * AbTestConfig.setRejectFetchSwitch(true) on every change.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonObject;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switchconfig.SwitchConfigItem;

public final class GpAuditVersionListener implements SwitchListener {

    public static final GpAuditVersionListener INSTANCE = new GpAuditVersionListener();

    @Override
    public final void onConfigChanged(String key, SwitchConfigItem config) {
        JsonObject value = config.getValue(JsonObject.class, new JsonObject());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.toJson(value);
        cacheEditor.putString("gpAuditVersions", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        cacheEditor.apply();
        // This runs after apply has been called, so the new preference string is already visible
        // in memory when the flag is set.
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
