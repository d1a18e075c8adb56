/*
 * Gives Gson a hand-written MVTemplate$TypeAdapter whenever the requested type is exactly
 * MVTemplate.
 */
package com.velbeno.gifshow.module.mv.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == MVTemplate.class) {
            return (TypeAdapter<T>) new MVTemplate$TypeAdapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories.
        return null;
    }
}
