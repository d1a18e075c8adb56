/*
 * Converts ChangeResultInfo to and from JSON with an int "result" and a boolean "changeResult".
 * Each parseToBean call stores one named property into the model from createModel, and write emits
 * both fields, or a bare null for a null model.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.ChangeResultInfo;
import app.util7.BooleanAdapter;

public final class NotificationSwitchResponse$TypeAdapter extends StagTypeAdapter {
   static {
      TypeToken.get(ChangeResultInfo.class);
   }

   public NotificationSwitchResponse$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new ChangeResultInfo();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      ChangeResultInfo info = (ChangeResultInfo)model;
      String name = reader.nextName();
      // An intercepted name is not read here, so the handler must consume its value.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "result":
            info.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mResult);
            return;
         case "changeResult":
            // The current mChangeResult is passed to BooleanAdapter.readBoolean along with the
            // reader, and the returned value is stored back.
            info.mChangeResult = BooleanAdapter.readBoolean(reader, info.mChangeResult);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               // Without a handler, the value of an unrecognised property such as "msg" is skipped
               // so that the next name can be read.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      ChangeResultInfo info = (ChangeResultInfo)object;
      if(info == null) {
         writer.nullValue();
      } else {
         // Both fields are primitives and are always written, for example
         // {"result":1,"changeResult":true}.
         writer.beginObject();
         writer.name("result");
         writer.value(info.mResult);
         writer.name("changeResult");
         writer.value(info.mChangeResult);
         writer.endObject();
      }

   }
}
