/*
 * Gson factory that supplies the two adapters in this package: FrogPerfOption$TypeAdapter for
 * ApmMetric and FrogPerfFlag$TypeAdapter for ApmPerfConfig. Each call to create builds a new
 * adapter instance.
 */
package com.kwai.frog.game.ztminigame.perf;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import apm.ApmMetric;
import apm.ApmPerfConfig;

public final class Frogsdk$Stagfactory implements TypeAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // Matching uses exact class identity, so subclasses of either type are not handled. Returning
    // null for any other type lets Gson fall through to its other factories.
    if (rawType == ApmMetric.class) {
      return (TypeAdapter<T>) new FrogPerfOption$TypeAdapter(gson);
    } else if (rawType == ApmPerfConfig.class) {
      return (TypeAdapter<T>) new FrogPerfFlag$TypeAdapter(gson);
    }
    return null;
  }
}
