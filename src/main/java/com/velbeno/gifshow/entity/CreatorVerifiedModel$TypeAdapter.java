/*
 * Converts CreatorVerifiedModel to and from JSON by hand through Gson streaming calls. write emits
 * an object with the three string keys iconUrl, deepLink and desc. parseToBean fills a bean from
 * createModel one name/value pair per call. The key strings must match between the two methods, or
 * a written field comes back as an unknown one.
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
public final class CreatorVerifiedModel$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<CreatorVerifiedModel> typeToken = TypeToken.get(CreatorVerifiedModel.class);

  /**
   * The Gson argument is unused because all three fields are strings handled by
   * TypeAdapters.STRING.
   */
  public CreatorVerifiedModel$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object o) throws IOException {
    CreatorVerifiedModel object = (CreatorVerifiedModel) o;
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    // serialize mIconUrl
    writer.name("iconUrl");
    String iconUrl = object.mIconUrl;
    // Null strings become explicit JSON null, so every key appears whenever the model itself is
    // non-null.
    if(iconUrl != null) {
      TypeAdapters.STRING.write(writer, iconUrl);
    } else {
      writer.nullValue();
    }
    // serialize mDeepLink
    writer.name("deepLink");
    String deepLink = object.mDeepLink;
    if(deepLink != null) {
      TypeAdapters.STRING.write(writer, deepLink);
    } else {
      writer.nullValue();
    }
    // serialize mDesc
    writer.name("desc");
    String desc = object.mDesc;
    if(desc != null) {
      TypeAdapters.STRING.write(writer, desc);
    } else {
      writer.nullValue();
    }
    writer.endObject();
  }

  @Override
  public Object createModel() {
    return new CreatorVerifiedModel();
  }

  @Override
  public void parseToBean(JsonReader reader, Object o,
                          StagTypeAdapter.UnknownFieldHandler fallback) throws IOException {
    CreatorVerifiedModel bean = (CreatorVerifiedModel) o;
    String key = reader.nextName();
    // A handler whose interceptField returns true takes over the key: no case runs, and this
    // method does not consume the value.
    if(fallback == null || !fallback.interceptField(key, reader)) {
      switch(key) {
        case "iconUrl":
          // deserialize mIconUrl
            bean.mIconUrl = TypeAdapters.STRING.read(reader);
          break;
        case "deepLink":
          // deserialize mDeepLink
            bean.mDeepLink = TypeAdapters.STRING.read(reader);
          break;
        case "desc":
          // deserialize mDesc
            bean.mDesc = TypeAdapters.STRING.read(reader);
          break;
        default:
          // Without a handler, skipValue consumes the unknown value so the reader is positioned at
          // the next name.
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
