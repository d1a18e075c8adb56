/*
 * Converts AlertDetailConfig to and from JSON for Gson through the Stag base adapter. The
 * constructor fetches the nested AlertWinDesc adapter from Gson once. write emits an object whose
 * only key is "alertWinDesc". createModel supplies the empty instance that parseToBean fills, one
 * field name per call.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class AlertDetailConfig$TypeAdapter extends StagTypeAdapter<AlertDetailConfig> {
  public final TypeAdapter<AlertDetailConfig.AlertWinDesc> alertWinDescAdapter;

  static {
    TypeToken.get(AlertDetailConfig.class);
  }

  public AlertDetailConfig$TypeAdapter(Gson gson) {
    // Looking the nested adapter up once here lets every read and write reuse it instead of
    // querying Gson each time.
    alertWinDescAdapter = gson.getAdapter(TypeToken.get(AlertDetailConfig.AlertWinDesc.class));
  }

  @Override
  public void write(JsonWriter jsonWriter, AlertDetailConfig object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("alertWinDesc");
    AlertDetailConfig.AlertWinDesc alertWinDescObject = object.mAlertWinDesc;
    if (alertWinDescObject != null) {
      alertWinDescAdapter.write(jsonWriter, alertWinDescObject);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.endObject();
  }

  @Override
  public AlertDetailConfig createModel() {
    return new AlertDetailConfig();
  }

  @Override
  public void parseToBean(JsonReader reader, AlertDetailConfig instance,
      StagTypeAdapter.UnknownFieldHandler delegate) throws IOException {
    String fieldName = reader.nextName();
    // The handler sees every name first, "alertWinDesc" included; if it returns true, the value
    // counts as consumed and the field stays unset.
    if (delegate != null && delegate.interceptField(fieldName, reader)) {
      return;
    }
    Objects.requireNonNull(fieldName);
    switch (fieldName) {
      case "alertWinDesc": {
        instance.mAlertWinDesc = alertWinDescAdapter.read(reader);
        return;
      }
      default: {
        if (delegate != null) {
          delegate.handleUnknownField(fieldName, reader);
        } else {
          // Skipping the unknown value keeps the reader aligned, so the next nextName call lands
          // on a name rather than on leftover value tokens.
          reader.skipValue();
        }
        return;
      }
    }
  }
}
