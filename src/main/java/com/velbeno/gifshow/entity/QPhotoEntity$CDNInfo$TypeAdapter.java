/*
 * Serialises a QPhotoEntity.CDNInfo as a JSON object holding the cdn string and the isFreeTraffic
 * flag, and fills one back member by member. The flag is read through BooleanAdapter.readBoolean
 * rather than a Stag primitive adapter. The field's current value is passed along as the default.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;

import java.io.IOException;

/**
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.CDNInfo}.
 */
public final class QPhotoEntity$CDNInfo$TypeAdapter extends StagTypeAdapter {
  /**
   * Used by the Atlas adapter to fetch the element adapter for its cdnList array.
   */
  public static final TypeToken<QPhotoEntity.CDNInfo> TYPE_TOKEN = TypeToken.get(QPhotoEntity.CDNInfo.class);
  public QPhotoEntity$CDNInfo$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.CDNInfo();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.CDNInfo object = (QPhotoEntity.CDNInfo) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("cdn");
    // A null cdn is written as an explicit JSON null, so the key is always present in the output.
    if (object.mCdn != null) {
      TypeAdapters.STRING.write(writer, object.mCdn);
    } else {
      writer.nullValue();
    }
    writer.name("isFreeTraffic");
    writer.value(object.mIsFreeTraffic);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.CDNInfo model = (QPhotoEntity.CDNInfo) srcModel;
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "cdn": {
        // Gson's string adapter returns null for a JSON null, which clears any earlier cdn value.
        // It reads a JSON number or boolean as its text.
        String object = TypeAdapters.STRING.read(reader);
        model.mCdn = object;
        break;
      }
      case "isFreeTraffic": {
        model.mIsFreeTraffic = BooleanAdapter.readBoolean(reader, model.mIsFreeTraffic);
        break;
      }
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
