package com.velbeno.gifshow.model.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.NotificationBadgeInfo;
import app.util7.BooleanAdapter;

/**
 * Adapter for NotificationBadgeInfo: createModel, parseToBean and write all cast to that type.
 * Read and write must keep using the same three keys.
 */
public final class NoticeUnreadCountFetchResponse$TypeAdapter extends StagTypeAdapter {
   static {
      TypeToken.get(NotificationBadgeInfo.class);
   }

   public NoticeUnreadCountFetchResponse$TypeAdapter(Gson gson) {
   }

   @Override
   public Object createModel() {
      return new NotificationBadgeInfo();
   }

   @Override
   public void parseToBean(final hd.a_2 reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) {
      NotificationBadgeInfo info = (NotificationBadgeInfo)model;
      String name = reader.W();
      // The field handler sees every name first. The switch runs only when there is no handler or
      // its b call returns false.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "result":
            info.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mResult);
            return;
         case "count":
            info.mCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mCount);
            return;
         case "notification_red_dot":
            info.mNotificationRedDot = BooleanAdapter.readBoolean(reader, info.mNotificationRedDot);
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
      NotificationBadgeInfo info = (NotificationBadgeInfo)object;
      if(info == null) {
         writer.B();
      } else {
         // All three fields are written without a null branch.
         writer.e();
         writer.u("result");
         writer.W(info.mResult);
         writer.u("count");
         writer.W(info.mCount);
         writer.u("notification_red_dot");
         writer.h0(info.mNotificationRedDot);
         writer.q();
      }

   }
}
