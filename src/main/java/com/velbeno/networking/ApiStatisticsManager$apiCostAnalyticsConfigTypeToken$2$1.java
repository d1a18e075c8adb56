package com.velbeno.networking;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type token the API cost analytics ratio config (path to sampling ratio) is parsed with.
 */
public final class ApiStatisticsManager$apiCostAnalyticsConfigTypeToken$2$1 extends TypeToken<Map<String, Float>> {
}
