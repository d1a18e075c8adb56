/*
 * Reads and writes a QPhotoEntity.CommentTopicInfo, a pair of string fields id and content stored
 * under JSON keys of the same names. write always emits both keys, putting a JSON null in place of
 * a null field. parseToBean assigns one key per call, so {"content":"x"} alone sets content and
 * leaves id as createModel left it.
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
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.CommentTopicInfo}.
 */
public final class QPhotoEntity$CommentTopicInfo$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.CommentTopicInfo> TYPE_TOKEN = TypeToken.get(QPhotoEntity.CommentTopicInfo.class);
  public QPhotoEntity$CommentTopicInfo$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.CommentTopicInfo();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.CommentTopicInfo object = (QPhotoEntity.CommentTopicInfo) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("id");
    // Both string fields follow this pattern: null becomes an explicit JSON null rather than an
    // omitted key.
    if (object.id != null) {
      TypeAdapters.STRING.write(writer, object.id);
    } else {
      writer.nullValue();
    }
    writer.name("content");
    if (object.content != null) {
      TypeAdapters.STRING.write(writer, object.content);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.CommentTopicInfo model = (QPhotoEntity.CommentTopicInfo) srcModel;
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "id": {
        // A JSON number or boolean here is accepted and stored as its text, because Gson's string
        // adapter reads those tokens as strings.
        String object = TypeAdapters.STRING.read(reader);
        model.id = object;
        break;
      }
      case "content": {
        String object = TypeAdapters.STRING.read(reader);
        model.content = object;
        break;
      }
      // Keys other than id and content are consumed by the handler or skipped, keeping the reader
      // aligned.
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
