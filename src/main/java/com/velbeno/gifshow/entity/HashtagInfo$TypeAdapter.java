/*
 * Converts HashtagInfo to and from JSON under the keys id, tag and position. The nested position
 * is handed to a Position adapter obtained from the Gson instance. StagTypeAdapter builds the bean
 * through createModel and calls parseToBean once for each field name, while write emits the whole
 * object.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class HashtagInfo$TypeAdapter extends StagTypeAdapter {
  public final TypeAdapter<Position> positionAdapter;

  static {
    TypeToken.get(HashtagInfo.class);
  }

  public HashtagInfo$TypeAdapter(Gson gson) {
    // Looked up once per adapter instance, so every parse and write of position reuses the same
    // Position adapter.
    this.positionAdapter = gson.getAdapter(Position$TypeAdapter.typeToken);
  }

  @Override
  public Object createModel() {
    return new HashtagInfo();
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
    HashtagInfo info = (HashtagInfo) model;
    String name = reader.nextName();
    // An unknown-field handler gets the first chance at every name; when it intercepts one, this
    // adapter neither reads nor skips that value.
    if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
      switch (name) {
        case "id":
          // The current id is passed as the second argument to the primitive long reader, which
          // returns the value stored into id.
          info.id = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, info.id);
          break;
        case "tag":
          info.tag = TypeAdapters.STRING.read(reader);
          break;
        case "position":
          info.mPosition = this.positionAdapter.read(reader);
          break;
        // An unrecognised key must still have its value consumed, either by the handler or by
        // skipValue, or the reader would be left in the middle of a value when the next name is
        // read.
        default:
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
    HashtagInfo info = (HashtagInfo) model;
    if (info == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("id");
    writer.value(info.id);
    writer.name("tag");
    String tag = info.tag;
    // A null tag or position is written as an explicit JSON null after its name rather than left
    // out, so the object always lists id, tag and position in that order.
    if (tag != null) {
      TypeAdapters.STRING.write(writer, tag);
    } else {
      writer.nullValue();
    }
    writer.name("position");
    Position position = info.mPosition;
    if (position != null) {
      this.positionAdapter.write(writer, position);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }
}
