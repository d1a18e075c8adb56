/*
 * A Gson TypeAdapterFactory that supplies the generated adapter for DebugLoggerConfig alone.
 * Returning null for every other type lets Gson try its next factory.
 */
package com.velbeno.gifshow.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Bean$Stagfactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        if (type.getRawType() == DebugLoggerConfig.class) {
            return (TypeAdapter<T>) new DebugLoggerConfig$TypeAdapter(gson);
        }
        return null;
    }
}
