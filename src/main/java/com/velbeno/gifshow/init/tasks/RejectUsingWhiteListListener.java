package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.f_2;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switches.SwitchValue;

public final class RejectUsingWhiteListListener implements SwitchListener {

    public static final RejectUsingWhiteListListener INSTANCE = new RejectUsingWhiteListListener();

    /**
     * Persists the whitelist JSON; the pair built here is discarded. The reject-fetch switch is
     * set after apply.
     */
    @Override
    public final void onConfigChanged(String key, SwitchValue config) {
        f_2 value = config.getValue(f_2.class, new f_2());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.v(value);
        cacheEditor.putString("rejectUsingWhiteList", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            Pair.create(json, value);
        }
        cacheEditor.apply();
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
