/*
 * Reads and writes HotWord JSON by key, mapping id and content to mId and mContent, and mHasShow
 * to hasShow. StagTypeAdapter drives parsing: it builds the bean with createModel and hands each
 * field name to parseToBean. No nested adapters are needed, so the Gson passed to the constructor
 * goes unused.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import java.io.IOException;

public final class HotWord$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(HotWord.class);
  }

  public HotWord$TypeAdapter(Gson gson) {}

  @Override
  public Object createModel() {
    return new HotWord();
  }

  @Override
  public void parseToBean(JsonReader reader, Object model, StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
    HotWord word = (HotWord) model;
    String name = reader.nextName();
    if (fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
      switch (name) {
        case "mHasShow":
          // BooleanAdapter.readBoolean receives the current hasShow as its second argument, and
          // its result replaces the field.
          word.hasShow = BooleanAdapter.readBoolean(reader, word.hasShow);
          break;
        case "id":
          word.mId = TypeAdapters.STRING.read(reader);
          break;
        case "content":
          word.mContent = TypeAdapters.STRING.read(reader);
          break;
        default:
          // An unknown key goes to the handler when one exists; otherwise its value is skipped so
          // the reader lands on the next name.
          if (fieldHandler != null) {
            fieldHandler.handleUnknownField(name, reader);
            break;
          }
          reader.skipValue();
          break;
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HotWord word = (HotWord) model;
    if (word == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("id");
    String id = word.mId;
    if (id != null) {
      TypeAdapters.STRING.write(writer, id);
    } else {
      writer.nullValue();
    }
    writer.name("content");
    String content = word.mContent;
    if (content != null) {
      TypeAdapters.STRING.write(writer, content);
    } else {
      writer.nullValue();
    }
    // hasShow is a primitive, so it is always written, after the nullable id and content, which
    // fall back to explicit JSON nulls.
    writer.name("mHasShow");
    writer.value(word.hasShow);
    writer.endObject();
  }
}
