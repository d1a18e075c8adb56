/*
 * Converts EmailRegistrationInfo objects to and from a two-key JSON object, "formatted_email" for
 * mFormattedEmail and "registered" for mEmailRegistered. Both values are a String or a boolean, so
 * no nested adapters are needed. A null model writes JSON null, and parsing handles one property
 * per call in any order.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.util7.BooleanAdapter;
import app.response.EmailRegistrationInfo;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CheckEmailResponse$TypeAdapter extends StagTypeAdapter {
  
  static {
    // The model's type token is resolved but not kept.
    TypeToken.get(EmailRegistrationInfo.class);
  }
  
  /**
   * Nothing is fetched from Gson here because the String goes through Gson's built-in adapter and
   * the boolean is written straight to the JsonWriter.
   */
  public CheckEmailResponse$TypeAdapter(Gson paramGson) {}
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    EmailRegistrationInfo paramEmailRegistrationInfo = (EmailRegistrationInfo) paramObject;
    if (paramEmailRegistrationInfo == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("formatted_email");
      // A null email writes an explicit null after the name, which Gson's JsonWriter drops
      // together with the name when serializeNulls is off.
      if (paramEmailRegistrationInfo.mFormattedEmail != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramEmailRegistrationInfo.mFormattedEmail);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("registered");
      // The boolean is always written; an unregistered email gives "registered":false.
      paramJsonWriter.value(paramEmailRegistrationInfo.mEmailRegistered);
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new EmailRegistrationInfo();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    EmailRegistrationInfo paramEmailRegistrationInfo = (EmailRegistrationInfo) paramObject;
    String str = paramJsonReader2.nextName();
    // The switch matches by name, so input with "registered" before "formatted_email" fills the
    // model the same as the written order.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2)) {
      switch (str) {
        case "registered":
          // The current mEmailRegistered value is passed to BooleanAdapter together with the
          // reader.
          paramEmailRegistrationInfo.mEmailRegistered = BooleanAdapter.readBoolean(paramJsonReader2, paramEmailRegistrationInfo.mEmailRegistered);
          break;
        case "formatted_email":
          paramEmailRegistrationInfo.mFormattedEmail = TypeAdapters.STRING.read(paramJsonReader2);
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
