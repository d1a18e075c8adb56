/*
 * Supplies Gson with an adapter for SlideDispatchConfig alone, built as
 * SlideDispatchSmartV2Config$TypeAdapter. For any other type it returns null, so Gson falls back
 * to its other factories.
 */
package com.velbeno.gifshow.model.scheduler;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import dispatch.SlideDispatchConfig;

/** Stag type adapter factory. */
public final class Bean$Stagfactory implements TypeAdapterFactory {

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (type.getRawType() == SlideDispatchConfig.class) {
      return (TypeAdapter<T>)
          new SlideDispatchSmartV2Config$TypeAdapter(gson);
    }
    return null;
  }
}
