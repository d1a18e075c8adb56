/*
 * Maps HwEncodeConfig to and from JSON with four primitive settings: minAligment, minProfile,
 * minEncodeSpeed and supportBenchmarkResult. The public type token lets other code ask Gson for
 * this type. StagTypeAdapter drives parsing by creating the bean and calling parseToBean once per
 * name.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class HwEncodeConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<HwEncodeConfig> hwEncodeConfigType = TypeToken.get(HwEncodeConfig.class);

  public HwEncodeConfig$TypeAdapter(Gson gson) {}

  @Override
  public Object createModel() {
    return new HwEncodeConfig();
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
    HwEncodeConfig config = (HwEncodeConfig) model;
    String name = reader.nextName();
    if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
      // Matching is by key, so the JSON may list fields in any order. Each read passes the field's
      // current value as the second argument and stores the result back.
      switch (name) {
        case "minAligment":
          config.minAligment = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.minAligment);
          break;
        case "minProfile":
          config.minProfile = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.minProfile);
          break;
        case "minEncodeSpeed":
          config.minEncodeSpeed = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, config.minEncodeSpeed);
          break;
        case "supportBenchmarkResult":
          config.supportBenchmarkResult = BooleanAdapter.readBoolean(reader, config.supportBenchmarkResult);
          break;
        default:
          // An unknown key goes to the handler when present; otherwise skipValue consumes it so
          // the reader sits on the next name.
          if (fieldHandler != null) {
            fieldHandler.handleUnknownField(name, reader);
            break;
          }
          reader.skipValue();
          break;
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HwEncodeConfig config = (HwEncodeConfig) model;
    if (config == null) {
      writer.nullValue();
      return;
    }
    // The write order differs from the switch above, which does no harm since reading matches by
    // name. All four fields are primitives, so there is no null branch. A NaN or infinite
    // minEncodeSpeed makes JsonWriter throw unless the writer is lenient.
    writer.beginObject();
    writer.name("minEncodeSpeed");
    writer.value(config.minEncodeSpeed);
    writer.name("minProfile");
    writer.value(config.minProfile);
    writer.name("minAligment");
    writer.value(config.minAligment);
    writer.name("supportBenchmarkResult");
    writer.value(config.supportBenchmarkResult);
    writer.endObject();
  }
}
