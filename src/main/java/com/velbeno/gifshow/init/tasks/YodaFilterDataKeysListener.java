package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.f_2;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switches.SwitchValue;

public final class YodaFilterDataKeysListener implements SwitchListener {

    public static final YodaFilterDataKeysListener INSTANCE = new YodaFilterDataKeysListener();

    /**
     * Persists the data keys as JSON; the in-memory cache is replaced or set to null to match what
     * was written.
     */
    @Override
    public final void onConfigChanged(String key, SwitchValue config) {
        f_2 value = config.getValue(f_2.class, new f_2());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.v(value);
        cacheEditor.putString("yodaFilterDataKeys", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.yodaFilterDataKeysCache = Pair.create(json, value);
        } else AbTestConfig.yodaFilterDataKeysCache = null;
        cacheEditor.apply();
    }
}
