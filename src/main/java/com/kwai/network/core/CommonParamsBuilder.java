/*
 * Builds the request for the configuration endpoint. Common parameters, built with an empty list
 * and a freshly generated track id, are copied into an ordered map. Each entry with a non-empty
 * key is then put into the request's params.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.connection.Intrinsics;

public final class CommonParamsBuilder {
    public final ReportService.Request buildRequest() {
        // LinkedHashMap keeps the common parameters in insertion order when they are copied into
        // the request.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<String, Object> commonParams = ParamsHelper.buildCommonParams(java.util.Collections.emptyList(), TrackIdGenerator.INSTANCE.generate(""), null);
        Intrinsics.checkNotNullExpressionValue(commonParams, "ParamsHelper.buildCommon…ackId.generate(\"\"), null)");
        linkedHashMap.putAll(commonParams);
        ApiRequest builder = new DefaultRequestBuilder();
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        builder.url = ApiUrls.configUrl;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // TextUtils.isEmpty treats null as empty, so entries with null or empty keys are
            // dropped.
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                builder.params.put((String) entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

}
