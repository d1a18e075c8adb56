package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.f_2;

import aegon.chrome.base.i_2;
import abtest.AbTestConfig;
import switches.SwitchListener;
import switches.SwitchValue;

public final class HttpFilterDataKeysListener implements SwitchListener {

    public static final HttpFilterDataKeysListener INSTANCE = new HttpFilterDataKeysListener();

    /**
     * Like the other JSON listeners, but it also sets the reject-fetch switch after the change is
     * applied.
     */
    @Override
    public final void onConfigChanged(String key, SwitchValue config) {
        f_2 value = config.getValue(f_2.class, new f_2());
        SharedPreferences.Editor cacheEditor = AbTestConfig.prefs.edit();
        String json = i_2.v(value);
        cacheEditor.putString("httpFilterDataKeys", json);
        if(value != null && !TextUtils.isEmpty(json)) {
            AbTestConfig.httpFilterDataKeysCache = Pair.create(json, value);
        } else AbTestConfig.httpFilterDataKeysCache = null;
        cacheEditor.apply();
        AbTestConfig.setRejectFetchSwitch(true);
    }
}
