/*
 * Converts NotifyBadgeResponse to and from JSON, covering booleans, strings, a nested NotifyCount,
 * a nested FeedBadgeInfo, a string list, a "redDots" list and a nested
 * PeakToVolleyPreloadCdnStrategy. The constructor fetches nested adapters from Gson through each
 * one's public type token and builds the two list adapters, and parseToBean and write both reuse
 * these fields. Each parseToBean call maps one JSON name onto the model from createModel, often
 * under a different Java name, such as "owner_count" into mNotifyCount and "headRedPoint" into
 * mNotifyFollowFeedBadgeResponse. write emits every property and uses JSON null for null
 * references.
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
import com.velbeno.gifshow.model.NotifyCount$TypeAdapter;
import com.velbeno.gifshow.model.RedDot$TypeAdapter;
import com.velbeno.gifshow.model.response.offline.PeakToVolleyPreloadCdnStrategy$TypeAdapter;

import com.velbeno.gifshow.model.NotifyCount;
import app.model3.TabConfig;
import com.velbeno.gifshow.model.response.offline.PeakToVolleyPreloadCdnStrategy;
import app.util7.BooleanAdapter;

import java.util.List;

import app.response.FeedBadgeInfo;
import app.response.NotifyBadgeResponse;

public final class NotifyResponse$TypeAdapter extends StagTypeAdapter {
   public final TypeAdapter<FeedBadgeInfo> followFeedBadgeAdapter;
   public final TypeAdapter<NotifyCount> notifyCountAdapter;
   public final TypeAdapter<PeakToVolleyPreloadCdnStrategy> preloadCdnStrategyAdapter;
   public final TypeAdapter<List<TabConfig>> redDotListAdapter;
   public final TypeAdapter<List<String>> stringListAdapter;

   static {
      TypeToken.get(NotifyBadgeResponse.class);
   }

   public NotifyResponse$TypeAdapter(Gson gson) {
      // Nested adapters are fetched from Gson once at construction and reused for every read and
      // write, not looked up per field.
      this.notifyCountAdapter = gson.getAdapter(NotifyCount$TypeAdapter.modelType);
      // Strings in "followLiveIds" go through Gson's STRING adapter, and the ListInstantiator
      // supplies the list that a read fills.
      this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
      this.followFeedBadgeAdapter = gson.getAdapter(NotifyFollowFeedBadgeResponse$TypeAdapter.typeToken);
      // This adapter is held as a raw TypeAdapter and wrapped in a ListTypeAdapter, so each
      // element of "redDots" is read and written by the adapter Gson returns for
      // RedDot$TypeAdapter.redDotTypeToken.
      TypeAdapter redDotAdapter = gson.getAdapter(RedDot$TypeAdapter.redDotTypeToken);
      this.redDotListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(redDotAdapter, new KnownTypeAdapters.ListInstantiator<>());
      this.preloadCdnStrategyAdapter = gson.getAdapter(PeakToVolleyPreloadCdnStrategy$TypeAdapter.TYPE_TOKEN);
   }

   @Override
   public Object createModel() {
      return new NotifyBadgeResponse();
   }

   @Override
   public void parseToBean(final JsonReader reader, Object model, final StagTypeAdapter.UnknownFieldHandler fieldHandler) throws IOException {
      NotifyBadgeResponse response = (NotifyBadgeResponse)model;
      String name = reader.nextName();
      // If the handler intercepts the name, nothing is read here and the handler must consume the
      // value.
      if(fieldHandler == null || !fieldHandler.interceptField(name, reader)) {
         switch(name) {
         case "feedbackShowBadge":
            response.mFeedbackShowBadge = BooleanAdapter.readBoolean(reader, response.mFeedbackShowBadge);
            return;
         case "owner_count":
            // The "owner_count" object is read whole by the NotifyCount adapter and replaces
            // mNotifyCount.
            response.mNotifyCount = this.notifyCountAdapter.read(reader);
            return;
         case "liveStream":
            response.mLiveStreamStatus = TypeAdapters.STRING.read(reader);
            return;
         case "headRedPoint":
            response.mNotifyFollowFeedBadgeResponse = this.followFeedBadgeAdapter.read(reader);
            return;
         case "followLiveIds":
            // A JSON array such as ["a","b"] becomes a two-element list that replaces
            // mFollowLiveIds rather than being appended to it.
            response.mFollowLiveIds = this.stringListAdapter.read(reader);
            return;
         case "redDots":
            response.mRedDots = this.redDotListAdapter.read(reader);
            return;
         case "notification_red_dot":
            // The same JSON name "notification_red_dot" appears in NotificationBadgeInfo's
            // adapter, but here it lands in this model's own mNotificationRedDot.
            response.mNotificationRedDot = BooleanAdapter.readBoolean(reader, response.mNotificationRedDot);
            return;
         case "thresholdInfo":
            response.mThresholdInfo = TypeAdapters.STRING.read(reader);
            return;
         case "video_preload_cdn_strategy":
            response.mVideoPreloadCdnStrategy = this.preloadCdnStrategyAdapter.read(reader);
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
      NotifyBadgeResponse response = (NotifyBadgeResponse)object;
      if(response == null) {
         writer.nullValue();
      } else {
         // The write order differs from the read switch; for example, "followLiveIds" comes before
         // "headRedPoint" here. Parsing matches by name, so either order reads back.
         writer.beginObject();
         writer.name("feedbackShowBadge");
         // Boolean fields are written directly and have no null branch.
         writer.value(response.mFeedbackShowBadge);
         writer.name("owner_count");
         NotifyCount notifyCount = response.mNotifyCount;
         // Each reference field is null-checked first and written as JSON null, so a response
         // without a NotifyCount still yields "owner_count":null rather than dropping the key.
         if(notifyCount != null) {
            this.notifyCountAdapter.write(writer, notifyCount);
         } else {
            writer.nullValue();
         }

         writer.name("liveStream");
         String text = response.mLiveStreamStatus;
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("followLiveIds");
         List<String> followLiveIds = response.mFollowLiveIds;
         if(followLiveIds != null) {
            this.stringListAdapter.write(writer, followLiveIds);
         } else {
            writer.nullValue();
         }

         writer.name("headRedPoint");
         FeedBadgeInfo feedBadge = response.mNotifyFollowFeedBadgeResponse;
         if(feedBadge != null) {
            this.followFeedBadgeAdapter.write(writer, feedBadge);
         } else {
            writer.nullValue();
         }

         writer.name("notification_red_dot");
         writer.value(response.mNotificationRedDot);
         writer.name("redDots");
         List<TabConfig> redDots = response.mRedDots;
         // A null list is written as JSON null instead of going to the list adapter.
         if(redDots != null) {
            this.redDotListAdapter.write(writer, redDots);
         } else {
            writer.nullValue();
         }

         writer.name("thresholdInfo");
         text = response.mThresholdInfo;
         if(text != null) {
            TypeAdapters.STRING.write(writer, text);
         } else {
            writer.nullValue();
         }

         writer.name("video_preload_cdn_strategy");
         PeakToVolleyPreloadCdnStrategy preloadCdnStrategy = response.mVideoPreloadCdnStrategy;
         // The strategy is written by the adapter taken from
         // PeakToVolleyPreloadCdnStrategy$TypeAdapter.TYPE_TOKEN, and a null value is written as
         // JSON null.
         if(preloadCdnStrategy != null) {
            this.preloadCdnStrategyAdapter.write(writer, preloadCdnStrategy);
         } else {
            writer.nullValue();
         }

         writer.endObject();
      }

   }
}
