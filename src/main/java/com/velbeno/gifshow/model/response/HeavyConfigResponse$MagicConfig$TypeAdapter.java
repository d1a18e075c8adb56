/*
 * Converts the magic config model to a JSON object with two string keys and back. The JSON names
 * differ from the Java fields: pic holds mMagicUrl and magicId holds mMagicId. Writing emits both
 * keys every time, with null values as explicit nulls. parseToBean reads one key per call and
 * hands unrecognised keys to the handler or skips them.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.MagicConfig;

import java.io.IOException;

public final class HeavyConfigResponse$MagicConfig$TypeAdapter extends StagTypeAdapter<MagicConfig> {
  static {
    TypeToken.get(MagicConfig.class);
  }

  @Override
  public MagicConfig createModel() {
    return new MagicConfig();
  }

  public HeavyConfigResponse$MagicConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, MagicConfig model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("pic");
    if (model.mMagicUrl != null) {
      TypeAdapters.STRING.write(out, model.mMagicUrl);
    }
    else {
      out.nullValue();
    }
    out.name("magicId");
    if (model.mMagicId != null) {
      TypeAdapters.STRING.write(out, model.mMagicId);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, MagicConfig model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        // Example: {"pic":"a.png","magicId":"7"} over two calls sets mMagicUrl to "a.png" and
        // mMagicId to "7". A bare JSON number such as 7 also arrives as the string "7" through
        // Gson's string adapter.
        case "pic":
          model.mMagicUrl = TypeAdapters.STRING.read(reader);
          break;
        case "magicId":
          model.mMagicId = TypeAdapters.STRING.read(reader);
          break;
        default:
          if (handler != null) {
            handler.handleUnknownField(fieldName, reader);
          }
          else {
            reader.skipValue();
          }
          break;
      }
    }
  }
}
