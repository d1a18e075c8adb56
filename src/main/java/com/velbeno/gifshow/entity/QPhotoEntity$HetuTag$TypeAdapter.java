/*
 * Serialises a QPhotoEntity.HetuTag, four string fields for a first and second tag and their
 * display texts, under JSON keys that match the field names. write emits all four keys in a fixed
 * order, with JSON null for unset fields. parseToBean fills one field per member through Gson's
 * string adapter. Input keys may arrive in any order, and a key that appears twice leaves the
 * later value in place.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.HetuTag}.
 */
public final class QPhotoEntity$HetuTag$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.HetuTag> TYPE_TOKEN = TypeToken.get(QPhotoEntity.HetuTag.class);
  public QPhotoEntity$HetuTag$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.HetuTag();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.HetuTag object = (QPhotoEntity.HetuTag) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // Every field follows the same pattern, so the written object always has four keys even when
    // all fields are null.
    writer.name("photoTag");
    if (object.photoTag != null) {
      TypeAdapters.STRING.write(writer, object.photoTag);
    } else {
      writer.nullValue();
    }
    writer.name("photoSecondTag");
    if (object.photoSecondTag != null) {
      TypeAdapters.STRING.write(writer, object.photoSecondTag);
    } else {
      writer.nullValue();
    }
    writer.name("photoTagText");
    if (object.photoTagText != null) {
      TypeAdapters.STRING.write(writer, object.photoTagText);
    } else {
      writer.nullValue();
    }
    writer.name("photoSecondTagText");
    if (object.photoSecondTagText != null) {
      TypeAdapters.STRING.write(writer, object.photoSecondTagText);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.HetuTag model = (QPhotoEntity.HetuTag) srcModel;
    final String name = reader.nextName();
    // The unknown-field handler is consulted before the switch and can take over any key, known
    // ones included.
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "photoTag": {
        // A JSON null stores null, and a number or boolean is stored as its text.
        String object = TypeAdapters.STRING.read(reader);
        model.photoTag = object;
        break;
      }
      case "photoSecondTag": {
        String object = TypeAdapters.STRING.read(reader);
        model.photoSecondTag = object;
        break;
      }
      case "photoTagText": {
        String object = TypeAdapters.STRING.read(reader);
        model.photoTagText = object;
        break;
      }
      case "photoSecondTagText": {
        String object = TypeAdapters.STRING.read(reader);
        model.photoSecondTagText = object;
        break;
      }
      // Keys other than the four above are consumed by the handler or skipped, so parsing can
      // continue with the next member.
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
