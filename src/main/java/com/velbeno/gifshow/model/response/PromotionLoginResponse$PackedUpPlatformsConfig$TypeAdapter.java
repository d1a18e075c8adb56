/*
 * Maps the packed-up platforms config, a text-colour string and a float text size, to and from
 * JSON. The size is stored in the field texSize but travels under the key textSize, and both
 * directions use that key. Like the other leaf adapters here, it builds no nested adapters and
 * ignores its Gson argument.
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

public final class PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<PromotionLoginResponse.PromotionLoginPlatformsConfig> TYPE_TOKEN = TypeToken.get(PromotionLoginResponse.PromotionLoginPlatformsConfig.class);

  @Override public Object createModel() {
    return new PromotionLoginResponse.PromotionLoginPlatformsConfig();
  }

  public PromotionLoginResponse$PackedUpPlatformsConfig$TypeAdapter(Gson gson) {
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    PromotionLoginResponse.PromotionLoginPlatformsConfig model = (PromotionLoginResponse.PromotionLoginPlatformsConfig)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("textColor");
    String textColor = model.textColor;
    if (textColor != null) {
      TypeAdapters.STRING.write(writer, textColor);
    } else {
      writer.nullValue();
    }
    writer.name("textSize");
    // Written as a JSON number with no null branch, so texSize always produces a value, even when
    // it was never set.
    writer.value(model.texSize);
    writer.endObject();
  }

  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    PromotionLoginResponse.PromotionLoginPlatformsConfig instance = (PromotionLoginResponse.PromotionLoginPlatformsConfig)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "textColor": {
        instance.textColor = TypeAdapters.STRING.read(reader);
        return;
      }
      case "textSize": {
        // Passes the current texSize along with the reader. For example, textSize 14 in the JSON
        // stores 14.0f.
        instance.texSize = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, instance.texSize);
        return;
      }
      default:
    }
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    // Anything other than the two known keys is passed to the handler or discarded.
    reader.skipValue();
  }
}
