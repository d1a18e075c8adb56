/*
 * Converts a FrogStartupDisplayBean to and from a JSON object whose only known key is
 * "startupDisplayArea", handing that key's nested object to the adapter Gson supplies for
 * FrogStartupDisplayConfig. write emits the whole object in one pass, while parseToBean handles a
 * single name and its value per call on a bean created through createModel.
 */
package com.kwai.frog.game.ztminigame.ui.startupdisplay.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.splash.FrogStartupDisplayBean;
import app.splash.FrogStartupDisplayConfig;

public final class FrogStartupDisplayBean$TypeAdapter extends StagTypeAdapter {
  /**
   * Fetched once in the constructor and reused for every nested write and read of the display
   * area.
   */
  public final TypeAdapter<FrogStartupDisplayConfig> configAdapter;

  static {
    TypeToken.get(FrogStartupDisplayBean.class);
  }

  @Override
  public Object createModel() {
    return new FrogStartupDisplayBean();
  }

  public FrogStartupDisplayBean$TypeAdapter(Gson context) {
    configAdapter = context.getAdapter(FrogStartupDisplayConfig$TypeAdapter.typeToken);
  }

  @Override
  public void write(JsonWriter writer, Object obj) throws IOException {
    FrogStartupDisplayBean value = (FrogStartupDisplayBean) obj;
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("startupDisplayArea");
    FrogStartupDisplayConfig tmpAdapterVar0 = value.startupDisplayArea;
    if (tmpAdapterVar0 == null) {
      writer.nullValue();
    } else {
      configAdapter.write(writer, tmpAdapterVar0);
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogStartupDisplayBean value = (FrogStartupDisplayBean) obj;
    String realFieldName = reader.nextName();
    // A handler returning true has taken over the field, value included, so nothing more is read
    // here.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(realFieldName, reader)) {
      return;
    }

    switch (realFieldName) {
    case "startupDisplayArea":
    {
      value.startupDisplayArea = configAdapter.read(reader);
      break;
    }
    default:
    {
        if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(realFieldName, reader);
        } else {
            // The value must be consumed even when unused, or the reader would still sit on it and
            // the next nextName call would fail.
            reader.skipValue();
        }
        break;
    }
    }
  }
}
