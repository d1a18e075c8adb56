/*
 * Converts HomeMagicStatus to and from JSON using keys that differ from its field names:
 * enableUploadHD for enabled, photoMovieBucketSupport for shown, photoMovieMaxImageCount for count
 * and systemIntentFilterState for text. write emits all four keys every time, and parseToBean
 * reads one key per call. Neither method derives names from the fields, so renaming a key means
 * changing both.
 */
package com.velbeno.gifshow.model.product;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import garsabex.HomeMagicStatus;

import app.util7.BooleanAdapter;

public final class ProductEntryPreferenceObject$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(HomeMagicStatus.class);
  }

  public ProductEntryPreferenceObject$TypeAdapter(Gson gson) {
    super();
  }

  @Override
  public Object createModel() {
    return new HomeMagicStatus();
  }

  @Override
  public void write(JsonWriter jsonWriter, Object __model) throws IOException {
    HomeMagicStatus model = (HomeMagicStatus) __model;
    // A null model is written as JSON null.
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("enableUploadHD");
    jsonWriter.value(model.enabled);
    jsonWriter.name("photoMovieBucketSupport");
    jsonWriter.value(model.shown);
    jsonWriter.name("photoMovieMaxImageCount");
    // count is a primitive int, so an unset value is written as 0 rather than left out.
    jsonWriter.value(model.count);
    jsonWriter.name("systemIntentFilterState");
    String text = model.text;
    if (text != null) {
      TypeAdapters.STRING.write(jsonWriter, text);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @SuppressWarnings({"SimpleIf", "UnnecessaryReturnStatement"})
  @Override
  public void parseToBean(JsonReader jsonReader, Object __model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    HomeMagicStatus model = (HomeMagicStatus) __model;
    final String filedName = jsonReader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(filedName, jsonReader)) {
      return;
    }

    // The case order differs from the write order but does not matter, because the switch matches
    // on the name and the input may list keys in any order.
    switch (filedName) {
      case "photoMovieBucketSupport":{
        model.shown = BooleanAdapter.readBoolean(jsonReader, model.shown);
        return;
      }
      case "photoMovieMaxImageCount":{
        model.count = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.count);
        return;
      }
      case "enableUploadHD":{
        model.enabled = BooleanAdapter.readBoolean(jsonReader, model.enabled);
        return;
      }
      case "systemIntentFilterState":{
        model.text = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      // Unknown keys are handed to the handler or skipped, so the next nextName call finds a name.
      default:{
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(filedName, jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
    }
  }
}
