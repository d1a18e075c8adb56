/*
 * Converts NotifyCount to and from JSON for a Gson-based StagTypeAdapter; NotifyCount holds a set
 * of per-category notification counters plus one follow-feed id string. createModel supplies an
 * empty instance, and parseToBean fills it one member per call by matching the JSON key against a
 * fixed switch. write emits every member in a fixed order inside one object. The JSON keys are the
 * contract: each appears once in write and once in parseToBean, and several differ from the Java
 * field they feed. Renaming a key in one method without the other makes that counter silently drop
 * out on the next round trip.
 */
package com.velbeno.gifshow.model;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class NotifyCount$TypeAdapter extends StagTypeAdapter {
  /**
   * Type token for NotifyCount, built once when the class loads.
   */
  public static final TypeToken<NotifyCount> modelType = TypeToken.get(NotifyCount.class);

  @Override
  public Object createModel() {
    // A fresh instance for parseToBean to fill; any counter whose key never appears in the JSON
    // keeps whatever this constructor leaves in it.
    return new NotifyCount();
  }

  public NotifyCount$TypeAdapter(Gson gson) {
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    NotifyCount model = (NotifyCount)value;
    // A null model becomes a JSON null rather than an object, so a missing NotifyCount is not
    // confused with one whose counters are all zero.
    if (model == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();

    // Keys are not derived from field names: notify_count feeds mNewNoticeCount, follow_mention
    // feeds mNewFollow, new_news feeds mNewGossips and new_bulldog_search_banner feeds
    // mSearchUpdate, so the mapping has to be read from this list and the matching case in
    // parseToBean.
    writer.name("notify_count");
    writer.value(model.mNewNoticeCount);
    writer.name("duet_invitation");
    writer.value(model.mDuetInvitation);
    writer.name("dute_by_users");
    writer.value(model.mDuteByUsers);
    writer.name("photo_like");
    writer.value(model.mNewLike);
    writer.name("photo_commented");
    writer.value(model.mNewComment);
    writer.name("reply_commented");
    writer.value(model.mNewReplay);
    writer.name("follow_request");
    writer.value(model.mNewFollowRequest);
    writer.name("follow_agreed");
    writer.value(model.mFollowAgreed);
    writer.name("follow_mention");
    writer.value(model.mNewFollow);
    writer.name("first_create_ugc_music");
    writer.value(model.mFirstCreateUgcMusic);
    writer.name("ugc_used_by_users");
    writer.value(model.mUgcUsedByUsers);
    writer.name("at_comment");
    writer.value(model.mAtComment);
    writer.name("at_publish");
    writer.value(model.mAtPublish);
    writer.name("friend_coming");
    writer.value(model.mFriendComing);
    writer.name("hope_more");
    writer.value(model.mHopeMore);
    writer.name("new_mayfriend");
    writer.value(model.mNewMayFriend);
    writer.name("new_message");
    writer.value(model.mNewPrivateMessage);
    writer.name("new_news");
    writer.value(model.mNewGossips);
    writer.name("new_followfeed");
    writer.value(model.mNewFollowFeed);
    writer.name("new_followfeed_id");
    // The one reference-typed member: a null id is written through nullValue, so the string
    // adapter is only ever handed a non-null id.
    if (model.mNewFollowFeedId != null) {
      TypeAdapters.STRING.write(writer, model.mNewFollowFeedId);
    } else {
      writer.nullValue();
    }
    writer.name("new_koin");
    writer.value(model.mNewKoins);
    writer.name("photo_share");
    writer.value(model.mPhotoShare);
    writer.name("poll_choose");
    writer.value(model.mPollChoose);
    writer.name("comment_like");
    writer.value(model.mCommentLike);
    writer.name("active_center");
    writer.value(model.mActiveCenter);
    writer.name("new_bulldog_search_banner");
    writer.value(model.mSearchUpdate);
    writer.name("follow_living");
    writer.value(model.mLiveUpdate);
    writer.name("user_poke");
    writer.value(model.mUserPoke);
    writer.name("pokee_update");
    writer.value(model.mPokeUpdate);
    writer.name("incentive_notify_count");
    writer.value(model.mIncentiveNotifyCount);
    writer.name("new_fans_count");
    writer.value(model.mNewFansCount);
    writer.name("new_add_friends");
    writer.value(model.mNewAddFriends);
    writer.name("new_add_friends_tab");
    writer.value(model.mNewAddFriendsTab);
    // Closes the object opened at the top; without it the writer is left inside an unfinished
    // object.
    writer.endObject();
  }

  @Override
  public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // Handles exactly one member per call: it reads the next name and then that name's value, so
    // the reader must be positioned at a name inside an open object. Each call leaves the reader
    // just past the value, ready for the next name or the object's end.
    NotifyCount model = (NotifyCount)value;
    String field = reader.nextName();
    // The handler gets first refusal on every key, known ones included; when interceptField
    // returns true the switch is skipped entirely, and the handler is relied on to have consumed
    // the value.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(field,reader)) {
      // Case order differs from write order, but a string switch matches by key, so order has no
      // effect. Example: a member photo_like with value 3 reaches its case and sets mNewLike to 3,
      // leaving every other counter as createModel made it.
      switch(field) {
        case "friend_coming":
          // Every int counter is read the same way, with the field's existing value passed in
          // alongside the reader; only new_followfeed_id below uses a different adapter.
          model.mFriendComing = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFriendComing);
          break;
        case "new_followfeed":
          model.mNewFollowFeed = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewFollowFeed);
          break;
        case "at_comment":
          model.mAtComment = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mAtComment);
          break;
        case "new_bulldog_search_banner":
          model.mSearchUpdate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mSearchUpdate);
          break;
        case "new_fans_count":
          model.mNewFansCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewFansCount);
          break;
        case "new_mayfriend":
          model.mNewMayFriend = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewMayFriend);
          break;
        case "first_create_ugc_music":
          model.mFirstCreateUgcMusic = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFirstCreateUgcMusic);
          break;
        case "new_add_friends":
          model.mNewAddFriends = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewAddFriends);
          break;
        case "active_center":
          model.mActiveCenter = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mActiveCenter);
          break;
        case "poll_choose":
          model.mPollChoose = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPollChoose);
          break;
        case "new_add_friends_tab":
          model.mNewAddFriendsTab = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewAddFriendsTab);
          break;
        case "new_followfeed_id":
          // A JSON null here gives a null id, matching what write emits for a null
          // mNewFollowFeedId.
          model.mNewFollowFeedId = TypeAdapters.STRING.read(reader);
          break;
        case "photo_commented":
          model.mNewComment = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewComment);
          break;
        case "photo_like":
          model.mNewLike = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewLike);
          break;
        case "pokee_update":
          model.mPokeUpdate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPokeUpdate);
          break;
        case "dute_by_users":
          model.mDuteByUsers = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDuteByUsers);
          break;
        case "new_message":
          model.mNewPrivateMessage = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewPrivateMessage);
          break;
        case "user_poke":
          model.mUserPoke = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUserPoke);
          break;
        case "follow_mention":
          model.mNewFollow = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewFollow);
          break;
        case "hope_more":
          model.mHopeMore = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mHopeMore);
          break;
        case "follow_agreed":
          model.mFollowAgreed = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mFollowAgreed);
          break;
        case "follow_request":
          model.mNewFollowRequest = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewFollowRequest);
          break;
        case "comment_like":
          model.mCommentLike = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mCommentLike);
          break;
        case "follow_living":
          model.mLiveUpdate = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mLiveUpdate);
          break;
        case "at_publish":
          model.mAtPublish = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mAtPublish);
          break;
        case "ugc_used_by_users":
          model.mUgcUsedByUsers = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mUgcUsedByUsers);
          break;
        case "incentive_notify_count":
          model.mIncentiveNotifyCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mIncentiveNotifyCount);
          break;
        case "new_koin":
          model.mNewKoins = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewKoins);
          break;
        case "new_news":
          model.mNewGossips = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewGossips);
          break;
        case "photo_share":
          model.mPhotoShare = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mPhotoShare);
          break;
        case "reply_commented":
          model.mNewReplay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewReplay);
          break;
        case "notify_count":
          model.mNewNoticeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mNewNoticeCount);
          break;
        case "duet_invitation":
          model.mDuetInvitation = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, model.mDuetInvitation);
          break;
        default:
        // An unrecognised key's value still has to be consumed. Without handleUnknownField or
        // skipValue, the reader would still sit on that value when the next call asks for a name,
        // and JsonReader would throw.
        if (unknownFieldHandler != null) {
          unknownFieldHandler.handleUnknownField(field, reader);
        } else {
          reader.skipValue();
        }
      }
    }
  }
}
