/*
 * A Gson factory that hands out the two knet adapters by exact raw-type match. It returns null for
 * any other type, so Gson tries its next factory; subclasses of the two models are not matched,
 * because the check uses ==.
 */
package com.velbeno.networking.knet;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import net.sydavik.KNetApiConfig;
import net.sydavik.PreConnectDomInfo;

public final class Networking$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == PreConnectDomInfo.class) {
            return (TypeAdapter<T>) new QuicHints$TypeAdapter(gson);
        }
        if (rawType == KNetApiConfig.class) {
            return (TypeAdapter<T>) new KNetApiConfig$TypeAdapter(gson);
        }
        return null;
    }
}
