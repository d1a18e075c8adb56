/*
 * Maps a FrogStartupDisplayTextDescBean to a flat JSON object and back; the bean holds the text,
 * its colour and size, an optional bold flag, a gravity string and a line limit. Strings and the
 * boxed bold flag can be absent and are then written as JSON null, while size and maxLine are
 * primitive ints written as they are. As with the other adapters here, parseToBean fills a bean
 * created by createModel one key at a time.
 */
package com.kwai.frog.game.ztminigame.ui.startupdisplay.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.splash.FrogStartupDisplayTextDescBean;

public final class FrogStartupDisplayTextDescBean$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<FrogStartupDisplayTextDescBean> typeToken = TypeToken.get(FrogStartupDisplayTextDescBean.class);

  /**
   * No nested adapters exist, so the Gson context is not used.
   */
  public FrogStartupDisplayTextDescBean$TypeAdapter(Gson context) {
  }

  @Override
  public Object createModel() {
    return new FrogStartupDisplayTextDescBean();
  }

  @Override
  public void write(JsonWriter writer, Object obj) throws IOException {
    FrogStartupDisplayTextDescBean value = (FrogStartupDisplayTextDescBean) obj;
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("text");
    String tmpAdapterVar0 = value.text;
    if (tmpAdapterVar0 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar0);
    }
    writer.name("color");
    String tmpAdapterVar1 = value.color;
    if (tmpAdapterVar1 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar1);
    }
    writer.name("size");
    writer.value(value.size);
    writer.name("bold");
    // bold is a Boolean rather than a boolean, so it has three states, true, false and unset, and
    // the last is written as null.
    Boolean tmpAdapterVar3 = value.bold;
    if (tmpAdapterVar3 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.BOOLEAN.write(writer, tmpAdapterVar3);
    }
    writer.name("gravity");
    String tmpAdapterVar4 = value.gravity;
    if (tmpAdapterVar4 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar4);
    }
    writer.name("maxLine");
    writer.value(value.maxLine);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogStartupDisplayTextDescBean value = (FrogStartupDisplayTextDescBean) obj;
    String realFieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(realFieldName, reader)) {
      return;
    }

    switch (realFieldName) {
    case "text":
    {
      value.text = TypeAdapters.STRING.read(reader);
      break;
    }
    case "color":
    {
      value.color = TypeAdapters.STRING.read(reader);
      break;
    }
    case "size":
    {
      value.size = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.size);
      break;
    }
    case "bold":
    {
      // Gson's boolean adapter returns null for a JSON null and also accepts a string, reading
      // "true" in any letter case as true and any other text as false.
      value.bold = TypeAdapters.BOOLEAN.read(reader);
      break;
    }
    case "gravity":
    {
      value.gravity = TypeAdapters.STRING.read(reader);
      break;
    }
    case "maxLine":
    {
      // A later duplicate key wins, so {"maxLine":2,"maxLine":3} leaves maxLine at 3.
      value.maxLine = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.maxLine);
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
