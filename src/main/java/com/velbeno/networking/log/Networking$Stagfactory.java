/*
 * A Gson factory that returns a new IdcMessage$TypeAdapter only when the raw type is exactly
 * IdcMessage. For any other type it returns null, so Gson moves on to its next factory.
 */
package com.velbeno.networking.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import idclog.IdcMessage;

public final class Networking$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return typeToken.getRawType() == IdcMessage.class ? (TypeAdapter<T>) new IdcMessage$TypeAdapter(gson) : null;
    }
}
