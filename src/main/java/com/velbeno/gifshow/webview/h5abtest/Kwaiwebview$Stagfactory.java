package com.velbeno.gifshow.webview.h5abtest;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import dalrivik.H5AbTestData;

/**
 * Serves the web pages' A/B data by exact raw class.
 */
public final class Kwaiwebview$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Every type but H5AbTestData falls through to Gson's next factory.
        if (typeToken.getRawType() == H5AbTestData.class) {
            return (TypeAdapter<T>) new H5AbTestData$TypeAdapter(gson);
        }
        return null;
    }
}
