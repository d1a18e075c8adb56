/*
 * Converts a DataCheckRuleMap to and from JSON, storing its two maps under the keys "commonRules"
 * and "checkPoint". toJson writes both maps through GameConfigManager.putMap, while fill rebuilds
 * each map from a nested JSON object whose entries are each parsed into a CheckPointRuleMap.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.DataCheckRuleMap;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DataCheckRuleMapSerializer implements JsonFiller {

    @Override
    public JSONObject toJson(JsonSerializable bean, JSONObject json) {
        DataCheckRuleMap dataCheckRuleMap = (DataCheckRuleMap) bean;
        // A null target gets a fresh object, so callers may pass null and use the returned value.
        if (json == null) {
            json = new JSONObject();
        }
        GameConfigManager.putMap(json, "commonRules", dataCheckRuleMap.b);
        GameConfigManager.putMap(json, "checkPoint", dataCheckRuleMap.c);
        return json;
    }

    @Override
    public void fill(JsonSerializable bean, JSONObject json) {
        DataCheckRuleMap dataCheckRuleMap = (DataCheckRuleMap) bean;
        // With a null json, fill returns without touching the bean, so its existing maps stay as
        // they are.
        if (json != null) {
            JSONObject commonRules = json.optJSONObject("commonRules");
            // The map is replaced, not merged, so old entries are dropped even when "commonRules"
            // is absent.
            dataCheckRuleMap.b = new HashMap();
            // A missing "commonRules" or "checkPoint" object is read as an empty object.
            if (commonRules == null) {
                commonRules = new JSONObject();
            }
            Iterator<String> keys = commonRules.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // An entry whose parse throws is skipped without notice, and the remaining entries
                // are still added.
                try {
                    CheckPointRuleMap checkPointRuleMap = new CheckPointRuleMap();
                    checkPointRuleMap.parseJson(commonRules.optJSONObject(next));
                    ((HashMap) dataCheckRuleMap.b).put(next, checkPointRuleMap);
                } catch (Exception ignored) {
                }
            }
            JSONObject checkPoint = json.optJSONObject("checkPoint");
            dataCheckRuleMap.c = new HashMap();
            if (checkPoint == null) {
                checkPoint = new JSONObject();
            }
            Iterator<String> keys2 = checkPoint.keys();
            while (keys2.hasNext()) {
                String next2 = keys2.next();
                try {
                    CheckPointRuleMap checkPointRuleMap2 = new CheckPointRuleMap();
                    checkPointRuleMap2.parseJson(checkPoint.optJSONObject(next2));
                    ((HashMap) dataCheckRuleMap.c).put(next2, checkPointRuleMap2);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
