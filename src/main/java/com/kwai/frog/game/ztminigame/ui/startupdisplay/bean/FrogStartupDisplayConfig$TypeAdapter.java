/*
 * Maps a FrogStartupDisplayConfig to a JSON object holding two int fields, a long interval, a
 * colour string and a "content" array of items, and back. Primitive fields are written directly
 * because they cannot be null, while the string and the list are written as JSON null when absent.
 * Array elements go through a list adapter that wraps the item adapter Gson returns, which makes
 * this class one link in the chain from the outer bean down to the text and image descriptions.
 */
package com.kwai.frog.game.ztminigame.ui.startupdisplay.bean;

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

import app.splash.FrogStartupDisplayConfig;
import app.splash.FrogStartupDisplayItemBean;

public final class FrogStartupDisplayConfig$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<FrogStartupDisplayConfig> typeToken = TypeToken.get(FrogStartupDisplayConfig.class);

  /**
   * Reads and writes the JSON array element by element with the item adapter, with a list
   * instantiator supplying the list it fills on read.
   */
  public final TypeAdapter<List<FrogStartupDisplayItemBean>> contentAdapter;

  public FrogStartupDisplayConfig$TypeAdapter(Gson context) {
    contentAdapter = new KnownTypeAdapters.ListTypeAdapter<>(context.getAdapter(FrogStartupDisplayItemBean$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
  }

  @Override
  public Object createModel() {
    return new FrogStartupDisplayConfig();
  }

  @Override
  public void write(JsonWriter writer, Object obj) throws IOException {
    FrogStartupDisplayConfig value = (FrogStartupDisplayConfig) obj;
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    // Keys are emitted in this fixed order, but parseToBean does not depend on it and accepts them
    // in any order.
    writer.name("loopInterval");
    writer.value(value.loopInterval);
    writer.name("displayWidth");
    writer.value(value.displayWidth);
    writer.name("displayHeight");
    writer.value(value.displayHeight);
    writer.name("displayBgColor");
    String tmpAdapterVar0 = value.displayBgColor;
    if (tmpAdapterVar0 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar0);
    }
    writer.name("content");
    List<FrogStartupDisplayItemBean> tmpAdapterVar1 = value.content;
    if (tmpAdapterVar1 == null) {
      writer.nullValue();
    } else {
      contentAdapter.write(writer, tmpAdapterVar1);
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogStartupDisplayConfig value = (FrogStartupDisplayConfig) obj;
    String realFieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(realFieldName, reader)) {
      return;
    }

    switch (realFieldName) {
    // A key seen twice simply overwrites the field, so {"loopInterval":1,"loopInterval":5} leaves
    // the interval at 5.
    case "loopInterval":
    {
      value.loopInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, value.loopInterval);
      break;
    }
    case "displayWidth":
    {
      value.displayWidth = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.displayWidth);
      break;
    }
    case "displayHeight":
    {
      value.displayHeight = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.displayHeight);
      break;
    }
    case "displayBgColor":
    {
      // Gson's string adapter yields null for a JSON null, so a present but null colour clears any
      // earlier value.
      value.displayBgColor = TypeAdapters.STRING.read(reader);
      break;
    }
    case "content":
    {
      value.content = contentAdapter.read(reader);
      break;
    }
    default:
    {
        if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(realFieldName, reader);
        } else {
            reader.skipValue();
        }
        break;
    }
    }
  }
}
