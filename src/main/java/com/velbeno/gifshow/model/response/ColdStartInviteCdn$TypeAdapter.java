/*
 * Converts ColdStartInviteCdn objects to and from a JSON object with two String keys, "cdn" and
 * "url", which match the field names. Both go through Gson's built-in String adapter, so the
 * constructor needs nothing from Gson. A null model writes JSON null, and parsing handles one
 * property per call in any order.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.StagTypeAdapter;
import app.response.ColdStartInviteCdn;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ColdStartInviteCdn$TypeAdapter extends StagTypeAdapter {
  
  /**
   * Public token for ColdStartInviteCdn, the model type that write casts to and createModel
   * returns.
   */
  public static final TypeToken<ColdStartInviteCdn> TYPE_TOKEN = TypeToken.get(ColdStartInviteCdn.class);
  
  public ColdStartInviteCdn$TypeAdapter(Gson paramGson) {}
  
  @Override
  public void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    ColdStartInviteCdn paramColdStartInviteCdn = (ColdStartInviteCdn) paramObject;
    if (paramColdStartInviteCdn == null) {
      paramJsonWriter.nullValue();
    } else {
      paramJsonWriter.beginObject();
      paramJsonWriter.name("cdn");
      // A model with a null cdn and a url of "u" writes {"cdn":null,"url":"u"}, or just
      // {"url":"u"} when the JsonWriter has serializeNulls off, because the null is dropped
      // together with its key.
      if (paramColdStartInviteCdn.cdn != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramColdStartInviteCdn.cdn);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.name("url");
      if (paramColdStartInviteCdn.url != null) {
        TypeAdapters.STRING.write(paramJsonWriter, paramColdStartInviteCdn.url);
      } else {
        paramJsonWriter.nullValue();
      } 
      paramJsonWriter.endObject();
    } 
  }
  
  @Override
  public Object createModel() {
    return new ColdStartInviteCdn();
  }
  
  @Override
  public void parseToBean(JsonReader paramJsonReader2, Object paramObject, StagTypeAdapter.UnknownFieldHandler paramUnknownFieldHandler) throws IOException {
    ColdStartInviteCdn paramColdStartInviteCdn = (ColdStartInviteCdn) paramObject;
    String str = paramJsonReader2.nextName();
    // One name and its value per call; a handler that intercepts the name takes it, and otherwise
    // the key picks which String field is set.
    if (paramUnknownFieldHandler == null || !paramUnknownFieldHandler.interceptField(str, paramJsonReader2))
      switch (str) {
        case "cdn":
          paramColdStartInviteCdn.cdn = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        case "url":
          paramColdStartInviteCdn.url = TypeAdapters.STRING.read(paramJsonReader2);
          break;
        default:
          // Other names go to the handler, or skipValue consumes their value so the reader stays
          // aligned on the next name.
          if (paramUnknownFieldHandler != null) {
            paramUnknownFieldHandler.handleUnknownField(str, paramJsonReader2);
          } else {
            paramJsonReader2.skipValue();
          } 
          break;
      }  
  }
}
