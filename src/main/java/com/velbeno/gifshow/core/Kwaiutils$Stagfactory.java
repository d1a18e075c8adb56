/*
 * Gson factory that hands out a new CacheEntry adapter only when the requested raw type is exactly
 * CacheManager.CacheEntry, returning null for every other type so Gson keeps searching.
 */
package com.velbeno.gifshow.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Kwaiutils$Stagfactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == CacheManager.CacheEntry.class) {
            return (TypeAdapter<T>) new CacheManager$CacheEntry$TypeAdapter(gson);
        }
        return null;
    }
}
