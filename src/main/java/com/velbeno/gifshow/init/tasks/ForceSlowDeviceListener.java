package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.f_2;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switches.SwitchValue;

public final class ForceSlowDeviceListener implements SwitchListener {

    public static final ForceSlowDeviceListener INSTANCE = new ForceSlowDeviceListener();

    /**
     * Keeps both the JSON in prefs and a parsed in-memory pair; an empty result clears the pair so
     * it is rebuilt from prefs.
     */
    @Override
    public final void onConfigChanged(String key, SwitchValue config) {
        f_2 value = config.getValue(f_2.class, new f_2());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.v(value);
        cacheEditor.putString("forceSlowDevice", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.forceSlowDeviceCache = Pair.create(json, value);
        } else AbTestConfig.forceSlowDeviceCache = null;
        cacheEditor.apply();
    }
}
