package com.kwai.network.library.datamonitor.bean;

import org.json.JSONObject;

/**
 * A check whose match is reported: its script, the share of checks that run it, the app versions
 * it holds for, and whether a match stays unreported.
 */
public class ReportCheckDataRule extends CheckDataRule {
    public String script = "";
    public float sampleRate = 1.0f;
    public VersionRule versionRule;
    public boolean silent;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        script = json.optString("script", "");
        sampleRate = (float) json.optDouble("sampleRate", 1.0);
        silent = json.optBoolean("silent");
        JSONObject version = json.optJSONObject("versionRule");
        if (version != null) {
            versionRule = new VersionRule();
            versionRule.minVersion = version.optString("minVersion", "");
            versionRule.maxVersion = version.optString("maxVersion", "");
        }
    }
}
