package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.CheckPointRuleMapJsonParser;
import com.kwai.network.core.JsonSerializable;

import java.util.Map;

import org.json.JSONObject;

/**
 * The data checks of one check point: how often they run, a script run before them, and the rules
 * by name.
 */
public class CheckPointRuleMap implements JsonSerializable {
    public double checkRate;
    public String appendScript = "";
    public Map<String, ReportCheckDataRule> ruleMap;

    public void parseJson(JSONObject json) {
        new CheckPointRuleMapJsonParser().fill(this, json);
    }
}
