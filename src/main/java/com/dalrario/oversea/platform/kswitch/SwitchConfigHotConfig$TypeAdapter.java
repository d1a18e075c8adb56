/*
 * Gson adapter for HotConfig built on StagTypeAdapter. createModel supplies an empty HotConfig,
 * write emits either JSON null or an empty object, and parseToBean maps no field at all.
 */
package com.dalrario.oversea.platform.kswitch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import hotconfig.HotConfig;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SwitchConfigHotConfig$TypeAdapter extends StagTypeAdapter<HotConfig> {
  static {
    TypeToken.get(HotConfig.class);
  }

  @Override
  public HotConfig createModel() {
    return new HotConfig();
  }

  public SwitchConfigHotConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, HotConfig model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();

    out.endObject();
  }

  /**
   * Each call consumes one property name, and the unknown-field handler may claim it first.
   * Otherwise every name falls to the default branch, so for {"a":1} the value 1 goes to the
   * handler or is skipped.
   */
  @Override
  public void parseToBean(JsonReader in, HotConfig model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler)
      throws IOException {
    String nextName = in.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(nextName, in)) {
      return;
    }
    switch (nextName) {
      default:
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(nextName, in);
        } else {
          in.skipValue();
        }
    }
  }
}
