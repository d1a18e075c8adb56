/*
 * Maps a login-channel background, made of a string stroke colour and two floats (corner and
 * strokeWidth), to and from a three-key JSON object. No nested adapters are needed, so the
 * constructor ignores the Gson instance. TYPE_TOKEN is how the data adapter requests this type
 * from Gson.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

public final class PromotionLoginResponse$LoginChannelBg$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginChannelBg> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginChannelBg.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginChannelBg();
  }

  public PromotionLoginResponse$LoginChannelBg$TypeAdapter(Gson gson) {
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    PromotionLoginResponse.PromotionLoginChannelBg model = (PromotionLoginResponse.PromotionLoginChannelBg)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("strokeColor");
    String strokeColor = model.strokeColor;
    if (strokeColor != null) {
      TypeAdapters.STRING.write(writer, strokeColor);
    } else {
      writer.nullValue();
    }
    writer.name("corner");
    // Floats have no null branch. A NaN or infinite value makes the writer throw unless the writer
    // is lenient.
    writer.value(model.corner);
    writer.name("strokeWidth");
    writer.value(model.strokeWidth);
    writer.endObject();
  }

  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    PromotionLoginResponse.PromotionLoginChannelBg instance = (PromotionLoginResponse.PromotionLoginChannelBg)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "strokeColor": {
        instance.strokeColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "corner": {
        // Reads through Stag's primitive float adapter, passing the current field value along with
        // the reader. A JSON number such as 8 is stored as 8.0f.
        instance.corner = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.corner);
        return;
      }
      case "strokeWidth": {
        instance.strokeWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.strokeWidth);
        return;
      }
      default:
    }
    // An unknown key goes to the handler or is skipped, leaving the three fields untouched.
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.skipValue();
  }
}
