/*
 * Converts ProfileMedal objects to and from JSON with Gson's streaming API, inside the Stag
 * adapter framework. write emits a four-key object in which the JSON names icon and link map to
 * the iconUrl and linkUrl fields, and null strings are written as JSON null. parseToBean handles
 * one member name per call and fills a model built by createModel. Names the code does not
 * recognize go to the optional unknown-field handler, or their values are skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.io.IOException;
import java.util.Objects;

public final class ProfileMedal$TypeAdapter extends StagTypeAdapter<ProfileMedal> {
  static {
    TypeToken.get(ProfileMedal.class);
  }

  /**
   * The Gson argument goes unused because only strings and a boolean are handled, and static
   * adapters cover both.
   */
  public ProfileMedal$TypeAdapter(Gson gson) {
  }

  public ProfileMedal createModel() {
    return new ProfileMedal();
  }

  public void write(JsonWriter jsonWriter, ProfileMedal model_) throws IOException {
    ProfileMedal model = model_;
    // A null medal becomes JSON null instead of an object.
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }

    jsonWriter.beginObject();
    jsonWriter.name("icon");
    String stringValue = model.iconUrl;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("text");
    stringValue = model.text;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("link");
    stringValue = model.linkUrl;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("loginRequired");
    // loginRequired is primitive, so it is always written, as false when unset.
    jsonWriter.value(model.loginRequired);
    jsonWriter.endObject();
  }

  public void parseToBean(JsonReader jsonReader2, ProfileMedal model_, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    ProfileMedal model = model_;
    String name = jsonReader2.nextName();
    // An installed handler sees each name first, and if interceptField returns true it has
    // consumed the value.
    if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
      Objects.requireNonNull(name);
      switch(name) {
        case "loginRequired":
          // The field's current value is handed to BooleanAdapter as its default.
          model.loginRequired = BooleanAdapter.readBoolean(jsonReader2, model.loginRequired);
          return;
        case "icon":
          model.iconUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "link":
          model.linkUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "text":
          model.text = TypeAdapters.STRING.read(jsonReader2);
          return;
        // With no handler, skipValue consumes the unknown value so parsing can continue at the
        // next member.
        default:
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, jsonReader2);
            return;
          }

          jsonReader2.skipValue();
      }
    }

  }

}
