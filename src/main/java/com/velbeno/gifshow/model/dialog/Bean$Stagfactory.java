/*
 * Gson TypeAdapterFactory that maps each dialog model class to its own dedicated adapter. For
 * every other type it returns null, so Gson moves on to its other factories.
 */
package com.velbeno.gifshow.model.dialog;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    public Bean$Stagfactory() {
    }

    @Override
    public <T extends Object> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Matching is by exact raw class using ==, so a generic wrapper such as List<DialogModel>
        // gets no adapter from here. Each matching call builds a new adapter instance.
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == NodeTitle.class) {
            return (TypeAdapter<T>) new NodeTitle$TypeAdapter(gson);
        }
        if (rawType == NodeFont.class) {
            return (TypeAdapter<T>) new NodeFont$TypeAdapter(gson);
        }
        if (rawType == NodeDesc.class) {
            return (TypeAdapter<T>) new NodeDesc$TypeAdapter(gson);
        }
        if (rawType == NodeColor.class) {
            return (TypeAdapter<T>) new NodeColor$TypeAdapter(gson);
        }
        if (rawType == NodeButton.class) {
            return (TypeAdapter<T>) new NodeButton$TypeAdapter(gson);
        }
        if (rawType == DialogModel.class) {
            return (TypeAdapter<T>) new DialogModel$TypeAdapter(gson);
        }
        return null;
    }
}
