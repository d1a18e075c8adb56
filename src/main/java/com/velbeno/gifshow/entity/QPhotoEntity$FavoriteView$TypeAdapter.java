/*
 * Maps a QPhotoEntity.FavoriteView, a favourite flag and a favourite count, to the JSON keys favor
 * and favorCount and back. write always emits both keys. parseToBean assigns one per call, reading
 * the flag with BooleanAdapter.readBoolean and the count with Stag's long adapter, each given the
 * field's current value as the default.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.FavoriteView}.
 */
public final class QPhotoEntity$FavoriteView$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.FavoriteView> TYPE_TOKEN = TypeToken.get(QPhotoEntity.FavoriteView.class);
  public QPhotoEntity$FavoriteView$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.FavoriteView();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.FavoriteView object = (QPhotoEntity.FavoriteView) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // The JSON key favor maps to the field isFavor.
    writer.name("favor");
    writer.value(object.isFavor);
    writer.name("favorCount");
    writer.value(object.favorCount);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.FavoriteView model = (QPhotoEntity.FavoriteView) srcModel;
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "favor": {
        model.isFavor = BooleanAdapter.readBoolean(reader, model.isFavor);
        break;
      }
      case "favorCount": {
        // The count is read as a long, so a value such as 3000000000, beyond the int range, is
        // accepted.
        long object = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.favorCount);
        model.favorCount = object;
        break;
      }
      // Any other key goes to the handler or is skipped, so the reader stays aligned.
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
