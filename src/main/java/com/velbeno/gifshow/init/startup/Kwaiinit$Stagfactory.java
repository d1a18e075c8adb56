/*
 * Gson factory that hands out the two custom adapters: ClientDynamicConfig gets the dynamic-config
 * adapter and ReflowInfo gets the reflow adapter. Types are matched by exact raw class, so
 * subclasses are not covered.
 */
package com.velbeno.gifshow.init.startup;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import config.ReflowInfo;
import app.response.ClientDynamicConfig;

public final class Kwaiinit$Stagfactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (rawType == ClientDynamicConfig.class) {
      return (TypeAdapter<T>) new DynamicConfigHotConfig$TypeAdapter(gson);
    }
    if (rawType == ReflowInfo.class) {
      return (TypeAdapter<T>) new CodeRateConfig$TypeAdapter(gson);
    }
    // Returning null tells Gson to try its other factories for every other type.
    return null;
  }
}
