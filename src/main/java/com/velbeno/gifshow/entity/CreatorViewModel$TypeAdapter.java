/*
 * Converts CreatorViewModel to and from JSON by hand through Gson streaming calls. write emits
 * iconUrl, shortIconUrl and deepLink, and parseToBean fills a createModel bean one name/value pair
 * per call. The JSON key shortIconUrl maps to the field mShortIconUrl, while the other two keys
 * match their field names. The key order here differs from the parcel order in CreatorViewModel,
 * which is harmless because JSON is read by name.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.StagTypeAdapter;
import java.io.IOException;

@SuppressWarnings("unchecked")
public final class CreatorViewModel$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CreatorViewModel> typeToken = TypeToken.get(CreatorViewModel.class);

  /**
   * The Gson argument is unused; all three fields go through TypeAdapters.STRING.
   */
  public CreatorViewModel$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object o) throws IOException {
    CreatorViewModel object = (CreatorViewModel) o;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // serialize iconUrl
    writer.name("iconUrl");
    String iconUrl = object.iconUrl;
    // A null field is written as JSON null, so all three keys are present for a non-null model.
    if(iconUrl != null) {
      TypeAdapters.STRING.write(writer, iconUrl);
    } else {
      writer.nullValue();
    }
    // serialize mShortIconUrl
    writer.name("shortIconUrl");
    String shortIconUrl = object.mShortIconUrl;
    if(shortIconUrl != null) {
      TypeAdapters.STRING.write(writer, shortIconUrl);
    } else {
      writer.nullValue();
    }
    // serialize deepLink
    writer.name("deepLink");
    String deepLink = object.deepLink;
    if(deepLink != null) {
      TypeAdapters.STRING.write(writer, deepLink);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public Object createModel() {
    return new CreatorViewModel();
  }

  @Override
  public void parseToBean(JsonReader reader, Object o,
                          StagTypeAdapter.UnknownFieldHandler fallback) throws IOException {
    CreatorViewModel bean = (CreatorViewModel) o;
    String key = reader.nextName();
    // When interceptField returns true, the switch is skipped and the value is left to the
    // handler.
    if(fallback == null || !fallback.interceptField(key, reader)) {
      switch(key) {
        case "iconUrl":
          // deserialize iconUrl
            bean.iconUrl = TypeAdapters.STRING.read(reader);
          break;
        case "shortIconUrl":
          // deserialize mShortIconUrl
            bean.mShortIconUrl = TypeAdapters.STRING.read(reader);
          break;
        case "deepLink":
          // deserialize deepLink
            bean.deepLink = TypeAdapters.STRING.read(reader);
          break;
        default:
          // Unknown keys go to the handler when there is one; otherwise skipValue discards the
          // value to keep the reader aligned.
          if(fallback != null) {
            // cache unknown field attribute to the fallback handler
            fallback.handleUnknownField(key, reader);
          } else {
            // skip unknown field attribute
            reader.skipValue();
          }
          break;
      }
    }
  }
}
