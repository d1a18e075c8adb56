/*
 * Converts the camera bubble model to and from a JSON object with four string keys, such as type
 * and text. A Gson instance builds it, and the parent config adapter looks it up through the
 * public type token. Writing emits every key in a fixed order. parseToBean takes one name and its
 * value per call, so keys may arrive in any order, and an unknown key goes to the handler or is
 * skipped.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.CameraBubble;

import java.io.IOException;

public final class HeavyConfigResponse$CameraBubble$TypeAdapter extends StagTypeAdapter<CameraBubble> {
  /**
   * The parent config adapter passes this token to Gson.getAdapter to get the adapter for its
   * cameraBubble value.
   */
  public static final TypeToken<CameraBubble> typeToken = TypeToken.get(CameraBubble.class);

  @Override
  public CameraBubble createModel() {
    return new CameraBubble();
  }

  public HeavyConfigResponse$CameraBubble$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, CameraBubble model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("type");
    // A null field is written as an explicit null after its name, so the key is always emitted.
    // Whether the pair survives in the output depends on the writer's null setting.
    if (model.mType != null) {
      TypeAdapters.STRING.write(out, model.mType);
    }
    else {
      out.nullValue();
    }
    out.name("text");
    if (model.mText != null) {
      TypeAdapters.STRING.write(out, model.mText);
    }
    else {
      out.nullValue();
    }
    out.name("picUrl");
    if (model.mPicUrl != null) {
      TypeAdapters.STRING.write(out, model.mPicUrl);
    }
    else {
      out.nullValue();
    }
    out.name("kwaiUrl");
    if (model.mKwaiUrl != null) {
      TypeAdapters.STRING.write(out, model.mKwaiUrl);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, CameraBubble model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    // When interceptField returns true, the handler has already dealt with the value, so the
    // switch is bypassed.
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        case "picUrl":
          model.mPicUrl = TypeAdapters.STRING.read(reader);
          break;
        case "kwaiUrl":
          model.mKwaiUrl = TypeAdapters.STRING.read(reader);
          break;
        case "text":
          model.mText = TypeAdapters.STRING.read(reader);
          break;
        case "type":
          model.mType = TypeAdapters.STRING.read(reader);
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
