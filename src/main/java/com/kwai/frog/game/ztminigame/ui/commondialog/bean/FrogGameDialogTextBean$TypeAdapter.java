/*
 * Converts DialogTextBean, a flat text style of strings, ints and a nullable Boolean, to and from
 * JSON for Gson. It has no nested adapters, so the constructor ignores the Gson instance. write
 * always emits the five keys in a fixed order, while parseToBean matches keys by name, so input
 * order does not matter.
 */
package com.kwai.frog.game.ztminigame.ui.commondialog.bean;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.popup.DialogTextBean;

public final class FrogGameDialogTextBean$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<DialogTextBean> typeToken = TypeToken.get(DialogTextBean.class);

  public FrogGameDialogTextBean$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object data) throws IOException {
    DialogTextBean target = (DialogTextBean) data;
    if (target == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("name");
    String name = target.name;
    if(name != null) {
      TypeAdapters.STRING.write(writer, name);
    } else {
      writer.nullValue();
    }
    writer.name("color");
    String color = target.color;
    if(color != null) {
      TypeAdapters.STRING.write(writer, color);
    } else {
      writer.nullValue();
    }
    // Ints are written even when zero. For example name "Hi", color null, size 14, bold null,
    // maxLines 2 gives {"name":"Hi","color":null,"size":14,"bold":null,"maxLines":2} when nulls
    // are serialized.
    writer.name("size");
    int size = target.size;
    writer.value(size);
    writer.name("bold");
    // bold is a boxed Boolean, so unlike size and maxLines it can hold null for "not set" and
    // writes it as JSON null.
    Boolean bold = target.bold;
    if(bold != null) {
      TypeAdapters.BOOLEAN.write(writer, bold);
    } else {
      writer.nullValue();
    }
    writer.name("maxLines");
    int maxLines = target.maxLines;
    writer.value(maxLines);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object data,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    DialogTextBean target = (DialogTextBean) data;
    String key = reader.nextName();
    if(unknownFieldHandler != null && unknownFieldHandler.interceptField(key, reader)) {
      return;
    }
    switch (key) {
      case "bold":
      // Gson's built-in BOOLEAN adapter returns null for a JSON null and also accepts a boolean
      // given as a string.
      Boolean boldRawResult = TypeAdapters.BOOLEAN.read(reader);
      target.bold = boldRawResult;
        return;
      case "name":
      String nameRawResult = TypeAdapters.STRING.read(reader);
      target.name = nameRawResult;
        return;
      case "size":
      // The int helper gets the field's current value along with the reader, as the boolean helper
      // does in the other adapters.
      target.size = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, target.size);
        return;
      case "color":
      String colorRawResult = TypeAdapters.STRING.read(reader);
      target.color = colorRawResult;
        return;
      case "maxLines":
      target.maxLines = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, target.maxLines);
        return;
      default:
      // Unrecognised keys go to the handler, or are skipped when none is given.
      if(unknownFieldHandler != null) {
        unknownFieldHandler.handleUnknownField(key, reader);
      } else {
        // Unknown field and no Unknown field handler registered, skipping for forward compatibility
        reader.skipValue();
      }
    }
  }

  @Override
  public Object createModel() {
    return new DialogTextBean();
  }
}
