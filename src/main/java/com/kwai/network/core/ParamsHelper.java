package com.kwai.network.core;

import com.kwai.network.framework.adRequest.info.Impression;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adbase.AdRequest;

/**
 * The params every ad request carries: its id, the slots asked for, the app, the device's
 * advertising id and the request's extra params.
 */
public final class ParamsHelper {
    private ParamsHelper() {
    }

    public static Map<String, Object> buildCommonParams(List<Impression> impressions, String id, AdRequest adRequest) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        List<Map<String, Object>> imp = new ArrayList<>();
        for (Impression impression : impressions) {
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("tagId", impression.tagId);
            slot.put("bidFloor", impression.bidFloor);
            slot.put("bidFloorCur", impression.bidFloorCur);
            imp.add(slot);
        }
        params.put("imp", imp);
        if (GameConfigManager.sdkConfig != null) {
            params.put("appId", GameConfigManager.sdkConfig.appId);
        }
        params.put("gaid", GaidHelper.gaid);
        if (adRequest != null) {
            params.put("ext", new LinkedHashMap<>(adRequest.extParams));
        }
        return params;
    }
}
