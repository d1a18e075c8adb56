/*
 * Saves NetIdcManager's using-host map as one JSON string in private SharedPreferences.
 * setUsingHost schedules it after each change.
 */
package com.kwai.network.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

public final class SaveUsingHostTask implements Runnable {
    public static final SaveUsingHostTask INSTANCE = new SaveUsingHostTask();

    @Override
    public final void run() {
        NetIdcManager netIdcManager = NetIdcManager.INSTANCE;
        // NetIdcManager.applicationContext must be set before this runs.
        Context context = NetIdcManager.applicationContext;
        Map map = netIdcManager.getUsingHostMap();
        // An empty map writes nothing, so the last saved value is kept.
        if (!map.isEmpty()) {
            SharedPreferences.Editor edit = context.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE).edit();
            edit.putString("net_idc_key_current_using", new JSONObject(map).toString());
            edit.apply();
        }
    }
}
