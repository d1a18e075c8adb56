/*
 * Maps a QPhotoEntity.AtlasCoverSize to a two-member JSON object with the short keys w and h, both
 * floats. write emits the object, and parseToBean fills a model from createModel one member per
 * call. For {"w":720,"h":1280}, two calls set mWidth to 720.0 and mHeight to 1280.0.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.AtlasCoverSize}.
 */
public final class QPhotoEntity$AtlasCoverSize$TypeAdapter extends StagTypeAdapter {
  /**
   * Public token that the Atlas adapter hands to Gson to obtain the element adapter for its size
   * array.
   */
  public static final TypeToken<QPhotoEntity.AtlasCoverSize> TYPE_TOKEN = TypeToken.get(QPhotoEntity.AtlasCoverSize.class);
  public QPhotoEntity$AtlasCoverSize$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.AtlasCoverSize();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.AtlasCoverSize object = (QPhotoEntity.AtlasCoverSize) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("w");
    // Floats go through JsonWriter's floating-point overload, so a NaN or infinite width or height
    // throws unless the writer is lenient.
    writer.value(object.mWidth);
    writer.name("h");
    writer.value(object.mHeight);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.AtlasCoverSize model = (QPhotoEntity.AtlasCoverSize) srcModel;
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "w": {
        model.mWidth = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, model.mWidth);
        break;
      }
      case "h": {
        model.mHeight = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, model.mHeight);
        break;
      }
      // Any other key is handed to the handler or skipped, so the reader stays positioned on the
      // next member.
      default: {
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(name, reader);
        } else {
          reader.skipValue();
        }
        break;
      }
    }
  }
}
