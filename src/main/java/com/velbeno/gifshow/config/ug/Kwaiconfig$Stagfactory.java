/*
 * Gson factory that returns a new FeedBarLoginConfig adapter only when the requested raw type is
 * exactly FeedBarLoginConfig, not a subclass, and null for any other type so Gson consults its
 * other factories.
 */
package com.velbeno.gifshow.config.ug;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import ugconfig.FeedBarLoginConfig;

public final class Kwaiconfig$Stagfactory implements TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == FeedBarLoginConfig.class) {
            return (TypeAdapter<T>) new FeedBarLoginConfig$TypeAdapter(gson);
        }
        return null;
    }
}
