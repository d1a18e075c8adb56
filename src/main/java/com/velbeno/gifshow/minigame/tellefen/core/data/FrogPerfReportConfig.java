/*
 * Gson model of the performance report setting. maxReportCnt defaults to 100 and becomes
 * PerfReportConfig's frequency, while config or slow_config map perf types to option names defined
 * in options.
 */
package com.velbeno.gifshow.minigame.tellefen.core.data;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class FrogPerfReportConfig {
    @SerializedName("onlyTest")
    public int onlyTest;

    @SerializedName("max_report_cnt")
    public int maxReportCnt = 100;

    @SerializedName("options")
    public JsonObject options;

    @SerializedName("config")
    public JsonObject config;

    @SerializedName("slow_config")
    public JsonObject slowConfig;
}
