// Stand-in for the maker's middleware SDK (azeroth, not served here): parses JSON text with Gson.
package com.kwai.middleware.azeroth.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();

    private final Gson mGson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return mGson.fromJson(json, type);
    }
}
