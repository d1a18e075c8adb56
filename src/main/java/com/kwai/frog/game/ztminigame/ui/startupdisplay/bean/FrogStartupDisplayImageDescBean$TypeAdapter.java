/*
 * Serializes a FrogStartupDisplayImageDescBean as a flat JSON object and reads it back. The bean
 * carries an image URL and type, an integer height, width and corner radius, and a set of names
 * for an image or a Lottie animation. No nested adapters are needed, so the constructor ignores
 * its Gson argument, and every field goes through Gson's built-in string adapter or the Stag
 * primitive int helper. Reading fills an existing bean one key per parseToBean call.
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

import app.splash.FrogStartupDisplayImageDescBean;

public final class FrogStartupDisplayImageDescBean$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<FrogStartupDisplayImageDescBean> typeToken = TypeToken.get(FrogStartupDisplayImageDescBean.class);

  /**
   * Nothing is cached from the context because every field type here is handled by a static
   * adapter.
   */
  public FrogStartupDisplayImageDescBean$TypeAdapter(Gson context) {
  }

  @Override
  public Object createModel() {
    return new FrogStartupDisplayImageDescBean();
  }

  @Override
  public void write(JsonWriter writer, Object obj) throws IOException {
    FrogStartupDisplayImageDescBean value = (FrogStartupDisplayImageDescBean) obj;
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("url");
    String tmpAdapterVar0 = value.url;
    // A null string becomes JSON null rather than a missing key, though the writer may still drop
    // it together with the name if null serialization is off.
    if (tmpAdapterVar0 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar0);
    }
    writer.name("imageType");
    String tmpAdapterVar1 = value.imageType;
    if (tmpAdapterVar1 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar1);
    }
    writer.name("height");
    // Ints are primitive, so they are written unconditionally with whatever value the bean holds.
    writer.value(value.height);
    writer.name("width");
    writer.value(value.width);
    writer.name("cornerRadius");
    writer.value(value.cornerRadius);
    writer.name("imageName");
    String tmpAdapterVar5 = value.imageName;
    if (tmpAdapterVar5 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar5);
    }
    writer.name("lottieDirectoryName");
    String tmpAdapterVar6 = value.lottieDirectoryName;
    if (tmpAdapterVar6 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar6);
    }
    writer.name("lottieJsonName");
    String tmpAdapterVar7 = value.lottieJsonName;
    if (tmpAdapterVar7 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar7);
    }
    writer.name("lottieImageAssetsFolder");
    String tmpAdapterVar8 = value.lottieImageAssetsFolder;
    if (tmpAdapterVar8 == null) {
      writer.nullValue();
    } else {
      TypeAdapters.STRING.write(writer, tmpAdapterVar8);
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogStartupDisplayImageDescBean value = (FrogStartupDisplayImageDescBean) obj;
    String realFieldName = reader.nextName();
    // Interception runs before the switch, so a handler can take over even the known keys below.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(realFieldName, reader)) {
      return;
    }

    switch (realFieldName) {
    case "url":
    {
      // Gson's string adapter also accepts a JSON number and stores its text, so "url":5 gives
      // "5".
      value.url = TypeAdapters.STRING.read(reader);
      break;
    }
    case "imageType":
    {
      value.imageType = TypeAdapters.STRING.read(reader);
      break;
    }
    case "height":
    {
      value.height = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.height);
      break;
    }
    case "width":
    {
      value.width = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.width);
      break;
    }
    case "cornerRadius":
    {
      value.cornerRadius = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.cornerRadius);
      break;
    }
    case "imageName":
    {
      value.imageName = TypeAdapters.STRING.read(reader);
      break;
    }
    case "lottieDirectoryName":
    {
      value.lottieDirectoryName = TypeAdapters.STRING.read(reader);
      break;
    }
    case "lottieJsonName":
    {
      value.lottieJsonName = TypeAdapters.STRING.read(reader);
      break;
    }
    case "lottieImageAssetsFolder":
    {
      value.lottieImageAssetsFolder = TypeAdapters.STRING.read(reader);
      break;
    }
    default:
    {
        if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(realFieldName, reader);
        } else {
            // Skipping consumes the whole value, nested objects and arrays included, so an unknown
            // key such as {"extra":{"a":[1]}} leaves the reader at the next name.
            reader.skipValue();
        }
        break;
    }
    }
  }
}
