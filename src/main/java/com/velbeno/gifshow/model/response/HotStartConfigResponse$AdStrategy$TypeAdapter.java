/*
 * Converts the ad strategy model to and from JSON, whose only key "placementList" holds a list of
 * strings. The constructor builds one list-of-string adapter, and both parseToBean and write use
 * it. parseToBean consumes one name and its value per call, filling a bean obtained from
 * createModel, while write emits the whole object in one call.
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

import java.util.List;

public final class HotStartConfigResponse$AdStrategy$TypeAdapter extends StagTypeAdapter {
  /**
   * Public so the top-level response adapter can pass it to gson.getAdapter when it needs an
   * adapter for the nested ad strategy object.
   */
  public static final TypeToken<HotStartConfigResponse.AdStrategy> modelToken = TypeToken.get(HotStartConfigResponse.AdStrategy.class);

  public final TypeAdapter<List<String>> placementListAdapter;

  public HotStartConfigResponse$AdStrategy$TypeAdapter(Gson gson) {

    placementListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader reader, Object model,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    HotStartConfigResponse.AdStrategy bean = (HotStartConfigResponse.AdStrategy) model;

    String hash = reader.nextName();

    // When a handler is given and its interceptField returns true, the switch is skipped and that
    // name is left to the handler.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(hash, reader)) {
      switch (hash) {
        case "placementList": {
          try {
            bean.placementList = placementListAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        default: {
          // 未知字段
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(hash, reader);
          } else {
            // With no handler, the value of an unrecognized key is skipped so the reader moves
            // past it.
            reader.skipValue();
          }
        }
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HotStartConfigResponse.AdStrategy bean = (HotStartConfigResponse.AdStrategy) model;
    
    if (bean == null) {
      writer.nullValue();
      return;
    }
    
    writer.beginObject();

    writer.name("placementList");
    List<String> propertyPlacementList = bean.placementList;
    // A null list goes through writer.nullValue(), so whether the key then appears depends on the
    // writer's serializeNulls setting.
    if (propertyPlacementList != null) {
      placementListAdapter.write(writer, propertyPlacementList);
    }
    else {
      writer.nullValue();
    }

    writer.endObject();
    
  }

  @Override
  public Object createModel() {
    return new HotStartConfigResponse.AdStrategy();
  }
}
