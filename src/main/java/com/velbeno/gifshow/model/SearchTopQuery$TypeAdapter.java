/*
 * Serializes a SearchTopQuery, with two fields renamed in the JSON: mKeyword appears as query and
 * mOperationId appears as id. write always emits all seven keys and writes null for missing
 * strings. parseToBean reads one name and sets only the field that matches it.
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

public final class SearchTopQuery$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(SearchTopQuery.class);
  }

  public SearchTopQuery$TypeAdapter(Gson gson) {
  }

  @Override
  public Object createModel() {
    return new SearchTopQuery();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void write(JsonWriter writer, Object obj) throws IOException {
    SearchTopQuery model = (SearchTopQuery) obj;
    if (model == null) {
      writer.nullValue();
      return;
    }
    // Start
    writer.beginObject();
    // query
    writer.name("query");
    // The string fields are null-checked so that each one still produces its key, with a JSON null
    // value when the field is absent.
    String keyword = model.mKeyword;
    if (keyword != null) {
      TypeAdapters.STRING.write(writer, keyword);
    } else {
      writer.nullValue();
    }
    // count
    writer.name("count");
    // count is written as a plain number but parsed back through Stag's float reader, so a JSON 2
    // comes back as the float 2.0.
    writer.value(model.mCount);
    // flag
    writer.name("flag");
    String flag = model.mFlag;
    if (flag != null) {
      TypeAdapters.STRING.write(writer, flag);
    } else {
      writer.nullValue();
    }
    // jumpType
    writer.name("jumpType");
    writer.value(model.mJumpType);
    // jumpValue
    writer.name("jumpValue");
    String jumpValue = model.mJumpValue;
    if (jumpValue != null) {
      TypeAdapters.STRING.write(writer, jumpValue);
    } else {
      writer.nullValue();
    }
    // querySource
    writer.name("querySource");
    writer.value(model.mQuerySource);
    // id
    writer.name("id");
    writer.value(model.mOperationId);
    // End
    writer.endObject();
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    SearchTopQuery model = (SearchTopQuery) obj;
     // Consumes one property name, so the reader must be positioned on a name inside an object.
     String key=reader.nextName();
    if (handler == null || !handler.interceptField(key, reader)) {
      // The cases come in a different order from the keys in write; matching is by string, so the
      // order does not matter.
      switch (key) {
        case "querySource": {
          model.mQuerySource=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mQuerySource);
        }
        return;
        case "jumpType": {
          model.mJumpType=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mJumpType);
        }
        return;
        case "id": {
          // The short key id fills mOperationId, using the int reader with the current value
          // passed in.
          model.mOperationId=KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mOperationId);
        }
        return;
        case "flag": {
          model.mFlag=TypeAdapters.STRING.read(reader);
        }
        return;
        case "count": {
          model.mCount=KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, model.mCount);
        }
        return;
        case "query": {
          model.mKeyword=TypeAdapters.STRING.read(reader);
        }
        return;
        case "jumpValue": {
          model.mJumpValue=TypeAdapters.STRING.read(reader);
        }
        return;
        default: {
          if (handler != null) {
            // An unknown key goes to the handler when one is given; otherwise its value is skipped
            // so the reader stays on the next name.
            handler.handleUnknownField(key, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }
}
