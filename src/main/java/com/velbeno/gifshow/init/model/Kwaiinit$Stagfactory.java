/*
 * Gson factory that returns a NetworkStatWrapper$TypeAdapter only for the exact raw type
 * NetworkStatWrapper; subclasses and all other types get null, which leaves them to Gson's other
 * factories.
 */
package com.velbeno.gifshow.init.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Kwaiinit$Stagfactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == NetworkStatWrapper.class) {
            return (TypeAdapter<T>) new NetworkStatWrapper$TypeAdapter(gson);
        }
        return null;
    }
}
