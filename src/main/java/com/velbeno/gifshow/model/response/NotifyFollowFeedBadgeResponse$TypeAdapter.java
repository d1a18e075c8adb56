/*
 * Converts FeedBadgeInfo to and from JSON: four int fields, four string fields and a "headurls"
 * array of CDNUrl. The CDNUrl element adapter is fetched from Gson once in the constructor, then
 * wrapped in a new stag ArrayTypeAdapter on every read or write of the array. Reads use
 * NotifyFollowFeedBadgeArrayFactoryTwo and writes use NotifyFollowFeedBadgeArrayFactoryOne. Each
 * parseToBean call handles one property name on the model from createModel, and the public
 * typeToken lets NotifyResponse$TypeAdapter get this model's adapter from Gson for its
 * "headRedPoint" field.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CDNUrl$TypeAdapter;

import app.response.FeedBadgeInfo;
import app.response.NotifyFollowFeedBadgeArrayFactoryOne;
import app.response.NotifyFollowFeedBadgeArrayFactoryTwo;

public final class NotifyFollowFeedBadgeResponse$TypeAdapter extends StagTypeAdapter {
   /**
    * Shared token for FeedBadgeInfo that other adapters pass to Gson.getAdapter;
    * NotifyResponse$TypeAdapter uses it for its "headRedPoint" field.
    */
   public static final TypeToken<FeedBadgeInfo> typeToken = TypeToken.get(FeedBadgeInfo.class);
   public final TypeAdapter<CDNUrl> cdnUrlAdapter;

   public NotifyFollowFeedBadgeResponse$TypeAdapter(Gson gson) {
      // Taken from Gson rather than built directly, so each element of "headurls" goes through
      // whatever adapter Gson holds for CDNUrl.
      this.cdnUrlAdapter = gson.getAdapter(CDNUrl$TypeAdapter.typeToken);
   }

   @Override
   public Object createModel() {
      return new FeedBadgeInfo();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      FeedBadgeInfo info = (FeedBadgeInfo)model;
      String name = reader.nextName();
      // An intercepted name is not read here, so its value is left to the handler.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "redDotType":
            info.mRedDotType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mRedDotType);
            return;
         case "userId":
            // String fields are read with Gson's TypeAdapters.STRING and replace the old value
            // outright, while the int fields pass their current value to
            // PrimitiveIntTypeAdapter.read.
            info.mUserId = TypeAdapters.STRING.read(reader);
            return;
         case "itemId":
            info.mItemId = TypeAdapters.STRING.read(reader);
            return;
         case "showType":
            info.mShowType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mShowType);
            return;
         case "styleType":
            info.mStyleType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mStyleType);
            return;
         case "landingPage":
            info.mLandingPage = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, info.mLandingPage);
            return;
         case "headurls":
            // Each "headurls" read builds a new ArrayTypeAdapter around cdnUrlAdapter and casts
            // its result to CDNUrl[], so a JSON array of two CDNUrl objects becomes a two-element
            // array.
            info.mHeadUrls = (CDNUrl[])(new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new NotifyFollowFeedBadgeArrayFactoryTwo(this))).read(reader);
            return;
         case "tag":
            info.mTag = TypeAdapters.STRING.read(reader);
            return;
         case "llsid":
            info.mLlsid = TypeAdapters.STRING.read(reader);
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
      FeedBadgeInfo info = (FeedBadgeInfo)object;
      if(info == null) {
         writer.nullValue();
      } else {
         // The write order differs from the read switch: userId and itemId come first and
         // redDotType follows. The name-matching parse above does not depend on order.
         writer.beginObject();
         writer.name("userId");
         String text = info.mUserId;
         // Each String field gets its own null branch, so TypeAdapters.STRING.write is never handed
         // null.
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("itemId");
         text = info.mItemId;
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("redDotType");
         // The four int fields need no null branch and are always written as numbers.
         writer.value(info.mRedDotType);
         writer.name("showType");
         writer.value(info.mShowType);
         writer.name("styleType");
         writer.value(info.mStyleType);
         writer.name("landingPage");
         writer.value(info.mLandingPage);
         writer.name("headurls");
         CDNUrl[] headUrls = info.mHeadUrls;
         // A null array is written as JSON null. Otherwise a separate ArrayTypeAdapter, built with
         // the other factory class, writes each element through cdnUrlAdapter.
         if(headUrls != null) {
            (new KnownTypeAdapters.ArrayTypeAdapter<>(this.cdnUrlAdapter, new NotifyFollowFeedBadgeArrayFactoryOne(this))).write(writer, headUrls);
         } else {
            writer.nullValue();
         }

         writer.name("tag");
         text = info.mTag;
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("llsid");
         text = info.mLlsid;
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }

   }
}
