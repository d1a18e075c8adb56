/*
 * Gson factory that returns an UploadLogResponse$TypeAdapter only when the requested raw type is
 * exactly ConfigResponse, and null for every other type so Gson asks its next factory.
 */
package com.velbeno.gifshow.init.log.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import netconfig.ConfigResponse;

public final class Kwaiinit$Stagfactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (typeToken.getRawType() == ConfigResponse.class) {
            return (TypeAdapter<T>) new UploadLogResponse$TypeAdapter(gson);
        }
        return null;
    }
}
