package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.PollingConfig;

/**
 * Adapter for PollingConfig, whose only field is "nextRequestPeriodInMs".
 */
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
   public void parseToBean(final hd.a_2 reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) {
      PollingConfig config = (PollingConfig)model;
      String name = reader.W();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "nextRequestPeriodInMs":
            // Read through KnownTypeAdapters.l_2, not the j adapter the other numeric fields here
            // use. The reader must match this field's type.
            config.mNextRequestPeriodInMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mNextRequestPeriodInMs);
            return;
         default:
            // unknown field: hand it to the handler, otherwise skip its value
            if(fieldHandler != null) {
               fieldHandler.handleUnknownField(name, reader);
            } else {
               reader.v0();
            }
         }
      }

   }

   @Override
   public void write(hd.c_2 writer, Object object) {
      PollingConfig config = (PollingConfig)object;
      if(config == null) {
         writer.B();
      } else {
         writer.e();
         writer.u("nextRequestPeriodInMs");
         // Written without a null branch, like the other numeric fields.
         writer.W(config.mNextRequestPeriodInMs);
         writer.q();
      }

   }
}
