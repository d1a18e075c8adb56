/*
 * Carries one action-log entry as plain public fields; Gson names them key, actionType, pageName
 * and params, so the field action appears as key in the JSON.
 */
package com.kwai.frog.game.ztminigame.data;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ZtGameActionLog {
    @SerializedName("key")
    public String action;

    @SerializedName("actionType")
    public int actionType;

    @SerializedName("pageName")
    public String pageName;

    @SerializedName("params")
    public HashMap<String, Object> params;

    public ZtGameActionLog(String action, int actionType, String pageName, HashMap params) {
        this.action = action;
        this.actionType = actionType;
        this.pageName = pageName;
        this.params = params;
    }
}
