/*
 * Converts LocationResponse to and from JSON with the keys pcursor and locations. The locations
 * list uses a list adapter that wraps the Location adapter, which is obtained from Gson through
 * the token on LocationResponse$Location$TypeAdapter. pcursor is accessed as a field, while
 * locations goes through getLocations and setLocations because mLocations is private.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import java.util.List;
import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LocationResponse$TypeAdapter extends StagTypeAdapter {
  /**
   * Handles the whole locations array in both directions, delegating each element to the Location
   * adapter.
   */
  public final TypeAdapter<List<LocationResponse.Location>> locationsAdapter;

  static {
    TypeToken.get(LocationResponse.class);
  }

  @Override
  public Object createModel() {
      return new LocationResponse();
    }

  public LocationResponse$TypeAdapter(Gson gson) {
      // Gson returns its registered or cached adapter for Location, so the element format is
      // defined in one place.
      TypeAdapter innerTypeAdapter1 = gson.getAdapter(LocationResponse$Location$TypeAdapter.locationTypeToken);
      this.locationsAdapter = new KnownTypeAdapters.ListTypeAdapter(innerTypeAdapter1, new KnownTypeAdapters.ListInstantiator());
    }

  @Override
  public void write(JsonWriter jsonWriter, Object src) throws IOException {
    LocationResponse model = (LocationResponse) src;
    if (model == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("pcursor");
      String tmpPcursor = model.pcursor;
      if (tmpPcursor != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpPcursor);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("locations");
      // A null list is written as JSON null rather than omitted, which keeps the locations key
      // present.
      if (model.getLocations() != null) {
        this.locationsAdapter.write(jsonWriter, model.getLocations());
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object src, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LocationResponse model = (LocationResponse) src;
    String identifier = jsonReader.nextName();
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(identifier, jsonReader)) {
      Objects.requireNonNull(identifier);
      // Dispatch uses an if/else chain instead of a switch but behaves the same way: one name per
      // call.
      if (identifier.equals("locations")) {
        List<LocationResponse.Location> tmpModel_locations = this.locationsAdapter.read(jsonReader);
        // The setter is needed because mLocations is private to LocationResponse.
        model.setLocations(tmpModel_locations);
        return;
      } else if (identifier.equals("pcursor")) {
        model.pcursor = TypeAdapters.STRING.read(jsonReader);
        return;
      } else if (unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(identifier, jsonReader);
      } else {
        jsonReader.skipValue();
        return;
      }
    }
  }
}
