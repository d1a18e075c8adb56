package com.velbeno.gifshow.init.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Serves the hour gap config of this package by exact raw class.
 */
public final class Kwaiinit$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the exact HourGapConfig type matches; its subclasses and every other type fall
        // through to Gson's next factory.
        if (typeToken.getRawType() == HourGapConfig.class) {
            return (TypeAdapter<T>) new HourGapConfig$TypeAdapter(gson);
        }
        return null;
    }
}
