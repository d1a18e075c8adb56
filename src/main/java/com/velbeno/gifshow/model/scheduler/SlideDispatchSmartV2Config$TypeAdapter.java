/*
 * Reads and writes SlideDispatchConfig as a JSON object with four fields: enableOpt,
 * freezeFrameLimit, cpuRateThreshold and smoothStateMin. createModel supplies a fresh config for
 * reading. Each parseToBean call consumes one field name and then its value, passing the field's
 * current value to the read helper. write always emits the same four names in a fixed order.
 */
package com.velbeno.gifshow.model.scheduler;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import dispatch.SlideDispatchConfig;

import app.util7.BooleanAdapter;

public final class SlideDispatchSmartV2Config$TypeAdapter extends StagTypeAdapter {
  private static final TypeToken<SlideDispatchConfig> TYPE_TOKEN =
      TypeToken.get(SlideDispatchConfig.class);

  public SlideDispatchSmartV2Config$TypeAdapter(Gson gson) {}

  @Override
  public Object createModel() {
    return new SlideDispatchConfig();
  }

  /** SlideDispatchConfig to json writer */
  @Override
  public void write(JsonWriter writer, Object source) throws IOException {
    SlideDispatchConfig object = (SlideDispatchConfig) source;
    // A null config is written as JSON null rather than an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("enableOpt");
    writer.value(object.enableOpt);
    writer.name("freezeFrameLimit");
    writer.value(object.freezeFrameLimit);
    writer.name("cpuRateThreshold");
    writer.value(object.cpuRateThreshold);
    writer.name("smoothStateMin");
    writer.value(object.smoothStateMin);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object source, StagTypeAdapter.UnknownFieldHandler unknown) throws IOException {
    SlideDispatchConfig object = (SlideDispatchConfig) source;
    String name = reader.nextName();
    // When the handler intercepts a name, the method returns at once and leaves the object
    // unchanged for that field.
    if (unknown != null && unknown.interceptField(name, reader)) {
      return;
    }
    switch (name) {
      case "enableOpt":
        object.enableOpt = BooleanAdapter.readBoolean(reader, object.enableOpt);
        break;
      case "freezeFrameLimit":
        object.freezeFrameLimit = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, object.freezeFrameLimit);
        break;
      case "cpuRateThreshold":
        object.cpuRateThreshold = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, object.cpuRateThreshold);
        break;
      case "smoothStateMin":
        object.smoothStateMin = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, object.smoothStateMin);
        break;
      default:
        // unknown field: hand it to the handler, otherwise skip its value
        if (unknown != null) {
          unknown.handleUnknownField(name, reader);
        } else {
          // After nextName a JsonReader must consume a value, so skipping keeps the reader
          // positioned at the next name.
          reader.skipValue();
        }
        break;
    }
  }
}
