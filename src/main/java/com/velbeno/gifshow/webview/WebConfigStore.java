/*
 * Keeps a string-to-string web config map read lazily from preferences. loadWebConfig parses the
 * stored JSON only when the current map counts as empty; missing, empty or malformed text gives a
 * new empty map. After any call, webConfigMap is non-null.
 */
package com.velbeno.gifshow.webview;

import android.text.TextUtils;

import com.facebook.appevents.n;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.Gsons;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import abtest.WebPreferenceHelper;

public class WebConfigStore {
    public ConcurrentHashMap<String, String> webConfigMap;

    public final void loadWebConfig() {
        // The preference is read and parsed only when this check reports the map as empty.
        if (n.isEmptyMap(this.webConfigMap)) {
            WebPreferenceHelper.keys.add("WebConfigKey");
            String string = WebPreferenceHelper.preferences.getString("webConfigKey", "");
            ConcurrentHashMap<String, String> parsedMap = null;
            if (!TextUtils.isEmpty(string)) {
                try {
                    Type type = new TypeToken<ConcurrentHashMap<String, String>>() {
                    }.getType();
                    parsedMap = (ConcurrentHashMap) Gsons.gson.fromJson(string, type);
                } catch (JsonSyntaxException unused) {
                    // Malformed data falls back to an empty map below.
                }
            }
            ConcurrentHashMap<String, String> loadedMap = parsedMap;
            // An absent or empty string, a syntax error, or JSON null all end here as a new empty
            // map.
            if (parsedMap == null) {
                loadedMap = new ConcurrentHashMap<>();
            }
            this.webConfigMap = loadedMap;
        }
    }
}
