/*
 * Gson factory that returns the HotConfig adapter only when the requested raw type is exactly
 * HotConfig. For any other type it returns null, so Gson keeps looking through its other
 * factories.
 */
package com.dalrario.oversea.platform.kswitch;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import hotconfig.HotConfig;

public final class Kwaiswitch$Stagfactory implements TypeAdapterFactory {

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> stagCompatableType) {
    if (stagCompatableType.getRawType() == HotConfig.class) {
      return (TypeAdapter<T>) new SwitchConfigHotConfig$TypeAdapter(gson);
    }
    return null;
  }
}
