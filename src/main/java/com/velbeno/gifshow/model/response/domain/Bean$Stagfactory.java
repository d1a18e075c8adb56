/*
 * Gson factory that returns a new Stag adapter for WebDomains, ThirdWebHosts or BackupWebHosts,
 * matched by exact raw class, so subclasses get no adapter from here.
 */
package com.velbeno.gifshow.model.response.domain;

import com.google.gson.reflect.TypeToken;

import hosts.BackupWebHosts;
import hosts.ThirdWebHosts;
import hosts.WebDomains;

final public class Bean$Stagfactory implements com.google.gson.TypeAdapterFactory  {
  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (rawType == WebDomains.class) {
      return (com.google.gson.TypeAdapter<T>) new WebDomains$TypeAdapter(gson);
    }
    if (rawType == ThirdWebHosts.class) {
      return (com.google.gson.TypeAdapter<T>) new ThirdWebHosts$TypeAdapter(gson);
    }
    if (rawType == BackupWebHosts.class) {
      return (com.google.gson.TypeAdapter<T>) new BackupWebHosts$TypeAdapter(gson);
    }
    // Returning null tells Gson this factory does not handle the type, so other factories are
    // tried.
    return null;
  }
}
