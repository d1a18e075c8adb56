/*
 * Converts PollingConfig to and from JSON, with a single long property "nextRequestPeriodInMs".
 * parseToBean reads that name into the model from createModel and leaves other names to the
 * optional UnknownFieldHandler or skips them. write emits the object, or a bare null for a null
 * model.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.PollingConfig;

public final class OperationCollectResponse$TypeAdapter extends StagTypeAdapter {
   static {
      TypeToken.get(PollingConfig.class);
   }

   public OperationCollectResponse$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new PollingConfig();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      PollingConfig config = (PollingConfig)model;
      String name = reader.nextName();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "nextRequestPeriodInMs":
            // Read as a primitive long, so a period beyond int range, such as 3000000000 ms, still
            // fits; the current value goes in as the second argument.
            config.mNextRequestPeriodInMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mNextRequestPeriodInMs);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               // Without a handler, an unknown property's value is skipped whole.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      PollingConfig config = (PollingConfig)object;
      if(config == null) {
         writer.nullValue();
      } else {
         writer.beginObject();
         writer.name("nextRequestPeriodInMs");
         // The long is written as a plain number, for example {"nextRequestPeriodInMs":60000}.
         writer.value(config.mNextRequestPeriodInMs);
         writer.endObject();
      }

   }
}
