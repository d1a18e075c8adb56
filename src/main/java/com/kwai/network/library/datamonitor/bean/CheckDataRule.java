package com.kwai.network.library.datamonitor.bean;

import com.kwai.network.core.JsonSerializable;

import org.json.JSONObject;

/**
 * One data check of a check point, read from its JSON.
 */
public abstract class CheckDataRule implements JsonSerializable {
    public abstract void parseJson(JSONObject json);
}
