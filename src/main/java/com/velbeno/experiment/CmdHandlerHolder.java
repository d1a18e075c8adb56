package com.velbeno.experiment;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The A/B SDK's JSON of its stored records: a text that does not parse reads as null, a null
 * record writes as "".
 */
public final class CmdHandlerHolder {
    private static final Gson sGson = new Gson();

    private CmdHandlerHolder() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return sGson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return value == null ? "" : sGson.toJson(value);
    }
}
