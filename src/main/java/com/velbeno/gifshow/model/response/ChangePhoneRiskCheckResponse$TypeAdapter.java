/*
 * Converts AccountStateResponse objects to and from a JSON object with the keys toast,
 * isCascadingDelete and state. The toast value is a nested ToastModel handled by an adapter taken
 * from Gson; the other two use a boolean and Gson's String adapter. Keys are matched by name when
 * parsing, so input order does not matter.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;
import app.response.AccountStateResponse;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.toast.ToastModel;

import java.io.IOException;

public final class ChangePhoneRiskCheckResponse$TypeAdapter extends StagTypeAdapter {
  
  /**
   * Resolved once in the constructor from a plain ToastModel token and used for both writing and
   * reading the "toast" key.
   */
  public final TypeAdapter<ToastModel> toastModelAdapter;
  
  static {
    // The model's type token is resolved but not kept.
    TypeToken.get(AccountStateResponse.class);
  }
  
  public ChangePhoneRiskCheckResponse$TypeAdapter(Gson paramGson) {
    this.toastModelAdapter = paramGson.getAdapter(TypeToken.get(ToastModel.class));
  }
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    AccountStateResponse paramAccountStateResponse = (AccountStateResponse) paramObject;
    if (paramAccountStateResponse == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("toast");
      // The JSON key "toast" maps to mToastModel; a null model field is written as an explicit
      // null.
      if (paramAccountStateResponse.mToastModel != null) {
        this.toastModelAdapter.write(paramJsonWriter, paramAccountStateResponse.mToastModel);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("isCascadingDelete");
      // mIsCascadingDelete is a boolean, so it is always written, false included.
      paramJsonWriter.value(paramAccountStateResponse.mIsCascadingDelete);
      paramJsonWriter.name("state");
      if (paramAccountStateResponse.mState != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramAccountStateResponse.mState);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new AccountStateResponse();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    AccountStateResponse paramAccountStateResponse = (AccountStateResponse) paramObject;
    String str = paramJsonReader2.nextName();
    // One name and its value per call; a handler that intercepts the name takes over, and
    // otherwise the name is matched against the three known keys.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2))
      switch (str) {
        case "toast":
          paramAccountStateResponse.mToastModel = this.toastModelAdapter.read(paramJsonReader2);
          break;
        case "isCascadingDelete":
          // The current field value is passed to BooleanAdapter along with the reader.
          paramAccountStateResponse.mIsCascadingDelete = BooleanAdapter.readBoolean(paramJsonReader2, paramAccountStateResponse.mIsCascadingDelete);
          break;
        case "state":
          paramAccountStateResponse.mState = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        default:
          if (paramUnknownFieldHandler != null) {
            paramUnknownFieldHandler.handleUnknownField(str, paramJsonReader2);
          } else {
            paramJsonReader2.skipValue();
          } 
          break;
      }  
  }
}
