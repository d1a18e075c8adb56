/*
 * Gson factory that supplies this package's hand-written adapters for three model types; the raw
 * class must equal one of them exactly.
 */
package com.velbeno.gifshow.model.product;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import garsabex.HomeMagicStatus;
import garsabex.LocalizedCdnUrls;

public final class Bean$Stagfactory implements TypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {

    final Class<? super T> rawType = type.getRawType();

    if (rawType == HomeMagicStatus.class) {
      return (TypeAdapter<T>) new ProductEntryPreferenceObject$TypeAdapter(gson);
    }
    if (rawType == LocalizedCdnUrls.class) {
      return (TypeAdapter<T>) new HomeMagicImg$TypeAdapter(gson);
    }
    if (rawType == HomeMagic.class) {
      return (TypeAdapter<T>) new HomeMagic$TypeAdapter(gson);
    }

    // Returning null lets Gson try its other factories, and subclasses of these types also land
    // here because the checks use ==.
    return null;
  }
}
