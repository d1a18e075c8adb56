/*
 * Tells Gson which adapter to use for the two app-config types, matching the exact raw class only.
 * It returns null for every other type, so Gson moves on to its other factories.
 */
package com.torrotra.prirobex.bean;

import appconfig.SnaplayAppConfig;
import appconfig.SnaplayAppConfigResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Ftsnaplay$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == SnaplayAppConfigResponse.class) {
            return (TypeAdapter<T>) new SnaplayAppConfigResponse$TypeAdapter(gson);
        }
        if (rawType == SnaplayAppConfig.class) {
            return (TypeAdapter<T>) new SnaplayAppConfig$TypeAdapter(gson);
        }
        return null;
    }
}
