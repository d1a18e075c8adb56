/*
 * Maps one running-lamp entry, made of three nullable strings (headUrl, text and icon), to and
 * from a JSON object. The data adapter wraps this adapter in a list adapter, so each element of
 * runningLampText passes through write or parseToBean here. No nested adapters are needed, so the
 * Gson argument is unused.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

public final class PromotionLoginResponse$RunningLampConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginRunningLamp> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginRunningLamp.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginRunningLamp();
  }

  public PromotionLoginResponse$RunningLampConfig$TypeAdapter(Gson gson) {
  }

  /**
   * A null entry is written as JSON null rather than as an empty object.
   */
  @Override public void write(JsonWriter writer, Object value) throws IOException {
    PromotionLoginResponse.PromotionLoginRunningLamp model = (PromotionLoginResponse.PromotionLoginRunningLamp)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Each string key is always written, as null when its field is null, and the three keys keep
    // this order.
    writer.name("headUrl");
    String headUrl = model.headUrl;
    if (headUrl != null) {
      TypeAdapters.STRING.write(writer, headUrl);
    } else {
      writer.nullValue();
    }
    writer.name("text");
    String text = model.text;
    if (text != null) {
      TypeAdapters.STRING.write(writer, text);
    } else {
      writer.nullValue();
    }
    writer.name("icon");
    String icon = model.icon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // Fills one field of the entry per call. A key that appears twice keeps the later value, and a
    // key that never appears leaves its field as the constructor set it.
    PromotionLoginResponse.PromotionLoginRunningLamp instance = (PromotionLoginResponse.PromotionLoginRunningLamp)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "headUrl": {
        instance.headUrl = TypeAdapters.STRING.read(reader);
        return;
      }
      case "text": {
        instance.text = TypeAdapters.STRING.read(reader);
        return;
      }
      case "icon": {
        instance.icon = TypeAdapters.STRING.read(reader);
        return;
      }
      default:
    }
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    // skipValue consumes the value whatever its shape, so an unexpected nested object does not
    // break reading of the remaining keys.
    reader.skipValue();
  }
}
