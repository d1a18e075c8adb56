package com.velbeno.utility;

import com.google.gson.Gson;

/**
 * The shared Gson for writing log payloads as JSON.
 */
public final class GsonUtils {
    public static final Gson GSON = new Gson();

    private GsonUtils() {
    }
}
