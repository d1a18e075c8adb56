/*
 * Gson type token that captures the type Map<String, ? extends ResponseInfo> so it can still be
 * used at runtime after type erasure.
 */
package com.kwai.yoda.offline;

import app.hybrid.ResponseInfo;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class OfflinePackageHandler$getManifestContentMap$typeToken$1 extends TypeToken<Map<String, ? extends ResponseInfo>> {
    public OfflinePackageHandler$getManifestContentMap$typeToken$1() {
    }
}
