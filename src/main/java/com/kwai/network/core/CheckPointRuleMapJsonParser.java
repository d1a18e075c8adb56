/*
 * Converts a CheckPointRuleMap bean to and from JSON. toJson writes checkRate, appendScript and
 * ruleMap into the given object, and fill reads the same keys back. Each ruleMap entry is rebuilt
 * as a ReportCheckDataRule parsed from its nested object.
 */
package com.kwai.network.core;

import com.kwai.network.library.datamonitor.bean.CheckDataRule;
import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CheckPointRuleMapJsonParser implements JsonFiller {
    @Override
    public JSONObject toJson(JsonSerializable bean, JSONObject object) {
        CheckPointRuleMap instance = (CheckPointRuleMap) bean;
        // A null target makes toJson allocate its own object, so callers may pass null and use the
        // return value.
        if (object == null) {
            object = new JSONObject();
        }
        AdUtil.putDouble(object, "checkRate", instance.checkRate);
        // A null or empty script is left out of the JSON entirely instead of being written as an
        // empty string.
        if (instance.appendScript != null && !instance.appendScript.equals("")) {
            AdUtil.putString(object, "appendScript", instance.appendScript);
        }
        GameConfigManager.putMap(object, "ruleMap", instance.ruleMap);
        return object;
    }

    @Override
    public void fill(JsonSerializable bean, JSONObject object) {
        CheckPointRuleMap instance = (CheckPointRuleMap) bean;
        if (object != null) {
            // A missing checkRate defaults to 1.0. On the read side, optString turns a JSON null
            // into the text "null", which is mapped back to an empty string on the next lines.
            instance.checkRate = object.optDouble("checkRate", new Double("1.0"));
            instance.appendScript = object.optString("appendScript");
            if (JSONObject.NULL.toString().equals(instance.appendScript)) {
                instance.appendScript = "";
            }
            JSONObject ruleMapJson = object.optJSONObject("ruleMap");
            // The map is replaced even when ruleMap is absent, so fill leaves an empty map and no
            // stale entries.
            instance.ruleMap = new HashMap<>();
            if (ruleMapJson != null) {
                Iterator<String> keys = ruleMapJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A rule whose parse throws is skipped, and the remaining keys are still read.
                    try {
                        CheckDataRule reportCheckDataRule = new ReportCheckDataRule();
                        reportCheckDataRule.parseJson(ruleMapJson.optJSONObject(key));
                        ((HashMap) instance.ruleMap).put(key, reportCheckDataRule);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
