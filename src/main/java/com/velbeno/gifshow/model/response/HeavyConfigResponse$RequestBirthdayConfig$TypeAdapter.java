/*
 * Serializes the birthday requirement model as a JSON object with a single boolean key,
 * birthdayRequired, mapped to the boxed field mNeedRequiredBirthday. The parent config adapter
 * gets it through the public type token for its register key.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.response.HeavyConfigResponse.RequestBirthdayConfig;

import java.io.IOException;

public final class HeavyConfigResponse$RequestBirthdayConfig$TypeAdapter extends StagTypeAdapter<RequestBirthdayConfig> {
  public static final TypeToken<RequestBirthdayConfig> typeToken = TypeToken.get(RequestBirthdayConfig.class);

  @Override
  public RequestBirthdayConfig createModel() {
    return new RequestBirthdayConfig();
  }

  public HeavyConfigResponse$RequestBirthdayConfig$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter out, RequestBirthdayConfig model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }

    out.beginObject();
    out.name("birthdayRequired");
    // The field is a boxed Boolean, so three states survive a round trip: true, false and null.
    // Null is written as an explicit JSON null.
    if (model.mNeedRequiredBirthday != null) {
      TypeAdapters.BOOLEAN.write(out, model.mNeedRequiredBirthday);
    }
    else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, RequestBirthdayConfig model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String fieldName = reader.nextName();
    if (handler == null || !handler.interceptField(fieldName, reader)) {
      switch (fieldName) {
        case "birthdayRequired":
          // Gson's boolean adapter returns null for a JSON null and parses a string token, so a
          // quoted "true" also sets true and any other string gives false.
          model.mNeedRequiredBirthday = TypeAdapters.BOOLEAN.read(reader);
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
