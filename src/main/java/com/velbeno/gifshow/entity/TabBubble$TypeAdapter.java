/*
 * Gson adapter for TabBubble that maps mTab and mText to the keys "tab" and "text". write emits
 * both keys every time and uses an explicit JSON null for a missing string, so the output keeps
 * both keys. parseToBean reads one name per call, hands it to the unknown-field handler if that
 * handler intercepts it, and otherwise fills the matching field or skips the value.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TabBubble$TypeAdapter extends StagTypeAdapter<TabBubble> {

  static {
    TypeToken.get(TabBubble.class);
  }

  public TabBubble$TypeAdapter(Gson gson) {
  }

  @Override
  public TabBubble createModel() {
    return  new TabBubble();
  }

  @Override
  public void write(JsonWriter out, TabBubble model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("tab");
    // A null string is written as an explicit null value rather than leaving the key out.
    if (model.mTab != null) {
      TypeAdapters.STRING.write(out, model.mTab);
    } else {
      out.nullValue();
    }
    out.name("text");
    if (model.mText != null) {
      TypeAdapters.STRING.write(out, model.mText);
    } else {
      out.nullValue();
    }
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, TabBubble model, UnknownFieldHandler unknownFieldHandler) throws IOException {
    String name = in.nextName();
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
    } else {
      switch (name) {
        case "tab": {
          // A JSON null sets mTab to null, because Gson's STRING adapter returns null for it.
          model.mTab = TypeAdapters.STRING.read(in);
          break;
        }
        case "text": {
          model.mText = TypeAdapters.STRING.read(in);
          break;
        }
        default: {
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, in);
          } else {
            // With no handler, unknown keys are skipped so the next name can be read.
            in.skipValue();
          }
          break;
        }
      }
    }
  }
}
