/*
 * Converts a NotificationBadgeInfo to and from JSON with three fields: the int "result", the int
 * "count" and the boolean "notification_red_dot". Each parseToBean call consumes one property name
 * and stores its value into the model made by createModel, while write emits the whole object in
 * one pass. An optional UnknownFieldHandler can claim a name before the switch sees it, and it
 * receives any name the switch does not know.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import app.response.NotificationBadgeInfo;
import app.util7.BooleanAdapter;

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
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      NotificationBadgeInfo info = (NotificationBadgeInfo)model;
      String name = reader.nextName();
      // When interceptField returns true, this method reads no value, so consuming that property's
      // value is left to the handler; with a null handler every name goes to the switch.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "result":
            // The current mResult is handed to PrimitiveIntTypeAdapter.read along with the reader,
            // and the returned int replaces it, so {"result":1} leaves mResult at 1.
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
               // skipValue discards the whole value, nested objects and arrays included, so for
               // {"extra":{"a":1},"count":3} the reader is left in front of "count" for the next
               // name.
               reader.skipValue();
            }
         }
      }

   }

   @Override
   public void write(JsonWriter writer, Object object) throws IOException {
      NotificationBadgeInfo info = (NotificationBadgeInfo)object;
      if(info == null) {
         // A null model becomes a bare JSON null, not an empty object.
         writer.nullValue();
      } else {
         // All three fields are primitives, so each is always written and none needs a null
         // branch.
         writer.beginObject();
         writer.name("result");
         writer.value(info.mResult);
         writer.name("count");
         writer.value(info.mCount);
         writer.name("notification_red_dot");
         writer.value(info.mNotificationRedDot);
         writer.endObject();
      }

   }
}
