/*
 * Gson adapter factory that returns PreloadWebModel$TypeAdapter for the exact raw type
 * PreloadWebModel and null for any other type, so Gson falls back to its other factories.
 */
package com.velbeno.gifshow.webview.yoda;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Kwaiwebview$Stagfactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == PreloadWebModel.class) {
            return (TypeAdapter<T>) new PreloadWebModel$TypeAdapter(gson);
        }
        return null;
    }
}
