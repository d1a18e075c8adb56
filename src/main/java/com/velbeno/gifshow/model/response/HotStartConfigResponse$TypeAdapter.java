/*
 * Maps the hot-start configuration response to and from JSON. Ints, booleans and strings are read
 * and written directly, while string lists and four nested objects go through adapters built once
 * in the constructor. Three of those nested adapters are fetched from Gson with the modelToken
 * fields of the nested adapter classes in this package. parseToBean consumes one name and value
 * per call, switching on the JSON key, into a bean from createModel, and write emits every key in
 * a fixed order. Several JSON keys differ from the fields they fill, so the key strings in both
 * methods must stay in step.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import app.config4.DowngradeConfig;
import app.util7.BooleanAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.List;

public final class HotStartConfigResponse$TypeAdapter extends StagTypeAdapter {
  static {
    TypeToken.get(HotStartConfigResponse.class);
  }

  /**
   * A single list-of-string adapter shared by three fields: webDomainList, mCommentEmoji and
   * bulldogCommentEmojiPanel.
   */
  public final TypeAdapter<List<String>> stringListAdapter;
  /**
   * Adapters for the four nested objects, set once in the constructor and used by both parseToBean
   * and write.
   */
  public final TypeAdapter<DowngradeConfig> feedDowngradeConfigAdapter;
  public final TypeAdapter<HotStartConfigResponse.PhotoMvConfig> photoMvConfigAdapter;
  public final TypeAdapter<HotStartConfigResponse.AdStrategy> adStrategyAdapter;
  public final TypeAdapter<HotStartConfigResponse.LogCollectConfig> logCollectConfigAdapter;

  public HotStartConfigResponse$TypeAdapter(Gson gson) {

    // Unlike the three nested types below, DowngradeConfig is looked up with a token built here
    // rather than with a modelToken field.
    TypeToken<DowngradeConfig> feedDowngradeConfigToken = TypeToken.get(DowngradeConfig.class);

    stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());

    feedDowngradeConfigAdapter = gson.getAdapter(feedDowngradeConfigToken);

    // Nested adapters come from gson.getAdapter, so each nested object is handled by whatever
    // adapter that Gson instance returns for the token.
    photoMvConfigAdapter = gson.getAdapter(HotStartConfigResponse$PhotoMvConfig$TypeAdapter.modelToken);

    adStrategyAdapter = gson.getAdapter(HotStartConfigResponse$AdStrategy$TypeAdapter.modelToken);

    logCollectConfigAdapter = gson.getAdapter(HotStartConfigResponse$LogCollectConfig$TypeAdapter.modelToken);

  }

  @Override
  @SuppressWarnings("unchecked")
  public void parseToBean(JsonReader reader, Object model,
      StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
    // The model is cast without a check, so it must be a HotStartConfigResponse, such as the one
    // from createModel; any other type throws ClassCastException.
    HotStartConfigResponse bean = (HotStartConfigResponse) model;

    // The name is consumed first, so the reader sits at its value when a case runs.
    String hash = reader.nextName();

    // A handler whose interceptField returns true takes the field over, and the switch is skipped.
    if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(hash, reader)) {
      switch (hash) {
        case "us_cmd_switch": {
          try {
            // Integer keys pass the field's current value to PrimitiveIntTypeAdapter.read along
            // with the reader. If the read throws, the catch drops the Throwable and the field
            // keeps that value, and the same holds for every case in this switch.
            bean.mUsCmdSwitch = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mUsCmdSwitch);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "tag_hash_type": {
          try {
            bean.mTagHashType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mTagHashType);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "record_long_video_switch": {
          try {
            bean.mRecordLongVideoSwitch = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mRecordLongVideoSwitch);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "promotionEarnRequestShuffleTimeMills": {
          try {
            // The field is an int, so a JSON value outside int range cannot be stored in it; any
            // exception from the read is caught like the others.
            bean.mPromotionEarnRequestShuffleTimeMills = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mPromotionEarnRequestShuffleTimeMills);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "user_text": {
          try {
            // Gson's STRING adapter returns null for a JSON null, so "user_text":null clears
            // mUserText.
            bean.mUserText = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "showProhibitDialog": {
          try {
            // Boolean keys go through BooleanAdapter.readBoolean with the current field value
            // passed in, following the same pattern as the integer keys.
            bean.showProhibitDialog = BooleanAdapter.readBoolean(reader, bean.showProhibitDialog);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "user_profile_bg_url": {
          try {
            bean.mUserProfileBgUrl = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "owner_id": {
          try {
            // Gson's STRING adapter also accepts JSON numbers and booleans as text, so an owner_id
            // sent as 12345 is stored as "12345".
            bean.mOwnerId = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "owner_name": {
          try {
            bean.mOwnerName = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "owner_sex": {
          try {
            bean.mOwnerSex = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "owner_head": {
          try {
            bean.mOwnerHead = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // The key "webDomain" fills webDomainList, and write uses the same key, so renaming only
        // one side breaks round trips.
        case "webDomain": {
          try {
            bean.webDomainList = stringListAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // The key "feed_downgrade_config" fills the field spelled feedDowngradleConfig.
        case "feed_downgrade_config": {
          try {
            bean.feedDowngradleConfig = feedDowngradeConfigAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "enableNewDetailMusicTag": {
          try {
            bean.mEnableNewDetailMusicTag = BooleanAdapter.readBoolean(reader, bean.mEnableNewDetailMusicTag);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "bucket": {
          try {
            bean.bucket = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "currentCountry": {
          try {
            bean.currentCountry = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // Read by the adapter Gson returned for
        // HotStartConfigResponse$PhotoMvConfig$TypeAdapter.modelToken.
        case "photoMvConfig": {
          try {
            bean.photoMvConfig = photoMvConfigAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // The key "envtagsExecute" fills enableScanenvtags_new, a field whose name differs from
        // the key.
        case "envtagsExecute": {
          try {
            bean.enableScanenvtags_new = BooleanAdapter.readBoolean(reader, bean.enableScanenvtags_new);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "newLaunchEventAnalyzer": {
          try {
            bean.newLaunchEventAnalyzer = BooleanAdapter.readBoolean(reader, bean.newLaunchEventAnalyzer);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // These are plain ints, so if the key is absent, the field keeps whatever the bean held
        // before parsing.
        case "likeThenShareLimitCount": {
          try {
            bean.likeThenShareLimitCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.likeThenShareLimitCount);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "playThenShareLimitCount": {
          try {
            bean.playThenShareLimitCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.playThenShareLimitCount);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // "commentEmoji" and "bulldogCommentEmojiPanel" are separate lists that share one adapter
        // instance.
        case "commentEmoji": {
          try {
            bean.mCommentEmoji = stringListAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "bulldogCommentEmojiPanel": {
          try {
            bean.bulldogCommentEmojiPanel = stringListAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "profileLikeCountFix": {
          try {
            bean.mProfileLikeCountFix = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mProfileLikeCountFix);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "enableReleaseEditorPlayer": {
          try {
            bean.enableReleaseEditorPlayer = BooleanAdapter.readBoolean(reader, bean.enableReleaseEditorPlayer);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "mvTextBucksSupport": {
          try {
            bean.mvTextBucksSupport = BooleanAdapter.readBoolean(reader, bean.mvTextBucksSupport);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "isNewDevice": {
          try {
            bean.mIsNewDevice = BooleanAdapter.readBoolean(reader, bean.mIsNewDevice);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "enableNoNetworkInterceptor": {
          try {
            bean.enableNoNetworkInterceptor = BooleanAdapter.readBoolean(reader, bean.enableNoNetworkInterceptor);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // The key "show_play_progress_duration" fills mShowPlayerProgressbarDuration.
        case "show_play_progress_duration": {
          try {
            bean.mShowPlayerProgressbarDuration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mShowPlayerProgressbarDuration);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // Nested objects such as "ad" and "log_collect_config" are read whole by their own
        // adapters, so one read call here consumes the entire sub-object.
        case "ad": {
          try {
            bean.ad = adStrategyAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "log_collect_config": {
          try {
            bean.mLogCollectConfig = logCollectConfigAdapter.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        case "partnerType": {
          try {
            bean.mPartnerType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, bean.mPartnerType);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // "currentBucket" and "bucket" are distinct keys that fill distinct fields.
        case "currentBucket": {
          try {
            bean.currentBucket = TypeAdapters.STRING.read(reader);
          } catch (Throwable th) {
            th.getLocalizedMessage();
          }
          break;
        }
        // A key not listed above goes to the handler if one was given; otherwise its value is
        // skipped so the next name can be read.
        default: {
          // 未知字段
          if (unknownFieldHandler != null) {
            unknownFieldHandler.handleUnknownField(hash, reader);
          } else {
            reader.skipValue();
          }
        }
      }
    }
  }

  @Override
  public void write(JsonWriter writer, Object model) throws IOException {
    HotStartConfigResponse bean = (HotStartConfigResponse) model;
    
    // A null bean is written as JSON null, and no object is opened.
    if (bean == null) {
      writer.nullValue();
      return;
    }
    
    writer.beginObject();

    // Keys are written in the same order as the cases in parseToBean. Int and boolean fields have
    // no null branch, so their keys always appear, ints as numbers and booleans as bare true or
    // false.
    writer.name("us_cmd_switch");
    writer.value(bean.mUsCmdSwitch);

    writer.name("tag_hash_type");
    writer.value(bean.mTagHashType);

    writer.name("record_long_video_switch");
    writer.value(bean.mRecordLongVideoSwitch);

    writer.name("promotionEarnRequestShuffleTimeMills");
    writer.value(bean.mPromotionEarnRequestShuffleTimeMills);

    writer.name("user_text");
    // Reference fields are copied into a local and sent through writer.nullValue() when absent, so
    // whether a null mUserText yields "user_text":null or no key at all depends on the writer's
    // serializeNulls setting.
    String propertyMUserText = bean.mUserText;
    if (propertyMUserText != null) {
      TypeAdapters.STRING.write(writer, propertyMUserText);
    }
    else {
      writer.nullValue();
    }

    writer.name("showProhibitDialog");
    writer.value(bean.showProhibitDialog);

    writer.name("user_profile_bg_url");
    String propertyMUserProfileBgUrl = bean.mUserProfileBgUrl;
    if (propertyMUserProfileBgUrl != null) {
      TypeAdapters.STRING.write(writer, propertyMUserProfileBgUrl);
    }
    else {
      writer.nullValue();
    }

    writer.name("owner_id");
    String propertyMOwnerId = bean.mOwnerId;
    if (propertyMOwnerId != null) {
      TypeAdapters.STRING.write(writer, propertyMOwnerId);
    }
    else {
      writer.nullValue();
    }

    writer.name("owner_name");
    String propertyMOwnerName = bean.mOwnerName;
    if (propertyMOwnerName != null) {
      TypeAdapters.STRING.write(writer, propertyMOwnerName);
    }
    else {
      writer.nullValue();
    }

    writer.name("owner_sex");
    String propertyMOwnerSex = bean.mOwnerSex;
    if (propertyMOwnerSex != null) {
      TypeAdapters.STRING.write(writer, propertyMOwnerSex);
    }
    else {
      writer.nullValue();
    }

    writer.name("owner_head");
    String propertyMOwnerHead = bean.mOwnerHead;
    if (propertyMOwnerHead != null) {
      TypeAdapters.STRING.write(writer, propertyMOwnerHead);
    }
    else {
      writer.nullValue();
    }

    writer.name("webDomain");
    List<String> propertyWebDomainList = bean.webDomainList;
    if (propertyWebDomainList != null) {
      // Lists go through the shared stringListAdapter, so all three list keys use the same element
      // format.
      stringListAdapter.write(writer, propertyWebDomainList);
    }
    else {
      writer.nullValue();
    }

    writer.name("feed_downgrade_config");
    DowngradeConfig propertyFeedDowngradleConfig = bean.feedDowngradleConfig;
    if (propertyFeedDowngradleConfig != null) {
      // Nested objects are written by the same adapter instances that parseToBean uses to read
      // them.
      feedDowngradeConfigAdapter.write(writer, propertyFeedDowngradleConfig);
    }
    else {
      writer.nullValue();
    }

    writer.name("enableNewDetailMusicTag");
    writer.value(bean.mEnableNewDetailMusicTag);

    writer.name("bucket");
    String propertyBucket = bean.bucket;
    if (propertyBucket != null) {
      TypeAdapters.STRING.write(writer, propertyBucket);
    }
    else {
      writer.nullValue();
    }

    writer.name("currentCountry");
    String propertyCurrentCountry = bean.currentCountry;
    if (propertyCurrentCountry != null) {
      TypeAdapters.STRING.write(writer, propertyCurrentCountry);
    }
    else {
      writer.nullValue();
    }

    writer.name("photoMvConfig");
    HotStartConfigResponse.PhotoMvConfig propertyPhotoMvConfig = bean.photoMvConfig;
    if (propertyPhotoMvConfig != null) {
      photoMvConfigAdapter.write(writer, propertyPhotoMvConfig);
    }
    else {
      writer.nullValue();
    }

    writer.name("envtagsExecute");
    // Written under "envtagsExecute", the same key that parseToBean reads into
    // enableScanenvtags_new.
    writer.value(bean.enableScanenvtags_new);

    writer.name("newLaunchEventAnalyzer");
    writer.value(bean.newLaunchEventAnalyzer);

    writer.name("likeThenShareLimitCount");
    writer.value(bean.likeThenShareLimitCount);

    writer.name("playThenShareLimitCount");
    writer.value(bean.playThenShareLimitCount);

    writer.name("commentEmoji");
    List<String> propertyMCommentEmoji = bean.mCommentEmoji;
    if (propertyMCommentEmoji != null) {
      stringListAdapter.write(writer, propertyMCommentEmoji);
    }
    else {
      writer.nullValue();
    }

    writer.name("bulldogCommentEmojiPanel");
    List<String> propertyBulldogCommentEmojiPanel = bean.bulldogCommentEmojiPanel;
    if (propertyBulldogCommentEmojiPanel != null) {
      stringListAdapter.write(writer, propertyBulldogCommentEmojiPanel);
    }
    else {
      writer.nullValue();
    }

    writer.name("profileLikeCountFix");
    writer.value(bean.mProfileLikeCountFix);

    writer.name("enableReleaseEditorPlayer");
    writer.value(bean.enableReleaseEditorPlayer);

    writer.name("mvTextBucksSupport");
    writer.value(bean.mvTextBucksSupport);

    writer.name("isNewDevice");
    writer.value(bean.mIsNewDevice);

    writer.name("enableNoNetworkInterceptor");
    writer.value(bean.enableNoNetworkInterceptor);

    writer.name("show_play_progress_duration");
    writer.value(bean.mShowPlayerProgressbarDuration);

    writer.name("ad");
    HotStartConfigResponse.AdStrategy propertyAd = bean.ad;
    if (propertyAd != null) {
      adStrategyAdapter.write(writer, propertyAd);
    }
    else {
      writer.nullValue();
    }

    writer.name("log_collect_config");
    HotStartConfigResponse.LogCollectConfig propertyMLogCollectConfig = bean.mLogCollectConfig;
    if (propertyMLogCollectConfig != null) {
      logCollectConfigAdapter.write(writer, propertyMLogCollectConfig);
    }
    else {
      writer.nullValue();
    }

    writer.name("partnerType");
    writer.value(bean.mPartnerType);

    writer.name("currentBucket");
    String propertyCurrentBucket = bean.currentBucket;
    if (propertyCurrentBucket != null) {
      TypeAdapters.STRING.write(writer, propertyCurrentBucket);
    }
    else {
      writer.nullValue();
    }

    // Closes the object opened by beginObject; nested adapters write their own inner objects in
    // between.
    writer.endObject();
    
  }

  @Override
  public Object createModel() {
    // Returns a new, unfilled response for parseToBean to populate.
    return new HotStartConfigResponse();
  }
}
