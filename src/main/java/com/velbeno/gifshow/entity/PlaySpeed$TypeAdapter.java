/*
 * Converts PlaySpeed to and from a JSON object whose only member, enable, maps to the mEnable
 * field.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import app.util7.BooleanAdapter;

public final class PlaySpeed$TypeAdapter extends StagTypeAdapter<PlaySpeed> {
  public static final TypeToken<PlaySpeed> typeToken = TypeToken.get(PlaySpeed.class);

  public PlaySpeed$TypeAdapter(Gson gson) {
  }

  @Override
  public PlaySpeed createModel() {
    return new PlaySpeed();
  }

  @Override
  public void write(JsonWriter writer, PlaySpeed model) throws IOException {
    if(model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("enable");
    // The boolean is always written, so a false flag produces enable: false rather than leaving
    // the member out.
    writer.value(model.mEnable);
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, PlaySpeed model,
      StagTypeAdapter.UnknownFieldHandler handler) throws IOException {
    String _name = in.nextName();
    // An intercepted name leaves the handler responsible for consuming that member's value.
    if(handler != null && handler.interceptField(_name, in)) {
      return;
    }
    switch(_name) {
      case "enable": {
        // The boolean is read through BooleanAdapter rather than plain nextBoolean, with the
        // field's present value passed along.
        model.mEnable = BooleanAdapter.readBoolean(in, model.mEnable);
        break;
      }
      default: {
        if(handler != null) {
          handler.handleUnknownField(_name, in);
        } else {
          in.skipValue();
        }
        break;
      }
    }
  }
}
