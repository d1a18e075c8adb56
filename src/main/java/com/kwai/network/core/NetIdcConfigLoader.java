/*
 * Restores network host settings from the "net_idc_file_name" preferences into NetIdcManager's
 * shared maps. First it merges the saved per-host current selection into the using-host map. Then
 * it loads per-host lists into the main-host map, reading the bundled idc.json asset when the
 * stored lists yield nothing. Finally it gives each main host a default selection where one is
 * missing, applies each host, and switches the manager from initializing to ready.
 */
package com.kwai.network.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 加载网络配置</br>
 */
public final class NetIdcConfigLoader implements Runnable {

    public final Context context;

    public NetIdcConfigLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        ConcurrentHashMap<String, String> currentMap = NetIdcManager.INSTANCE.getUsingHostMap();
        Context context2 = this.context;
        SharedPreferences sharedPreferences = context2.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE);
        String currentUsing = sharedPreferences.getString("net_idc_key_current_using", "");
        // An empty string makes the JSONObject constructor throw, and that is swallowed, so
        // missing data leaves savedUsing empty.
        if (currentUsing == null) {
            currentUsing = "";
        }
        Map savedUsing = new HashMap();
        try {
            JSONObject savedUsingJson = new JSONObject(currentUsing);
            Iterator<String> currentKeys = savedUsingJson.keys();
            while (currentKeys.hasNext()) {
                String host = currentKeys.next();
                String optString = savedUsingJson.optString(host, "");
                // Missing values and the literal text "null" are stored as "". The host still gets
                // a key, so the default selection below will not be filled in for it.
                if (TextUtils.isEmpty(optString) || TextUtils.equals("null", optString)) {
                    optString = "";
                }
                savedUsing.put(host, optString);
            }
        } catch (JSONException unused) {
        }
        // Saved selections overwrite matching keys, while hosts that are already present but not
        // saved keep their current values.
        currentMap.putAll(savedUsing);
        Map<String, List<String>> hostConfigMap = NetIdcManager.INSTANCE.getMainHostMap();
        Context context3 = this.context;
        // LinkedHashMap keeps the hosts in the order they appear in the JSON.
        Map loadedHostConfig = new LinkedHashMap();
        try {
            String hostConfigContent = context3.getSharedPreferences("net_idc_file_name", Context.MODE_PRIVATE).getString("net_idc_key_host_config", "");
            if (hostConfigContent == null) {
                hostConfigContent = "";
            }
            Map savedHostConfig = new LinkedHashMap();
            try {
                JSONObject savedHostJson = new JSONObject(hostConfigContent);
                Iterator keys = savedHostJson.keys();
                while (keys.hasNext()) {
                    String host = (String) keys.next();
                    // Empty keys are dropped so that no host is registered under "".
                    if (!TextUtils.isEmpty(host)) {
                        List<String> jsonArrayToList = GameConfigManager.toList(savedHostJson.optJSONArray(host));
                        savedHostConfig.put(host, jsonArrayToList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadedHostConfig.putAll(savedHostConfig);
            // nothing stored yet: fall back to the bundled asset
            if (loadedHostConfig.isEmpty()) {
                String assetContent = StreamUtil.readAssetFile(context3, "idc.json");
                Map assetHostConfig = new LinkedHashMap();
                try {
                    JSONObject assetHostJson = new JSONObject(assetContent);
                    Iterator keys2 = assetHostJson.keys();
                    while (keys2.hasNext()) {
                        String host = (String) keys2.next();
                        if (!TextUtils.isEmpty(host)) {
                            List<String> jsonArrayToList2 = GameConfigManager.toList(assetHostJson.optJSONArray(host));
                            assetHostConfig.put(host, jsonArrayToList2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadedHostConfig.putAll(assetHostConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loaded lists replace any lists already held for the same host.
        hostConfigMap.putAll(loadedHostConfig);
        for (String host : NetIdcManager.INSTANCE.getMainHostMap().keySet()) {
            NetIdcManager netIdcManager = NetIdcManager.INSTANCE;
            // Only hosts with no entry at all get a default, so a saved "" counts as a selection
            // and stays.
            if (!netIdcManager.getUsingHostMap().containsKey(host)) {
                String resolveDefault = netIdcManager.getMainHost(host);
                // An empty main host is not stored, and the host remains without a selection.
                boolean notEmpty = resolveDefault.length() > 0;
                if (notEmpty) {
                    netIdcManager.getUsingHostMap().put(host, resolveDefault);
                }
            }
            // applyIdc runs for every main host, whether or not a selection was just added.
            netIdcManager.applyIdc(host);
        }
        // The flags are set even when parsing failed, since every parse exception above is caught.
        NetIdcManager.initializing = false;
        NetIdcManager.ready = true;
        AdLogger.log("NetIdcManager", "initNetIdcConfig success");
    }
}
