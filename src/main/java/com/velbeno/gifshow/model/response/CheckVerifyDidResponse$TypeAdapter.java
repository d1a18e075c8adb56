/*
 * Converts SameDeviceInfo objects to and from a JSON object holding the single boolean key
 * "sameDid". write emits either null or that one-key object, and parseToBean fills the one field
 * or passes other names on.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;
import app.response.SameDeviceInfo;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CheckVerifyDidResponse$TypeAdapter extends StagTypeAdapter {
  
  static {
    // The model's type token is resolved but not kept.
    TypeToken.get(SameDeviceInfo.class);
  }
  
  public CheckVerifyDidResponse$TypeAdapter(Gson paramGson) {}
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    SameDeviceInfo paramSameDeviceInfo = (SameDeviceInfo) paramObject;
    if (paramSameDeviceInfo == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("sameDid");
      // The boolean is always written: a model with mSameDid false gives {"sameDid":false}.
      paramJsonWriter.value(paramSameDeviceInfo.mSameDid);
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new SameDeviceInfo();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    SameDeviceInfo paramSameDeviceInfo = (SameDeviceInfo) paramObject;
    String str = paramJsonReader2.nextName();
    // For input {"sameDid":true,"x":1} there are two calls: the first sets mSameDid to true, and
    // the second sends "x" to the handler or skips its value.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2)) {
      switch (str) {
        case "sameDid":
          // The current mSameDid value is passed to BooleanAdapter along with the reader.
          paramSameDeviceInfo.mSameDid = BooleanAdapter.readBoolean(paramJsonReader2, paramSameDeviceInfo.mSameDid);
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
}
