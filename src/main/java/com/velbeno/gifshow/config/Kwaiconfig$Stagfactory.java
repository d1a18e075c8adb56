/*
 * Hands Gson the Stag adapters for the cold start share and push config classes. Gson asks create
 * for each type it needs; the raw class is compared by identity, so a match returns a new adapter
 * for that exact class, and subclasses or any other type get null, letting Gson try its next
 * factory.
 */
package com.velbeno.gifshow.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.config.ColdStartPushConfig.PushConfig;
import com.velbeno.gifshow.config.ColdStartPushConfig.ShowPushPeriod;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig;
import com.velbeno.gifshow.config.ColdStartShareConfig.ShareEntryConfig;

/**
 * Serves the cold start share and push configs of this package by exact raw class.
 */
public final class Kwaiconfig$Stagfactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Taking the raw type means a parameterized token still matches by its class alone.
        Class<? super T> rawType = typeToken.getRawType();
        if (rawType == ColdStartShareConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$TypeAdapter(gson);
        }
        if (rawType == ShareConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareConfig$TypeAdapter(gson);
        }
        if (rawType == ShareConfig.SharePrefixConfig.class) {
            // A new model class needs its own branch in this chain, since only exact classes
            // match.
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareConfig$DefaultConfig$TypeAdapter(gson);
        }
        if (rawType == ShareConfig.DownloadPendantShowConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareConfig$DownloadPendantShowConfig$TypeAdapter(gson);
        }
        if (rawType == ShareConfig.MoreChannelShareConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareConfig$MoreConfig$TypeAdapter(gson);
        }
        if (rawType == ShareConfig.AutoPlatformConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareConfig$PlatformConfig$TypeAdapter(gson);
        }
        if (rawType == ShareEntryConfig.class) {
            return (TypeAdapter<T>) new ColdStartShareConfig$ShareReasonTypeConfig$TypeAdapter(gson);
        }
        // The push config adapter asks Gson for its list and map adapters when built, so creating
        // it can call back into the factory chain.
        if (rawType == PushConfig.class) {
            return (TypeAdapter<T>) new ColdStartPushConfig$PushConfig$TypeAdapter(gson);
        }
        if (rawType == ShowPushPeriod.class) {
            return (TypeAdapter<T>) new ColdStartPushConfig$ShowPushPeriod$TypeAdapter(gson);
        }
        // Every other type falls through to Gson's next factory.
        return null;
    }
}
