/*
 * Serialises NpsConfigModel, two long values npsId and npsLastTime, as a JSON object whose keys
 * equal the field names, and reads them back one member per parseToBean call into the instance
 * createModel returns.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NpsConfigModel$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(NpsConfigModel.class);
  }

  @Override
  public Object createModel() {
    return new NpsConfigModel();
  }

  public NpsConfigModel$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    NpsConfigModel model = (NpsConfigModel)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();

    writer.name("npsId");
    writer.value(model.npsId);
    writer.name("npsLastTime");
    writer.value(model.npsLastTime);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    NpsConfigModel model = (NpsConfigModel)value;
    String field = reader.nextName();
    // An intercepted key returns at once and never reaches the switch, so the handler must consume
    // its value itself.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(field,reader)) {
      return;
    }
    switch(field) {
      case "npsId":
        // Both members are read as primitive long, the same width that write uses, so values
        // beyond the int range survive a round trip.
        model.npsId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.npsId);
        break;
      case "npsLastTime":
        model.npsLastTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.npsLastTime);
        break;
      default:
      if (unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(field, reader);
      } else {
        // Skipping the value keeps the reader aligned on the next member name.
        reader.skipValue();
      }
    }
  }
}
