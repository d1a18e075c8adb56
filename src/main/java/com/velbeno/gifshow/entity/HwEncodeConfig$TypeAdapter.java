package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;
import readers.PrimitiveReaders;

public final class HwEncodeConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<HwEncodeConfig> hwEncodeConfigType = TypeToken.get(HwEncodeConfig.class);

  public HwEncodeConfig$TypeAdapter(Gson gson) {}

  @Override
  public Object createModel() {
    return new HwEncodeConfig();
  }

  /**
   * Handles one name per call. The field handler, when present, gets the first chance to consume
   * it.
   */
  @Override
  public void parseToBean(JsonStreamReader reader, Object model, StagTypeAdapter.b_2 fieldHandler) {
    HwEncodeConfig config = (HwEncodeConfig) model;
    String name = reader.nextName();
    if (fieldHandler == null || !fieldHandler.b(name, reader)) {
      switch (name) {
        // The JSON key is spelled "minAligment", matching the field name; write uses the same
        // spelling, so any rename must change both.
        case "minAligment":
          // minAligment and minProfile share one known adapter; minEncodeSpeed uses a different
          // one.
          config.minAligment = KnownTypeAdapters.j.a(reader, config.minAligment);
          break;
        case "minProfile":
          config.minProfile = KnownTypeAdapters.j.a(reader, config.minProfile);
          break;
        case "minEncodeSpeed":
          config.minEncodeSpeed = KnownTypeAdapters.i_2.a(reader, config.minEncodeSpeed);
          break;
        case "supportBenchmarkResult":
          // The current value is passed in alongside the reader.
          config.supportBenchmarkResult = PrimitiveReaders.readBoolean(reader, config.supportBenchmarkResult);
          break;
        // An unknown name goes to the handler if there is one; otherwise its value is skipped so
        // the reader stays aligned.
        default:
          if (fieldHandler != null) {
            fieldHandler.a(name, reader);
            break;
          }
          reader.skipValue();
          break;
      }
    }
  }

  @Override
  public void write(JsonStreamWriter writer, Object model) {
    HwEncodeConfig config = (HwEncodeConfig) model;
    if (config == null) {
      writer.nullValue();
      return;
    }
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
