/*
 * Reads and writes LoginCredentials as a flat JSON object of four string keys: passToken, sid, and
 * two dotted keys for the API service token and the client salt. The switch matches the dotted
 * keys whole as literal names, not as nested paths, so a JSON object nested under a prefix would
 * not match them. The Gson argument is unused because every field goes through Gson's STRING
 * adapter.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.response.LoginCredentials;

public final class RefreshTokenResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(LoginCredentials.class);
  }

  @Override public Object createModel() {
    return new LoginCredentials();
  }

  public RefreshTokenResponse$TypeAdapter(Gson gson) {
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    LoginCredentials model = (LoginCredentials)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    // All four keys are written in a fixed order, with null for any missing value, so every name
    // appears subject to the writer's null setting.
    writer.beginObject();
    writer.name("passToken");
    String mPassToken = model.mPassToken;
    if (mPassToken != null) {
      TypeAdapters.STRING.write(writer, mPassToken);
    } else {
      writer.nullValue();
    }
    // The key contains a dot and is written as a single literal name, not as a nested object.
    writer.name("kwaipro.api_st");
    String mApiServiceToken = model.mApiServiceToken;
    if (mApiServiceToken != null) {
      TypeAdapters.STRING.write(writer, mApiServiceToken);
    } else {
      writer.nullValue();
    }
    writer.name("kwaipro.api_client_salt");
    String mApiClientSalt = model.mApiClientSalt;
    if (mApiClientSalt != null) {
      TypeAdapters.STRING.write(writer, mApiClientSalt);
    } else {
      writer.nullValue();
    }
    writer.name("sid");
    String mSid = model.mSid;
    if (mSid != null) {
      TypeAdapters.STRING.write(writer, mSid);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // Handles one name per call. An absent key leaves its credential field as the constructor set
    // it, and a JSON null sets the field to null.
    LoginCredentials instance = (LoginCredentials)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "passToken": {
        instance.mPassToken = TypeAdapters.STRING.read(reader);
        return;
      }
      // Must match the written key exactly, including the dot, so that a written object reads back
      // into the same field.
      case "kwaipro.api_st": {
        instance.mApiServiceToken = TypeAdapters.STRING.read(reader);
        return;
      }
      case "kwaipro.api_client_salt": {
        instance.mApiClientSalt = TypeAdapters.STRING.read(reader);
        return;
      }
      case "sid": {
        instance.mSid = TypeAdapters.STRING.read(reader);
        return;
      }
      default:
    }
    // Other keys go to the handler or are skipped.
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.skipValue();
  }
}
