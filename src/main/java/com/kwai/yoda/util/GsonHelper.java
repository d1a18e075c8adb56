package com.kwai.yoda.util;

import com.velbeno.gifshow.Gsons;

import java.lang.reflect.Type;

/**
 * The web container's JSON reading and writing, through the app's Gson.
 */
public final class GsonHelper {

    private GsonHelper() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return Gsons.gson.fromJson(json, type);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return Gsons.gson.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return Gsons.gson.toJson(value);
    }
}
