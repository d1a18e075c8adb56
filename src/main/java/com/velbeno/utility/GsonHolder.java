package com.velbeno.utility;

import com.google.gson.Gson;
import com.velbeno.gifshow.Gsons;

/**
 * The app's shared Gson, read as gson, INSTANCE or instance: one object, the same as Gsons.gson.
 */
public final class GsonHolder {
    public static final Gson gson = Gsons.gson;
    public static final Gson INSTANCE = gson;
    public static final Gson instance = gson;

    private GsonHolder() {
    }
}
