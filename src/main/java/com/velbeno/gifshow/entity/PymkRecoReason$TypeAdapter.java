/*
 * Converts PymkRecoReason objects to and from JSON, delegating the userBriefs array to a list
 * adapter built on the registered UserAvatar adapter. write emits reason, styleType, userBriefs
 * and more, and null strings or a null list become JSON null. parseToBean handles one member name
 * per call, filling a model from createModel. Names the code does not recognize go to the optional
 * handler or are skipped.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class PymkRecoReason$TypeAdapter extends StagTypeAdapter<PymkRecoReason> {
  public static final TypeToken<PymkRecoReason> TYPE_TOKEN = TypeToken.get(PymkRecoReason.class);
  /**
   * Built once per adapter instance, this handles userBriefs as a JSON array of UserAvatar objects
   * in both directions.
   */
  public final TypeAdapter<List<UserAvatar>> listAdapter;

  public PymkRecoReason$TypeAdapter(Gson gson) {
    // The element adapter is fetched from Gson by UserAvatar's type token, so whatever adapter
    // Gson has registered for it handles each element; ListInstantiator supplies the lists that
    // reads fill.
    this.listAdapter = new KnownTypeAdapters.ListTypeAdapter<>(gson.getAdapter(UserAvatar$TypeAdapter.typeToken), new KnownTypeAdapters.ListInstantiator<>());
  }

  public PymkRecoReason createModel() {
    return new PymkRecoReason();
  }

  public void write(JsonWriter jsonWriter, PymkRecoReason model_) throws IOException {
    PymkRecoReason model = model_;
    // A null reason is written as JSON null rather than as an object.
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("reason");
    String stringValue = model.mReason;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("styleType");
    jsonWriter.value(model.mStyleType);
    jsonWriter.name("userBriefs");
    List<UserAvatar> usersBrief = model.mUsersBrief;
    // Only a null list is written as JSON null; an empty list still passes through the list
    // adapter.
    if(usersBrief != null) {
      this.listAdapter.write(jsonWriter, usersBrief);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.name("more");
    stringValue = model.mMore;
    if(stringValue != null) {
      TypeAdapters.STRING.write(jsonWriter, stringValue);
    } else {
      jsonWriter.nullValue();
    }

    jsonWriter.endObject();
  }

  public void parseToBean(JsonReader jsonReader2, PymkRecoReason model_, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    PymkRecoReason model = model_;
    String name = jsonReader2.nextName();
    // An installed handler sees each name first, and if interceptField returns true it has
    // consumed the value.
    if(unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader2)) {
      Objects.requireNonNull(name);
      switch(name) {
        case "reason":
          model.mReason = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "more":
          model.mMore = TypeAdapters.STRING.read(jsonReader2);
          return;
        case "userBriefs":
          // The parsed list replaces the model's list, including the empty ArrayList that the
          // field initializer set.
          model.mUsersBrief = this.listAdapter.read(jsonReader2);
          return;
        case "styleType":
          // The current styleType is handed to the int reader as its default.
          model.mStyleType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader2, model.mStyleType);
          return;
        // Without a handler, skipValue consumes the unknown value so parsing can continue at the
        // next member.
        default:
          if(unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(name, jsonReader2);
            return;
          }

          jsonReader2.skipValue();
      }
    }

  }
}
