/*
 * Reads and writes a SelectOption as a JSON object with two string keys, name and type, and one
 * int key, value. write always emits all three keys, and parseToBean assigns only the field whose
 * key it reads.
 */
package com.velbeno.gifshow.model;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;


import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SelectOption$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(SelectOption.class);
  }

  public SelectOption$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new SelectOption();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    SelectOption model = (SelectOption) obj;
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // name
    writer.name("name");
    // name and type are null-checked so that their keys are still written, with a JSON null value
    // when the field is absent.
    String name = model.mName;
    if (name != null) {
      TypeAdapters.STRING.write(writer, name);
    } else {
      writer.nullValue();
    }
    // value
    writer.name("value");
    // value has no null branch and is always written as a number.
    writer.value(model.mValue);
    // type
    writer.name("type");
    String type = model.mType;
    if (type != null) {
      TypeAdapters.STRING.write(writer, type);
    } else {
      writer.nullValue();
    }
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    SelectOption model = (SelectOption) obj;
     // Consumes one property name, so the reader must be positioned on a name inside an object.
     String key=reader.nextName();
    // When the handler intercepts the key, it owns the value and no field changes.
    if (handler == null || !handler.interceptField(key, reader)) {
      switch (key) {
        case "name": {
          model.mName=TypeAdapters.STRING.read(reader);
        }
        return;
        case "value": {
          // The current mValue is passed as the second argument to Stag's primitive int reader.
          model.mValue=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mValue);
        }
        return;
        case "type": {
          model.mType=TypeAdapters.STRING.read(reader);
        }
        return;
        default: {
          // An unknown key goes to the handler when one is given; otherwise its value is skipped
          // so the reader stays on the next name.
          if (handler != null) {
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }
}
