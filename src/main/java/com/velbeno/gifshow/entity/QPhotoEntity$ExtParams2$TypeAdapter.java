/*
 * Converts a QPhotoEntity.ExtParams2, made of four string fields and two int music clip bounds, to
 * and from a JSON object. Three fields use JSON keys that differ from their Java names: activityV2
 * holds activityType, and musicClipBeginMs and musicClipEndMs hold musicClipStartTime and
 * musicClipEndTime. write always emits all six keys, with nulls written explicitly. parseToBean
 * assigns one field per member and hands off or skips keys it does not know.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.ExtParams2}.
 */
public final class QPhotoEntity$ExtParams2$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.ExtParams2> TYPE_TOKEN = TypeToken.get(QPhotoEntity.ExtParams2.class);
  public QPhotoEntity$ExtParams2$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.ExtParams2();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.ExtParams2 object = (QPhotoEntity.ExtParams2) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("stickers");
    if (object.stickers != null) {
      TypeAdapters.STRING.write(writer, object.stickers);
    } else {
      writer.nullValue();
    }
    // The key is activityV2 although the field is activityType; parseToBean matches on the same
    // key.
    writer.name("activityV2");
    if (object.activityType != null) {
      TypeAdapters.STRING.write(writer, object.activityType);
    } else {
      writer.nullValue();
    }
    writer.name("musicClipBeginMs");
    // The two clip bounds are written independently, with no ordering between them enforced here,
    // so {"musicClipBeginMs":500,"musicClipEndMs":200} round-trips unchanged.
    writer.value(object.musicClipStartTime);
    writer.name("musicClipEndMs");
    writer.value(object.musicClipEndTime);
    writer.name("kwaiNow");
    if (object.kwaiNow != null) {
      TypeAdapters.STRING.write(writer, object.kwaiNow);
    } else {
      writer.nullValue();
    }
    writer.name("eoyType");
    if (object.eoyType != null) {
      TypeAdapters.STRING.write(writer, object.eoyType);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.ExtParams2 model = (QPhotoEntity.ExtParams2) srcModel;
    // Reads one member name per call; the switch then consumes exactly that member's value.
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "stickers": {
        String object = TypeAdapters.STRING.read(reader);
        model.stickers = object;
        break;
      }
      case "activityV2": {
        String object = TypeAdapters.STRING.read(reader);
        model.activityType = object;
        break;
      }
      case "musicClipBeginMs": {
        // The current musicClipStartTime is passed as the default to the int read.
        int object = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.musicClipStartTime);
        model.musicClipStartTime = object;
        break;
      }
      case "musicClipEndMs": {
        int object = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.musicClipEndTime);
        model.musicClipEndTime = object;
        break;
      }
      case "kwaiNow": {
        String object = TypeAdapters.STRING.read(reader);
        model.kwaiNow = object;
        break;
      }
      case "eoyType": {
        String object = TypeAdapters.STRING.read(reader);
        model.eoyType = object;
        break;
      }
      // Unknown keys are consumed by the handler or skipped so that parsing of the next member can
      // continue.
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
