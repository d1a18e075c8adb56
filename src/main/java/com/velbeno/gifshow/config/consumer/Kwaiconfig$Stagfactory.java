package com.velbeno.gifshow.config.consumer;

import app.config3.ClientDomainHotConfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Serves the common feature config and the client domain hot config by exact raw class.
 */
public final class Kwaiconfig$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == ColdStartFTCommonConfig.class) {
            return (TypeAdapter<T>) new ColdStartFTCommonConfig$TypeAdapter(gson);
        }
        if (rawType == ColdStartFTCommonConfig.OverseasCommerce.class) {
            return (TypeAdapter<T>) new ColdStartFTCommonConfig$OverseasCommerce$TypeAdapter(gson);
        }
        if (rawType == ColdStartFTCommonConfig.PhotoBindingDetail.class) {
            return (TypeAdapter<T>) new ColdStartFTCommonConfig$PhotoBindingDetail$TypeAdapter(gson);
        }
        if (rawType == ClientDomainHotConfig.class) {
            return (TypeAdapter<T>) new ClientDomainHotConfig$TypeAdapter(gson);
        }
        // Every other type falls through to Gson's next factory.
        return null;
    }
}
