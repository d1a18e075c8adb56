package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.DataCheckRuleMapSerializer;
import com.kwai.network.core.JsonSerializable;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The data monitor's rules: b holds the common rule maps and c those of each check point, by name.
 */
public class DataCheckRuleMap implements JsonSerializable {
    public HashMap<String, CheckPointRuleMap> b;
    public HashMap<String, CheckPointRuleMap> c;

    public void parseJson(JSONObject json) {
        new DataCheckRuleMapSerializer().fill(this, json);
    }
}
