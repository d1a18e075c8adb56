/*
 * Gson factory that returns the Stag adapters for PopConfigContent and ConflictConfig by exact raw
 * class, so subclasses are not covered.
 */
package com.velbeno.gifshow.widget.conflict.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import conflictmodel.ConflictConfig;
import conflictmodel.PopConfigContent;

public final class Kwaiwidget$Stagfactory implements TypeAdapterFactory {
    public Kwaiwidget$Stagfactory() {
    }
    @Override  // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> cls = type.getRawType();
        if (cls == PopConfigContent.class) {
            return (TypeAdapter<T>) new PopConfigContent$TypeAdapter(gson);
        }
        if (cls == ConflictConfig.class) {
            return (TypeAdapter<T>) new ConflictConfig$TypeAdapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories.
        return null;
    }
}
