/*
 * Serialises OwnerCount, four int counters fan, follow, photo and like, as a JSON object keyed by
 * the field names, and parses such an object back one member per parseToBean call into the
 * instance createModel returns.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class OwnerCount$TypeAdapter extends StagTypeAdapter {
  /**
   * Type token for OwnerCount, assigned once in the static initialiser below.
   */
  public static final TypeToken<OwnerCount> TYPE_TOKEN;

  static {
    TYPE_TOKEN = TypeToken.get(OwnerCount.class);
  }

  @Override
  public Object createModel() {
    return new OwnerCount();
  }

  public OwnerCount$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    OwnerCount model = (OwnerCount)value;
    // A null model is written as JSON null rather than as an object of zero counts.
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();

    writer.name("fan");
    writer.value(model.fan);
    writer.name("follow");
    writer.value(model.follow);
    writer.name("photo");
    writer.value(model.photo);
    writer.name("like");
    writer.value(model.like);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    OwnerCount model = (OwnerCount)value;
    String field = reader.nextName();
    // An intercepted key ends the call before the switch, leaving the handler to consume its
    // value.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(field,reader)) {
      return;
    }
    switch(field) {
      case "follow":
        // Only keys present in the JSON are touched; any counter the JSON omits keeps the value
        // createModel gave it.
        model.follow = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.follow);
        break;
      case "fan":
        model.fan = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.fan);
        break;
      case "like":
        model.like = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.like);
        break;
      case "photo":
        model.photo = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.photo);
        break;
      default:
      if (unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(field, reader);
      } else {
        // Skipping consumes the unknown value so the next call finds the reader on a name.
        reader.skipValue();
      }
    }
  }
}
