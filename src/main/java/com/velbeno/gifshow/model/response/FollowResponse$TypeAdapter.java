/*
 * Maps FollowResponse: a nested ToastModel under toast, a boolean under isCascadingDelete and an
 * int under followStatus. The constructor gets the toast adapter from Gson, and write and
 * parseToBean share it. write always emits the three keys in that order, writing null only for a
 * missing toast. parseToBean assigns one field per call and passes unknown names to the handler or
 * skips them.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.toast.ToastModel;
import app.util7.BooleanAdapter;

@SuppressWarnings("all")
public final class FollowResponse$TypeAdapter extends StagTypeAdapter {

  public final TypeAdapter<ToastModel> toastModelAdapter;

  static {
    TypeToken.get(FollowResponse.class);
  }

  @Override
  public Object createModel() {
    return new FollowResponse();
  }

  public FollowResponse$TypeAdapter(Gson gson) {
    // Resolved once per adapter instance, with Gson deciding which adapter handles ToastModel.
    this.toastModelAdapter = gson.getAdapter(TypeToken.get(ToastModel.class));
  }

  @Override
  public void write(JsonWriter jsonWriter, Object object) throws IOException {
    FollowResponse model = (FollowResponse) object;
    if(model == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("toast");
    ToastModel mToastModel = model.mToastModel;
    if(mToastModel != null) {
      toastModelAdapter.write(jsonWriter, mToastModel);
    } else {
      jsonWriter.nullValue();
    }
    jsonWriter.name("isCascadingDelete");
    // The boolean and the int are primitives, so both keys always carry a value and never null.
    jsonWriter.value(model.mIsCascadingDelete);
    jsonWriter.name("followStatus");
    jsonWriter.value(model.mFollowStatus);
    jsonWriter.endObject();
  }

  @Override
  public void parseToBean(JsonReader jsonReader, Object modelObject,
      StagTypeAdapter.UnknownFieldHandler customParser) throws IOException {
    FollowResponse model = (FollowResponse) modelObject;
    String fieldName = jsonReader.nextName();
    if (customParser != null && customParser.interceptField(fieldName,
        jsonReader)) {
      return;
    }
    switch (fieldName) {
      case "toast": {
        model.mToastModel = toastModelAdapter.read(jsonReader);
        break;
      }
      case "isCascadingDelete": {
        // Reads through the project's BooleanAdapter rather than stag's primitive helpers, passing
        // the field's current value along. Which JSON forms count as true or false is decided
        // there.
        model.mIsCascadingDelete = BooleanAdapter.readBoolean(jsonReader, model.mIsCascadingDelete);
        break;
      }
      case "followStatus": {
        // The int uses stag's primitive helper, so both primitive fields are read with their
        // current value supplied alongside the reader.
        model.mFollowStatus = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, model.mFollowStatus);
        break;
      }
      default: {
        if (customParser != null) {
          customParser.handleUnknownField(fieldName,
              jsonReader);
        } else {
          jsonReader.skipValue();
        }
        break;
      }
    }
  }
}
