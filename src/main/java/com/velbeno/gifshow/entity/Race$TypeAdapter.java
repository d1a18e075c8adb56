package com.velbeno.gifshow.entity;

import com.google.gson.reflect.TypeToken;

/**
 * The type token QLivePlayConfig's adapter asks Gson for Race's adapter with.
 */
public final class Race$TypeAdapter {
    public static final TypeToken<Race> raceTypeToken = TypeToken.get(Race.class);

    private Race$TypeAdapter() {
    }
}
