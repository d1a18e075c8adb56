/*
 * Converts the photo MV config to and from JSON with one boolean key, "entranceIsOpen". The
 * constructor keeps no adapters, because the only field is a primitive read through
 * BooleanAdapter. parseToBean consumes one name and value per call, and write always emits the
 * key, since a primitive boolean cannot be null.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class HotStartConfigResponse$PhotoMvConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<HotStartConfigResponse.PhotoMvConfig> modelToken = TypeToken.get(HotStartConfigResponse.PhotoMvConfig.class);

  public HotStartConfigResponse$PhotoMvConfig$TypeAdapter(Gson gson) {

  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader reader, Object model,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    HotStartConfigResponse.PhotoMvConfig bean = (HotStartConfigResponse.PhotoMvConfig) model;

    String hash = reader.nextName();

    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(hash, reader)) {
      switch (hash) {
        case "entranceIsOpen": {
          try {
            // The current value of entranceIsOpen is passed to readBoolean along with the reader.
            // Any Throwable from the read is dropped, and the field stays as it was.
            bean.entranceIsOpen = BooleanAdapter.readBoolean(reader, bean.entranceIsOpen);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        default: {
          // 未知字段
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(hash, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HotStartConfigResponse.PhotoMvConfig bean = (HotStartConfigResponse.PhotoMvConfig) model;
    
    // A null bean is written as JSON null, and no object is opened.
    if (bean == null) {
      writer.nullValue();
      return;
    }
    
    writer.beginObject();

    writer.name("entranceIsOpen");
    writer.value(bean.entranceIsOpen);

    writer.endObject();
    
  }

  @Override
  public Object createModel() {
    return new HotStartConfigResponse.PhotoMvConfig();
  }
}
