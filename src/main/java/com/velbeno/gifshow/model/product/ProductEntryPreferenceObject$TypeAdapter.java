package com.velbeno.gifshow.model.product;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import hd.JsonReader;
import hd.JsonWriter;

import garsabex.HomeMagicStatus;

import app.util7.BooleanAdapter;

/**
 * Adapter for HomeMagicStatus. Its JSON keys differ from the field names, in the pairs
 * enableUploadHD/enabled, photoMovieBucketSupport/shown, photoMovieMaxImageCount/count and
 * systemIntentFilterState/text.
 */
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
  public void write(JsonWriter jsonWriter, Object __model) {
    HomeMagicStatus model = (HomeMagicStatus) __model;
    if (model == null) {
      jsonWriter.nullValue();
      return;
    }
    // These pairs must match the cases in parseToBean. Key order does not matter to the reader,
    // because it switches on the name.
    jsonWriter.beginObject();
    jsonWriter.name("enableUploadHD");
    jsonWriter.value(model.enabled);
    jsonWriter.name("photoMovieBucketSupport");
    jsonWriter.value(model.shown);
    jsonWriter.name("photoMovieMaxImageCount");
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
  public void parseToBean(JsonReader jsonReader, Object __model, StagTypeAdapter.b_2 unknownFieldHandler) {
    HomeMagicStatus model = (HomeMagicStatus) __model;
    final String filedName = jsonReader.nextName();
    // A true result from the handler's b ends the call, so the handler takes precedence over the
    // cases below.
    if (unknownFieldHandler != null && unknownFieldHandler.b(filedName, jsonReader)) {
      return;
    }

    switch (filedName) {
      case "photoMovieBucketSupport":{
        model.shown = BooleanAdapter.read(jsonReader, model.shown);
        return;
      }
      case "photoMovieMaxImageCount":{
        model.count = KnownTypeAdapters.j.a(jsonReader, model.count);
        return;
      }
      case "enableUploadHD":{
        model.enabled = BooleanAdapter.read(jsonReader, model.enabled);
        return;
      }
      case "systemIntentFilterState":{
        model.text = TypeAdapters.STRING.read(jsonReader);
        return;
      }
      // Any other key goes to the handler or is skipped.
      default:{
        if (unknownFieldHandler != null) {
          unknownFieldHandler.a(filedName, jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
    }
  }
}
