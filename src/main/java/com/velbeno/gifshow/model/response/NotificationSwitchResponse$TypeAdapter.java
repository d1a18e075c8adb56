package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.ChangeResultInfo;
import app.util7.BooleanAdapter;

/**
 * Adapter for ChangeResultInfo. Every known case assigns one field and returns, so each
 * parseToBean call handles exactly one member name.
 */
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
   public void parseToBean(final hd.a_2 reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) {
      ChangeResultInfo info = (ChangeResultInfo)model;
      String name = reader.W();
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "result":
            info.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mResult);
            return;
         case "changeResult":
            info.mChangeResult = BooleanAdapter.readBoolean(reader, info.mChangeResult);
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
      ChangeResultInfo info = (ChangeResultInfo)object;
      if(info == null) {
         writer.B();
      } else {
         // Both fields are written without null branches, under the same keys the switch reads.
         writer.e();
         writer.u("result");
         writer.W(info.mResult);
         writer.u("changeResult");
         writer.h0(info.mChangeResult);
         writer.q();
      }

   }
}
