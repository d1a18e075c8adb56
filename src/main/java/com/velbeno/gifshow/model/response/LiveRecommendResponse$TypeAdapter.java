/*
 * Converts LiveRecommendResponse to and from JSON for the stag adapter base. write emits one
 * object with the keys pcursor, llsid and feeds. parseToBean reads one name and its value per call
 * and stores the value on a model made by createModel. The feeds list goes through a list adapter
 * that the constructor builds around Gson's QPhoto adapter, so the same adapter serves both
 * directions. Names it does not know go to the optional unknown-field handler, or are skipped when
 * there is none.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.QPhoto;

import java.util.List;
import java.util.Objects;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LiveRecommendResponse$TypeAdapter extends StagTypeAdapter {
  /**
   * Built once per Gson instance and reused for every read and write of the feeds array.
   */
  public final TypeAdapter<List<QPhoto>> photosAdapter;

  static {
    TypeToken.get(LiveRecommendResponse.class);
  }

  @Override
  public Object createModel() {
      return new LiveRecommendResponse();
    }

  public LiveRecommendResponse$TypeAdapter(Gson gson) {
      TypeAdapter innerTypeAdapter1 = gson.getAdapter(TypeToken.get(QPhoto.class));
      // Wraps the element adapter so that feeds is handled as a JSON array whose items each go
      // through the QPhoto adapter.
      this.photosAdapter = new KnownTypeAdapters.ListTypeAdapter(innerTypeAdapter1, new KnownTypeAdapters.ListInstantiator());
    }

  @Override
  public void write(JsonWriter jsonWriter, Object src) throws IOException {
    LiveRecommendResponse model = (LiveRecommendResponse) src;
    if (model == null) {
      jsonWriter.nullValue();
    } else {
      jsonWriter.beginObject();
      jsonWriter.name("pcursor");
      String tmpModel_mCursor = model.mCursor;
      // A null cursor is written as an explicit JSON null, so the pcursor key is present in every
      // output object.
      if (tmpModel_mCursor != null) {
        TypeAdapters.STRING.write(jsonWriter, tmpModel_mCursor);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.name("llsid");
      long tmpModel_mLlsid = model.mLlsid;
      // llsid is a primitive, so it is always written as a number; a response that never had it
      // set writes 0.
      jsonWriter.value(tmpModel_mLlsid);
      jsonWriter.name("feeds");
      if (model.mPhotos != null) {
        this.photosAdapter.write(jsonWriter, model.mPhotos);
      } else {
        jsonWriter.nullValue();
      }

      jsonWriter.endObject();
    }
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object src, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    LiveRecommendResponse model = (LiveRecommendResponse) src;
    String identifier = jsonReader.nextName();
    // When the handler intercepts the name, this method does nothing more, and the value is left
    // to the handler to consume.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(identifier, jsonReader)) {
      Objects.requireNonNull(identifier);
      switch (identifier) {
        case "pcursor":
          model.mCursor = TypeAdapters.STRING.read(jsonReader);
          return;
        case "feeds":
          model.mPhotos = this.photosAdapter.read(jsonReader);
          return;
        case "llsid":
          model.mLlsid =
              KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.mLlsid);
          return;
        default:
          // Without a handler, the value is skipped so the reader is positioned at the next name;
          // with a handler, that handler must consume the value instead.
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
