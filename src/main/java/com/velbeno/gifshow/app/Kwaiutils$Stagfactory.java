/*
 * Gson factory that returns the hand-written adapters for TrimMemoryStat and PageItem, matched by
 * exact raw class, so subclasses are not covered.
 */
package com.velbeno.gifshow.app;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Kwaiutils$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson c, TypeToken<T> tt) {
        Class<? super T> rawType = tt.getRawType();
        if (rawType == TrimMemoryStat.PageItem.class) {
            return (TypeAdapter<T>) new TrimMemoryStat$PageItem$TypeAdapter(c);
        }
        if (rawType == TrimMemoryStat.class) {
            return (TypeAdapter<T>) new TrimMemoryStat$TypeAdapter(c);
        }
        // Returning null tells Gson this factory does not handle the type, and Gson goes on to its
        // other factories.
        return null;
    }
}
