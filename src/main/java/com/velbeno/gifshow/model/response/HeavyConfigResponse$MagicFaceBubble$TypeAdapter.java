/*
 * Reads and writes the magic face bubble model as a JSON object holding three ints and one string,
 * with JSON keys equal to the Java field names. The int fields are primitives, so write always
 * emits a number for them, while bubbleText may be written as null. parseToBean handles one name
 * per call and sends the ints through stag's primitive int reader.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.MagicFaceBubble;

import java.io.IOException;

public final class HeavyConfigResponse$MagicFaceBubble$TypeAdapter extends StagTypeAdapter<MagicFaceBubble> {
  static {
    TypeToken.get(MagicFaceBubble.class);
  }

  @Override
  public MagicFaceBubble createModel() {
    return new MagicFaceBubble();
  }

  public HeavyConfigResponse$MagicFaceBubble$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, MagicFaceBubble model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("newestMagicFaceId");
    // out.value writes the int as a number. There is no null branch because a primitive int cannot
    // be null, so a model left at its defaults writes 0 for each int.
    out.value(model.newestMagicFaceId);
    out.name("bubbleCheckInterval");
    out.value(model.bubbleCheckInterval);
    out.name("bubbleText");
    if (model.bubbleText != null) {
      TypeAdapters.STRING.write(out, model.bubbleText);
    }
    else {
      out.nullValue();
    }
    out.name("newestTabId");
    out.value(model.newestTabId);
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, MagicFaceBubble model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        case "bubbleCheckInterval":
          // The field's current value is passed in along with the reader. A key absent from the
          // input leaves its field untouched, which for a fresh model means 0.
          model.bubbleCheckInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.bubbleCheckInterval);
          break;
        case "newestMagicFaceId":
          model.newestMagicFaceId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.newestMagicFaceId);
          break;
        case "newestTabId":
          model.newestTabId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.newestTabId);
          break;
        case "bubbleText":
          model.bubbleText = TypeAdapters.STRING.read(reader);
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
