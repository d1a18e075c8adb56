package com.velbeno.gifshow;

import com.google.gson.Gson;

/**
 * The Gson the app's service lookups parse their JSON text with.
 */
public final class KrnGson {
    public static final Gson gson = new Gson();

    private KrnGson() {
    }
}
