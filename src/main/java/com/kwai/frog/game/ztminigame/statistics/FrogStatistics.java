/*
 * Forwards analytics events to the statistics service from KSFrogGameLaunchManager, first turning
 * a JSON object string of parameters into a Bundle. Click and element-show events pick one of two
 * converters by event name: the quality event keeps numeric types, and every other event gets
 * string values. Custom events pass their parameter string through untouched. When the launch
 * manager has no service, each call returns without sending anything.
 */
package com.kwai.frog.game.ztminigame.statistics;

import android.os.Bundle;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.service.IFrogStatisticsService;
import com.velbeno.utility.TextUtils;

import java.util.Iterator;

import drm.ErrorLogger;

import org.json.JSONObject;

public class FrogStatistics {
    /**
     * Flattens a JSON object into string extras, because optString renders numbers and booleans as
     * text, so {"cost":12,"ok":true} becomes cost="12" and ok="true". Null or empty input, or text
     * that does not parse as an object, yields an empty Bundle, and a parse failure is logged
     * rather than thrown.
     */
    private static Bundle translateJsonStringToBundle(String paramsJson) {
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                JSONObject jsonObject = new JSONObject(paramsJson);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = jsonObject.optString(key);
                    params.putString(key, value);
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("translateJsonStringToBundle error:"), "FrogStatistics");
            }
        }
        return params;
    }

    /**
     * Keeps the runtime type org.json gives each value, so {"cost":12,"ratio":0.5,"ok":true}
     * becomes int 12, double 0.5 and the string "true". Anything else, including nested objects
     * and arrays, is stored through toString.
     */
    private static Bundle translateJsonStringToBundleWithObject(String paramsJson) {
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                JSONObject jsonObject = new JSONObject(paramsJson);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object value = jsonObject.opt(key);

                    if (value instanceof Integer) {
                        params.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        params.putLong(key, (Long) value);
                    } else if (value instanceof Float) {
                        params.putFloat(key, (Float) value);
                    } else if (value instanceof Double) {
                        params.putDouble(key, (Double) value);
                    } else if (value instanceof String) {
                        params.putString(key, (String) value);
                    } else {
                        // fallback为String
                        params.putString(key, value.toString());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("translateJsonStringToBundle error:"), "FrogStatistics");
            }
        }
        return params;
    }

    /**
     * The params string is handed over as is, with no JSON conversion.
     */
    public static void customEvent(String eventName, String params) {
        IFrogStatisticsService iFrogStatisticsService = KSFrogGameLaunchManager.getInstance().getStatisticsService();
        if (iFrogStatisticsService != null) {
            iFrogStatisticsService.customEvent(eventName, params);
        }
    }

    public static void clickEvent(String page, String eventName, String paramsJson) {
        IFrogStatisticsService iFrogStatisticsService = KSFrogGameLaunchManager.getInstance().getStatisticsService();
        if (iFrogStatisticsService != null) {
            Bundle params;
            // Only this exact event name gets typed extras. The match is case-sensitive, and a
            // null eventName falls through to the string converter.
            if ("PRIROBEX_GAME_MINIGAME_SERVICE_QUALITY".equals(eventName)) {
                params = translateJsonStringToBundleWithObject(paramsJson);
            } else {
                params = translateJsonStringToBundle(paramsJson);
            }
            iFrogStatisticsService.clickEvent(page, eventName, params);
        }
    }

    /**
     * Uses the same converter choice as clickEvent and ends in the service's elementShowEvent,
     * with page and eventName passed through unchanged.
     */
    public static void elementShowEvent(String page, String eventName, String paramsJson) {
        IFrogStatisticsService iFrogStatisticsService = KSFrogGameLaunchManager.getInstance().getStatisticsService();
        if (iFrogStatisticsService != null) {
            Bundle params;
            if ("PRIROBEX_GAME_MINIGAME_SERVICE_QUALITY".equals(eventName)) {
                params = translateJsonStringToBundleWithObject(paramsJson);
            } else {
                params = translateJsonStringToBundle(paramsJson);
            }
            iFrogStatisticsService.elementShowEvent(page, eventName, params);
        }
    }
}
