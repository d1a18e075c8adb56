/*
 * Maps DuetSourcePhotoIdResponse: a long under sourcePhotoId, a string under msg and a nested
 * HashTag under hashTag. The photo id goes through getPhotoId and setPhotoId, while the other two
 * fields are accessed directly. The constructor fetches the HashTag adapter from Gson once, and
 * both write and parseToBean use it. parseToBean handles one name/value pair per call.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

@SuppressWarnings("all")
public final class DuetSourcePhotoIdResponse$TypeAdapter extends StagTypeAdapter {

  public final TypeAdapter<DuetSourcePhotoIdResponse.HashTag> hashTagAdapter;

  static {
    TypeToken.get(DuetSourcePhotoIdResponse.class);
  }

  @Override
  public Object createModel() {
    return new DuetSourcePhotoIdResponse();
  }

  public DuetSourcePhotoIdResponse$TypeAdapter(Gson gson) {
    // Looked up by a fresh TypeToken of the HashTag class, so whichever adapter Gson resolves for
    // that type handles the nested object.
    this.hashTagAdapter = gson.getAdapter(TypeToken.get(DuetSourcePhotoIdResponse.HashTag.class));
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    DuetSourcePhotoIdResponse model = (DuetSourcePhotoIdResponse) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("sourcePhotoId");
    // Written as a bare number with no null check, so sourcePhotoId always appears in the output.
    jsonWriter.value(model.getPhotoId());
    jsonWriter.name("msg");
    String mMessage = model.mMessage;
    if(mMessage != null) {
      TypeAdapters.STRING.write(jsonWriter, mMessage);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("hashTag");
    DuetSourcePhotoIdResponse.HashTag mHashTag = model.mHashTag;
    if(mHashTag != null) {
      hashTagAdapter.write(jsonWriter, mHashTag);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    DuetSourcePhotoIdResponse model = (DuetSourcePhotoIdResponse) modelObject;
    String fieldName = jsonReader.nextName();
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "sourcePhotoId": {
        // Reads through the same getter and setter pair that write uses, so any logic in them
        // applies in both directions.
        model.setPhotoId(KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, model.getPhotoId()));
        break;
      }
      case "msg": {
        model.mMessage = TypeAdapters.STRING.read(jsonReader);
        break;
      }
      case "hashTag": {
        // A null hashTag in the output comes back through the same adapter on reading.
        model.mHashTag = hashTagAdapter.read(jsonReader);
        break;
      }
      default: {
        if (customParser != null) {
          customParser.handleUnknownField(fieldName,
              jsonReader);
        } else {
          jsonReader.skipValue();
        }
        break;
      }
    }
  }
}
