package com.kwai.yoda.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores a string map (an offline package's host to folder map) as a JSON column and reads it
 * back; an empty map is stored as an empty string.
 */
public final class StringMapConverter {
    public String mapToString(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        return GsonHelper.toJson(map);
    }

    public Map<String, String> fromJson(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            Map<String, String> parsed = GsonHelper.fromJsonType(json, new TypeToken<Map<String, String>>() {
            }.getType());
            if (parsed != null) {
                map.putAll(parsed);
            }
        } catch (RuntimeException e) {
            // An unreadable column reads as an empty map.
        }
        return map;
    }
}
