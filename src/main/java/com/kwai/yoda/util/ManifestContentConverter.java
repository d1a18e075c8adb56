package com.kwai.yoda.util;

import android.text.TextUtils;

import app.hybrid.ResponseInfo;

import com.kwai.yoda.offline.OfflinePackageHandler$getManifestContentMap$typeToken$1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads an offline package's stored manifest (file path to response info) back from its JSON
 * column; empty or unreadable JSON gives an empty map.
 */
public final class ManifestContentConverter {
    public Map<String, ResponseInfo> fromJson(String json) {
        Map<String, ResponseInfo> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            Map<String, ResponseInfo> parsed = GsonHelper.fromJsonType(json,
                    new OfflinePackageHandler$getManifestContentMap$typeToken$1().getType());
            if (parsed != null) {
                map.putAll(parsed);
            }
        } catch (RuntimeException e) {
            // An unreadable column reads as no manifest.
        }
        return map;
    }
}
