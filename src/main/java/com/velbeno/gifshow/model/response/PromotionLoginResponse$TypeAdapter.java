/*
 * Serialises the outer promotion-login response, which holds only a data object. The constructor
 * asks Gson for the adapter matching the data adapter's TYPE_TOKEN. write and parseToBean delegate
 * the data key to that adapter, so all nested fields are governed by it.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

public final class PromotionLoginResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(PromotionLoginResponse.class);
  }

  /**
   * Obtained once from Gson and reused for every read and write of the data key.
   */
  public final TypeAdapter<PromotionLoginResponse.PromotionLoginData> dataAdapter;

  @Override public Object createModel() {
    return new PromotionLoginResponse();
  }

  public PromotionLoginResponse$TypeAdapter(Gson gson) {
    this.dataAdapter = gson.getAdapter(PromotionLoginResponse$Data$TypeAdapter.TYPE_TOKEN);
  }

  @Override public void write(JsonWriter writer, Object value) throws IOException {
    PromotionLoginResponse model = (PromotionLoginResponse)value;
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("data");
    PromotionLoginResponse.PromotionLoginData data = model.data;
    if (data != null) {
      // A present data object is written through the delegate; an absent one is written as JSON
      // null.
      this.dataAdapter.write(writer, data);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override public void parseToBean(JsonReader reader, Object value,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    PromotionLoginResponse instance = (PromotionLoginResponse)value;
    String fieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(fieldName, reader)) {
      return;
    }
    switch (fieldName) {
      case "data": {
        instance.data = this.dataAdapter.read(reader);
        return;
      }
      default:
    }
    // Every other top-level key is handed to the handler or skipped, so extra keys do not stop
    // parsing.
    if (unknownFieldHandler != null) {
      unknownFieldHandler.handleUnknownField(fieldName, reader);
      return;
    }
    reader.skipValue();
  }
}
