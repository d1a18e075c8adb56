/*
 * Sends Gson adapter lookups for the two frame-report model classes to their stag adapters. Any
 * other type gets null, which tells Gson to try its next factory.
 */
package com.velbeno.gifshow.apm.frame;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import tx.WindowFrameDuration;
import tx.WindowFrameReport;

public final class Kwaiapm$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Raw classes are compared by identity, so a subclass of either model does not match here.
        if (rawType == WindowFrameReport.class) {
            return (TypeAdapter<T>) new WindowFrameReport$TypeAdapter(gson);
        }
        if (rawType == WindowFrameDuration.class) {
            return (TypeAdapter<T>) new WindowFrameDuration$TypeAdapter(gson);
        }
        return null;
    }
}
