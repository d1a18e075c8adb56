package com.velbeno.gifshow;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's shared Gson. Callers read it under several names; all hold the same instance.
 */
public final class Gsons {

    public static final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    public static final Gson GSON = gson;
    public static final Gson defaultGson = gson;
    public static final Gson DEFAULT_GSON = gson;
    public static final Gson instance = gson;
}
