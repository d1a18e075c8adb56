/*
 * Gson adapter for StoryViewModel that maps its single flag to the "isStory" key. write emits a
 * one-key object, or JSON null for a null model. parseToBean handles one name and its value per
 * call, on a model that createModel can supply.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;

public final class StoryViewModel$TypeAdapter extends StagTypeAdapter<StoryViewModel> {
  public static final TypeToken<StoryViewModel> typeToken = TypeToken.get(StoryViewModel.class);

  public StoryViewModel$TypeAdapter(Gson gson) {
  }

  @Override
  public StoryViewModel createModel() {
    return  new StoryViewModel();
  }

  @Override
  public void write(JsonWriter out, StoryViewModel model) throws IOException {
    if (model == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    out.name("isStory");
    out.value(model.isStory);
    out.endObject();
  }

  @Override
  public void parseToBean(JsonReader in, StoryViewModel model, UnknownFieldHandler unknownFieldHandler) throws IOException {
    String name = in.nextName();
    // When the handler intercepts the name, the empty branch means nothing else is read here for
    // that field.
    if (unknownFieldHandler != null && unknownFieldHandler.interceptField(name, in)) {
    } else {
      switch (name) {
        case "isStory": {
          // Only the "isStory" key is recognised; every other key falls to the default branch.
          model.isStory = BooleanAdapter.readBoolean(in, model.isStory);
          break;
        }
        default: {
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, in);
          } else {
            // Skipping the value of an unknown key keeps the reader positioned at the next name.
            in.skipValue();
          }
          break;
        }
      }
    }
  }
}
