/*
 * Converts LocationResponse.Location to and from JSON. write emits title, city, address, id,
 * latitude and longitude in that fixed order. parseToBean handles one name per call and dispatches
 * on it, so the key order of the input does not matter. The public static TypeToken lets
 * LocationResponse$TypeAdapter fetch this adapter from Gson for its list. Location has no nested
 * object types, so no other adapters are needed, and the constructor ignores the Gson instance.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LocationResponse$Location$TypeAdapter extends StagTypeAdapter {
  /**
   * Shared token that LocationResponse$TypeAdapter passes to gson.getAdapter to obtain the
   * Location element adapter.
   */
  public static final TypeToken<LocationResponse.Location> locationTypeToken = TypeToken.get(LocationResponse.Location.class);

  @Override
  public Object createModel() {
      return new LocationResponse.Location();
    }

  /**
   * Nothing is resolved here because every field is either a String or a primitive.
   */
  public LocationResponse$Location$TypeAdapter(Gson ignored) {

  }

  @Override
  public void write(JsonWriter jsonWriter, Object src) throws IOException {
    LocationResponse.Location model = (LocationResponse.Location) src;
    if (model == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("title");
      String tmpModel_mTitle = model.mTitle;
      // Null strings are written as explicit JSON nulls, so every key appears in the output.
      if (tmpModel_mTitle != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpModel_mTitle);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("city");
      String tmpModel_mCity = model.mCity;
      if (tmpModel_mCity != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpModel_mCity);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("address");
      String tmpModel_mAddress = model.mAddress;
      if (tmpModel_mAddress != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpModel_mAddress);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("id");
      long tmpModel_mId = model.mId;
      // id, latitude and longitude are primitives and are always written; a location that was
      // never filled in writes 0 for each. JsonWriter.value(double) throws for NaN or infinite
      // values unless the writer is lenient.
      jsonWriter.value(tmpModel_mId);
      jsonWriter.name("latitude");
      double tmpModel_latitude = model.latitude;
      jsonWriter.value(tmpModel_latitude);
      jsonWriter.name("longitude");
      double tmpModel_longitude = model.longitude;
      jsonWriter.value(tmpModel_longitude);
      jsonWriter.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object src, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LocationResponse.Location model = (LocationResponse.Location) src;
    String identifier = jsonReader.nextName();
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(identifier, jsonReader)) {
      Objects.requireNonNull(identifier);
      // The order of the cases is unrelated to the write order, because each call matches exactly
      // one name.
      switch (identifier) {
        case "latitude":
          model.latitude =
              KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader, model.latitude);
          return;
        case "address":
          model.mAddress = TypeAdapters.STRING.read(jsonReader);
          return;
        case "id":
          model.mId =
              KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mId);
          return;
        case "city":
          model.mCity = TypeAdapters.STRING.read(jsonReader);
          return;
        case "title":
          model.mTitle = TypeAdapters.STRING.read(jsonReader);
          return;
        case "longitude":
          model.longitude =
              KnownTypeAdapters.PrimitiveDoubleTypeAdapter.read(jsonReader, model.longitude);
          return;
        // An unknown name goes to the handler when one exists; otherwise its value is skipped to
        // keep the reader aligned.
        default:
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(identifier, jsonReader);
          } else {
            jsonReader.skipValue();
            return;
          }
      }
    }
  }
}
