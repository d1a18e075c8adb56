package com.velbeno.networking;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.utility.AppContextHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The API cost statistics switches: whether the whole cold start's API costs are collected (kept in
 * the "api_statistics" store) and the sampling ratio of each API path.
 */
public final class ApiStatisticsManager {

    public static final ApiStatisticsManager INSTANCE = new ApiStatisticsManager();
    public static final ApiStatisticsManager instance = INSTANCE;
    public static final ApiStatisticsManager a = INSTANCE;

    private static volatile Map<String, Float> sRatioConfig = Collections.emptyMap();

    private ApiStatisticsManager() {
    }

    /** The store of the statistics switches. */
    public static SharedPreferences a() {
        return AppContextHolder.appContext.getSharedPreferences("api_statistics", Context.MODE_PRIVATE);
    }

    /** The sampling ratio configured for this API path, or -1 when none is. */
    public static float b(String path) {
        Float ratio = sRatioConfig.get(path);
        return ratio == null ? -1.0F : ratio;
    }

    public static void setApiCostAnalyticsRatioConfig(Map<String, Float> ratioConfig) {
        sRatioConfig = ratioConfig == null ? Collections.<String, Float>emptyMap() : new HashMap<>(ratioConfig);
    }

    public static void setEnableStartupApiCostWholeCollect(boolean enable) {
        a().edit().putBoolean("start_up_api_cost_whole_collect", enable).apply();
    }
}
