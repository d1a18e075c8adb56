package com.velbeno.gifshow.entity;

import com.google.gson.reflect.TypeToken;

/**
 * The type token QPhotoEntity's adapter asks Gson for RecoPredict's adapter with.
 */
public final class RecoPredict$TypeAdapter {
    public static final TypeToken<RecoPredict> TYPE_TOKEN = TypeToken.get(RecoPredict.class);

    private RecoPredict$TypeAdapter() {
    }
}
