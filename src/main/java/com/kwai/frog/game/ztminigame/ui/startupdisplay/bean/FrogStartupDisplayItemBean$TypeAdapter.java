/*
 * Converts one display item to and from JSON; the item holds an int display type, an int spacing
 * value and optional text and image descriptions. The two description objects are delegated to
 * adapters obtained from Gson in the constructor, so writing or reading an item recurses into
 * those adapters while the ints are handled inline. Instances sit inside the config's content
 * array.
 */
package com.kwai.frog.game.ztminigame.ui.startupdisplay.bean;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.splash.FrogStartupDisplayImageDescBean;
import app.splash.FrogStartupDisplayItemBean;
import app.splash.FrogStartupDisplayTextDescBean;

public final class FrogStartupDisplayItemBean$TypeAdapter extends StagTypeAdapter {
  public static final TypeToken<FrogStartupDisplayItemBean> typeToken = TypeToken.get(FrogStartupDisplayItemBean.class);

  /**
   * Both nested adapters are looked up once per item adapter instance and shared by every item in
   * a list.
   */
  public final TypeAdapter<FrogStartupDisplayTextDescBean> textDescAdapter;
  public final TypeAdapter<FrogStartupDisplayImageDescBean> imageDescAdapter;

  public FrogStartupDisplayItemBean$TypeAdapter(Gson context) {
    textDescAdapter = context.getAdapter(FrogStartupDisplayTextDescBean$TypeAdapter.typeToken);
    imageDescAdapter = context.getAdapter(FrogStartupDisplayImageDescBean$TypeAdapter.typeToken);
  }

  @Override
  public Object createModel() {
    return new FrogStartupDisplayItemBean();
  }

  @Override
  public void write(JsonWriter writer, Object obj) throws IOException {
    FrogStartupDisplayItemBean value = (FrogStartupDisplayItemBean) obj;
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("displayType");
    // displayType is written as a plain number, and nothing ties it to which description is set,
    // so both descriptions may be written together or both as null.
    writer.value(value.displayType);
    writer.name("middleSpace");
    writer.value(value.middleSpace);
    writer.name("textDesc");
    FrogStartupDisplayTextDescBean tmpAdapterVar2 = value.textDesc;
    if (tmpAdapterVar2 == null) {
      writer.nullValue();
    } else {
      textDescAdapter.write(writer, tmpAdapterVar2);
    }
    writer.name("imageDesc");
    FrogStartupDisplayImageDescBean tmpAdapterVar3 = value.imageDesc;
    if (tmpAdapterVar3 == null) {
      writer.nullValue();
    } else {
      imageDescAdapter.write(writer, tmpAdapterVar3);
    }
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object obj, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    FrogStartupDisplayItemBean value = (FrogStartupDisplayItemBean) obj;
    String realFieldName = reader.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(realFieldName, reader)) {
      return;
    }

    switch (realFieldName) {
    case "displayType":
    {
      value.displayType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.displayType);
      break;
    }
    case "middleSpace":
    {
      value.middleSpace = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, value.middleSpace);
      break;
    }
    case "textDesc":
    {
      // The text adapter consumes the entire nested object, leaving the reader at the next key of
      // this item.
      value.textDesc = textDescAdapter.read(reader);
      break;
    }
    case "imageDesc":
    {
      value.imageDesc = imageDescAdapter.read(reader);
      break;
    }
    default:
    {
        if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(realFieldName, reader);
        } else {
            // Without this skip the unread value would sit where the next name is expected and the
            // read would fail.
            reader.skipValue();
        }
        break;
    }
    }
  }
}
