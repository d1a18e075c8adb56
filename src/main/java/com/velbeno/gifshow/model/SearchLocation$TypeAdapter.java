/*
 * Converts a LocationInfo to and from a JSON object with two long-valued keys, locationId and
 * photoCount, and five string keys. write emits the keys in a fixed order and writes null for any
 * missing string. parseToBean reads one name and updates only the matching field. The switch lists
 * its cases in a different order from write, which has no effect because matching is by key
 * string.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.model3.LocationInfo;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SearchLocation$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(LocationInfo.class);
  }

  public SearchLocation$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new LocationInfo();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    LocationInfo model = (LocationInfo) obj;
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // locationId
    writer.name("locationId");
    // The id and the count go straight to JsonWriter.value with no null branch, so both keys are
    // always present.
    writer.value(model.mLocationId);
    // photoCount
    writer.name("photoCount");
    writer.value(model.mPhotoCount);
    // geoDesc
    writer.name("geoDesc");
    // Each string is null-checked before it reaches STRING, which keeps the key in the output with
    // a JSON null value.
    String geoDesc = model.mGeoDesc;
    if (geoDesc != null) {
      TypeAdapters.STRING.write(writer, geoDesc);
    } else {
      writer.nullValue();
    }
    // icon
    writer.name("icon");
    String icon = model.mIcon;
    if (icon != null) {
      TypeAdapters.STRING.write(writer, icon);
    } else {
      writer.nullValue();
    }
    // geoDescHighlight
    writer.name("geoDescHighlight");
    String geoDescHighlight = model.mGeoDescHighlight;
    if (geoDescHighlight != null) {
      TypeAdapters.STRING.write(writer, geoDescHighlight);
    } else {
      writer.nullValue();
    }
    // location
    writer.name("location");
    String location = model.mLocation;
    if (location != null) {
      TypeAdapters.STRING.write(writer, location);
    } else {
      writer.nullValue();
    }
    // locationHighlight
    writer.name("locationHighlight");
    String locationHighlight = model.mLocationHighlight;
    if (locationHighlight != null) {
      TypeAdapters.STRING.write(writer, locationHighlight);
    } else {
      writer.nullValue();
    }
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    LocationInfo model = (LocationInfo) obj;
     // Consumes one property name, so the reader must be positioned on a name inside an object.
     String key=reader.nextName();
    // When the handler intercepts the key, it owns the value and no field is assigned.
    if (handler == null || !handler.interceptField(key, reader)) {
      switch (key) {
        case "photoCount": {
          // Read through Stag's primitive long reader with the current mPhotoCount passed in; for
          // example, a JSON 12 sets the count to 12.
          model.mPhotoCount=KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mPhotoCount);
        }
        return;
        case "geoDesc": {
          model.mGeoDesc=TypeAdapters.STRING.read(reader);
        }
        return;
        case "icon": {
          model.mIcon=TypeAdapters.STRING.read(reader);
        }
        return;
        case "geoDescHighlight": {
          model.mGeoDescHighlight=TypeAdapters.STRING.read(reader);
        }
        return;
        case "locationHighlight": {
          model.mLocationHighlight=TypeAdapters.STRING.read(reader);
        }
        return;
        case "locationId": {
          model.mLocationId=KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, model.mLocationId);
        }
        return;
        case "location": {
          model.mLocation=TypeAdapters.STRING.read(reader);
        }
        return;
        default: {
          // An unknown key goes to the handler when one is given; otherwise its value is skipped
          // so the reader stays on the next name.
          if (handler != null) {
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }
}
