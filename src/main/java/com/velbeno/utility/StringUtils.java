package com.velbeno.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    /** The first of the texts that is not empty, or null when all are. */
    public static String firstNotEmpty(String first, String second) {
        return isNotEmpty(first) ? first : isNotEmpty(second) ? second : null;
    }

    /** The value under the key in a JSON object text (such as a push server key); null when absent or not JSON. */
    public static String extractValue(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            return object.has(key) ? object.optString(key) : null;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
