/*
 * Converts PublishConfig objects to and from JSON inside the Stag framework. The class extends the
 * raw StagTypeAdapter type, so its methods take Object and cast to PublishConfig. write emits
 * uploadType, preUpload and useFragmentExport as primitives, then rickonConfig as a string or JSON
 * null. parseToBean assigns one named member per call into a model from createModel, and names it
 * does not recognize go to the optional handler or are skipped.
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

public final class PublishConfig$TypeAdapter extends StagTypeAdapter {
  /**
   * The token is public and static so that other code can request this adapter through
   * Gson.getAdapter.
   */
  public static final TypeToken<PublishConfig> typeToken = TypeToken.get(PublishConfig.class);

  public PublishConfig$TypeAdapter(Gson gson) {
  }

  public Object createModel() {
    return new PublishConfig();
  }

  public void write(JsonWriter jsonWriter, Object model) throws IOException {
    // An argument that is not a PublishConfig throws ClassCastException here; null passes the cast
    // and is written as JSON null.
    PublishConfig publishConfig = (PublishConfig)model;
    if(publishConfig == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("uploadType");
      jsonWriter.value(publishConfig.mUploadType);
      jsonWriter.name("preUpload");
      jsonWriter.value(publishConfig.mPreUpload);
      jsonWriter.name("useFragmentExport");
      jsonWriter.value(publishConfig.mUseFragmentExport);
      jsonWriter.name("rickonConfig");
      String rickonConfig = publishConfig.mRickonConfig;
      if(rickonConfig != null) {
        TypeAdapters.STRING.write(jsonWriter, rickonConfig);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.endObject();
    }
  }

  public void parseToBean(JsonReader jsonReader2, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // The model must be a PublishConfig, or the cast throws before anything is read.
    PublishConfig publishConfig = (PublishConfig)model;
    String name = jsonReader2.nextName();
    // An installed handler sees each name first, and if interceptField returns true it has
    // consumed the value.
    if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
      Objects.requireNonNull(name);
      switch(name) {
        case "preUpload":
          publishConfig.mPreUpload = BooleanAdapter.readBoolean(jsonReader2, publishConfig.mPreUpload);
          return;
        case "uploadType":
          // The current uploadType is handed to the int reader as its default.
          publishConfig.mUploadType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, publishConfig.mUploadType);
          return;
        case "useFragmentExport":
          publishConfig.mUseFragmentExport = BooleanAdapter.readBoolean(jsonReader2, publishConfig.mUseFragmentExport);
          return;
        case "rickonConfig":
          publishConfig.mRickonConfig = TypeAdapters.STRING.read(jsonReader2);
          return;
        // Without a handler, skipValue consumes the unknown value so the reader stays aligned on
        // the next member.
        default:
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, jsonReader2);
          } else {
            jsonReader2.skipValue();
          }
      }
    }

  }
}
