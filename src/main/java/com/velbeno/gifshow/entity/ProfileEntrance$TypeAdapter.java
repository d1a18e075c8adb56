/*
 * Converts ProfileEntrance objects to and from JSON with Gson's streaming reader and writer,
 * inside the Stag adapter framework. write emits one object containing all nine keys in a fixed
 * order, and absent strings become JSON null. parseToBean is called once per member name and
 * stores that member's value into a model that createModel supplies. The keys match the model's
 * SerializedName annotations, so the textNotice key maps to the mTextNotice field. Names the code
 * does not recognize go to the optional unknown-field handler, or their values are skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

import java.io.IOException;
import java.util.Objects;

public final class ProfileEntrance$TypeAdapter extends StagTypeAdapter<ProfileEntrance> {
  static {
    // Builds a TypeToken for the model when the adapter class is initialized, and the result is
    // not stored.
    TypeToken.get(ProfileEntrance.class);
  }

  /**
   * The Gson argument goes unused because every field is a string, int or boolean, and shared
   * static adapters handle those types.
   */
  public ProfileEntrance$TypeAdapter(Gson gson) {
  }

  public ProfileEntrance createModel() {
    return new ProfileEntrance();
  }

  public void write(JsonWriter jsonWriter, ProfileEntrance model_) throws IOException {
    ProfileEntrance model = model_;
    // A null model is written as JSON null, not as an empty object.
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("iconUrl");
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

    jsonWriter.name("linkUrl");
    stringValue = model.linkUrl;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("unReadCnt");
    // Primitive fields cannot be null, so they are written directly; a fresh model writes 0 here
    // and false for showReadDot.
    jsonWriter.value(model.unReadCnt);
    jsonWriter.name("showReadDot");
    jsonWriter.value(model.showReadDot);
    jsonWriter.name("loggerTag");
    stringValue = model.loggerTag;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("name");
    stringValue = model.name;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("textNotice");
    stringValue = model.mTextNotice;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("priority");
    stringValue = model.priority;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.endObject();
  }

  public void parseToBean(JsonReader jsonReader2, ProfileEntrance model_, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    ProfileEntrance model = model_;
    String name = jsonReader2.nextName();
    // When a handler is installed it gets the member first, and if interceptField returns true
    // nothing else happens for this name.
    if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
      Objects.requireNonNull(name);
      switch(name) {
        case "loggerTag":
          model.loggerTag = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "priority":
          model.priority = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "name":
          model.name = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "text":
          model.text = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "unReadCnt":
          // The field's current value is handed to the int reader as its default.
          model.unReadCnt = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.unReadCnt);
          return;
        case "linkUrl":
          model.linkUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "showReadDot":
          model.showReadDot = BooleanAdapter.readBoolean(jsonReader2, model.showReadDot);
          return;
        case "iconUrl":
          model.iconUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "textNotice":
          model.mTextNotice = TypeAdapters.STRING.read(jsonReader2);
          return;
        // Unrecognized names go to the handler when there is one; otherwise skipValue consumes
        // their value so the reader is positioned at the next member.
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
