package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import hd.a_2;
import hd.c_2;
import app.util7.BooleanAdapter;

import java.io.IOException;
import java.util.Objects;

/**
 * Gson adapter for ProfileMedal. Keys follow the annotations, so iconUrl is "icon" and linkUrl is
 * "link".
 */
public final class ProfileMedal$TypeAdapter extends StagTypeAdapter<ProfileMedal> {
  static {
    TypeToken.get(ProfileMedal.class);
  }

  public ProfileMedal$TypeAdapter(Gson gson) {
  }

  public ProfileMedal createModel() {
    return new ProfileMedal();
  }

  /**
   * A null medal takes the early branch. Otherwise the fields are written in the order icon, text,
   * link, loginRequired.
   */
  public void write(c_2 jsonWriter, ProfileMedal model_) throws IOException {
    ProfileMedal model = model_;
    if(model == null) {
      jsonWriter.B();
      return;
    }

    jsonWriter.e();
    jsonWriter.u("icon");
    String stringValue = model.iconUrl;
    // A null string takes the else branch instead of reaching the STRING adapter.
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.B();
    }

    jsonWriter.u("text");
    stringValue = model.text;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.B();
    }

    jsonWriter.u("link");
    stringValue = model.linkUrl;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.B();
    }

    jsonWriter.u("loginRequired");
    // loginRequired is a primitive, so it is always written, including as false.
    jsonWriter.h0(model.loginRequired);
    jsonWriter.q();
  }

  /**
   * Assigns only the field named by the current key. The handler, when present, may claim the name
   * first.
   */
  public void parseToBean(a_2 jsonReader2, ProfileMedal model_, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    ProfileMedal model = model_;
    String name = jsonReader2.W();
    if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
      Objects.requireNonNull(name);
      switch(name) {
        case "loginRequired":
          model.loginRequired = BooleanAdapter.readBoolean(jsonReader2, model.loginRequired);
          return;
        case "icon":
          model.iconUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "link":
          model.linkUrl = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "text":
          model.text = TypeAdapters.STRING.read(jsonReader2);
          return;
        // Unknown keys go to the handler when it exists; otherwise v0 gets the reader so parsing
        // moves on.
        default:
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, jsonReader2);
            return;
          }

          jsonReader2.v0();
      }
    }

  }

}
