/*
 * Converts FamInfo to and from JSON for Gson, on the Stag base adapter, mapping the fam-prefixed
 * keys to its two Boolean and three String fields. Every field uses Gson's built-in Boolean or
 * String adapter, so no nested adapters are needed.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class FamInfo$TypeAdapter
    extends StagTypeAdapter {
  public static final TypeToken<FamInfo> TYPE_TOKEN = TypeToken.get(FamInfo.class);

  @Override
  public Object createModel() {
    return new FamInfo();
  }

  /**
   * Nothing is fetched from Gson here, because every field type already has a built-in adapter.
   */
  public FamInfo$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter hd_jsonWriter, Object _value) throws IOException {
    FamInfo _om = (FamInfo)_value;
    if (_om == null) {
      hd_jsonWriter.nullValue();
      return;
    }
    // All five keys are always written, in a fixed order, and a null field yields an explicit JSON
    // null. For example, a FamInfo with only name set produces four nulls followed by the name
    // string.
    hd_jsonWriter.beginObject();
    hd_jsonWriter.name("is_fam_public");
    if (_om.isPublic != null) {
      TypeAdapters.BOOLEAN.write(hd_jsonWriter, _om.isPublic);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("is_in_fam");
    if (_om.isIn != null) {
      TypeAdapters.BOOLEAN.write(hd_jsonWriter, _om.isIn);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("fam_id");
    if (_om.id != null) {
      TypeAdapters.STRING.write(hd_jsonWriter, _om.id);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("fam_icon");
    if (_om.icon != null) {
      TypeAdapters.STRING.write(hd_jsonWriter, _om.icon);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.name("fam_name");
    if (_om.name != null) {
      TypeAdapters.STRING.write(hd_jsonWriter, _om.name);
    } else {
      hd_jsonWriter.nullValue();
    }
    hd_jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader hd_jsonReader2, Object _value, StagTypeAdapter.UnknownFieldHandler suffix) throws IOException {
    // Each call handles one key. The interceptor may claim it first; a known key overwrites its
    // field, so the later value wins on duplicates; any other key's value goes to the handler or
    // is skipped.
    FamInfo _om = (FamInfo)_value;
    String name = hd_jsonReader2.nextName();
    if(suffix != null && suffix.interceptField(name, hd_jsonReader2)) {
      return;
    }
    switch(name) {
      case "is_fam_public":{
        // The field is a boxed Boolean, so a JSON null stays null here instead of becoming false.
        Boolean isPublicNewValue = TypeAdapters.BOOLEAN.read(hd_jsonReader2);
        _om.isPublic = isPublicNewValue;
        break;
      }
      case "is_in_fam":{
        Boolean isInNewValue = TypeAdapters.BOOLEAN.read(hd_jsonReader2);
        _om.isIn = isInNewValue;
        break;
      }
      case "fam_id":{
        String idNewValue = TypeAdapters.STRING.read(hd_jsonReader2);
        _om.id = idNewValue;
        break;
      }
      case "fam_icon":{
        String iconNewValue = TypeAdapters.STRING.read(hd_jsonReader2);
        _om.icon = iconNewValue;
        break;
      }
      case "fam_name":{
        String nameNewValue = TypeAdapters.STRING.read(hd_jsonReader2);
        _om.name = nameNewValue;
        break;
      }
      default: {
        if (suffix != null) {
          suffix.handleUnknownField(name, hd_jsonReader2);
        } else {
          hd_jsonReader2.skipValue();
        }
      }
    }
  }
}
