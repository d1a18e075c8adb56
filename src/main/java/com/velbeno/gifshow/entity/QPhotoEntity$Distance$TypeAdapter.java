/*
 * Converts a QPhotoEntity.Distance to JSON and back: a location type string, a double distance, an
 * int distanceExp, and the province and city strings. write emits all five keys in a fixed order,
 * with nulls written explicitly. parseToBean sets one field for each member it is given, reading
 * numbers through Stag's primitive adapters with the field's current value as the default. Fields
 * absent from the input keep the values createModel gave them.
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
 * Type Adapter for {@link com.velbeno.gifshow.entity.QPhotoEntity.Distance}.
 */
public final class QPhotoEntity$Distance$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<QPhotoEntity.Distance> TYPE_TOKEN = TypeToken.get(QPhotoEntity.Distance.class);
  public QPhotoEntity$Distance$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new QPhotoEntity.Distance();
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    QPhotoEntity.Distance object = (QPhotoEntity.Distance) model;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("locationType");
    if (object.mLocationType != null) {
      TypeAdapters.STRING.write(writer, object.mLocationType);
    } else {
      writer.nullValue();
    }
    writer.name("distance");
    // The floating-point overload of JsonWriter.value throws for a NaN or infinite distance unless
    // the writer is lenient.
    writer.value(object.mDistance);
    writer.name("province");
    if (object.mProvince != null) {
      TypeAdapters.STRING.write(writer, object.mProvince);
    } else {
      writer.nullValue();
    }
    writer.name("distanceExp");
    writer.value(object.mDistanceExp);
    writer.name("city");
    if (object.mCity != null) {
      TypeAdapters.STRING.write(writer, object.mCity);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object srcModel,
                              UnknownFieldHandler unknownFieldHandler) throws IOException {
    QPhotoEntity.Distance model = (QPhotoEntity.Distance) srcModel;
    // One member per call: the name is read here, and the matching case must consume exactly its
    // value.
    final String name = reader.nextName();
    if (unknownFieldHandler != null) {
      if (unknownFieldHandler.interceptField(name, reader)) {
        return;
      }
    }
    switch (name) {
      case "locationType": {
        String object = TypeAdapters.STRING.read(reader);
        model.mLocationType = object;
        break;
      }
      case "distance": {
        // Read into a local first and then assigned; the current mDistance goes in as the default.
        double object = KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(reader, model.mDistance);
        model.mDistance = object;
        break;
      }
      case "province": {
        String object = TypeAdapters.STRING.read(reader);
        model.mProvince = object;
        break;
      }
      case "distanceExp": {
        int object = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDistanceExp);
        model.mDistanceExp = object;
        break;
      }
      case "city": {
        String object = TypeAdapters.STRING.read(reader);
        model.mCity = object;
        break;
      }
      // Unknown keys are consumed by the handler or skipped, so the next call starts on a member
      // name.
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
