/*
 * Converts the cold-start configuration, ColdStartConfigResponse, to and from JSON for Gson on top
 * of the Stag adapter base. The constructor builds or fetches every child adapter once. List, map
 * and boolean adapters are put together directly. The KoinConfig, ShareConfig, DeviceConfig,
 * MotionConfig, IDKeywordTimeConfig, PushConfig and KNetApiConfig adapters come from Gson by
 * token. write emits every member in a fixed order with explicit nulls. parseToBean is called once
 * per JSON member on a model from createModel and sends each key to the matching helper or child
 * adapter, catching read failures inside each case.
 */
package com.velbeno.gifshow.model.response;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.Gsons;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import app.util7.BooleanAdapter;
import net.sydavik.KNetApiConfig;

import java.util.List;
import java.util.Map;

public final class ColdStartConfigResponse$TypeAdapter extends StagTypeAdapter {
    /**
     * Used only for "photo_lesson_icon_show". Every other flag goes through BooleanAdapter or
     * KnownTypeAdapters.j.
     */
    public final TypeAdapter<Boolean> booleanAdapter;
    /**
     * Reads and writes List<String>. It serves five string-list members and is also the value side
     * of effectsTopicHashTagMapAdapter.
     */
    public final TypeAdapter<List<String>> stringListAdapter;
    public final TypeAdapter<ColdStartConfigResponse.KoinConfig> koinConfigAdapter;
    /**
     * Fetched from Gson with a plain KNetApiConfig token. It serializes the member keyed quicList.
     */
    public final TypeAdapter<KNetApiConfig> netApiConfigAdapter;
    public final TypeAdapter<ColdStartConfigResponse.ShareConfig> shareConfigAdapter;
    public final TypeAdapter<ColdStartConfigResponse.DeviceConfig> deviceConfigAdapter;
    /**
     * Maps strings to lists of strings for effectsTopicHashTagMap.
     */
    public final TypeAdapter<Map<String, List<String>>> effectsTopicHashTagMapAdapter;
    public final TypeAdapter<ColdStartConfigResponse.MotionConfig> motionConfigAdapter;
    /**
     * A list adapter that wraps the Gson-resolved IDKeywordTimeConfig adapter, used for
     * head_wear_config.
     */
    public final TypeAdapter<List<ColdStartConfigResponse.IDKeywordTimeConfig>> idKeywordTimeConfigListAdapter;
    public final TypeAdapter<ColdStartConfigResponse.PushConfig> pushConfigAdapter;

    static {
        TypeToken.get(ColdStartConfigResponse.class);
    }

    @Override
    public Object createModel() {
        return new ColdStartConfigResponse();
    }

    public ColdStartConfigResponse$TypeAdapter(Gson gson) {
        TypeToken<KNetApiConfig> netApiConfigToken = TypeToken.get(KNetApiConfig.class);
        // The boolean adapter is wrapped with nullSafe, so a JSON null is consumed and read back
        // as null instead of reaching the wrapped adapter.
        this.booleanAdapter = new Gsons.BooleanAdapter().nullSafe();
        // One STRING instance serves below as the list element adapter and as the map key adapter.
        TypeAdapter stringAdapter = TypeAdapters.STRING;
        this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter(stringAdapter, new KnownTypeAdapters.ListInstantiator());
        this.koinConfigAdapter = gson.getAdapter(ColdStartConfigResponse$KoinConfig$TypeAdapter.koinConfigToken);
        this.netApiConfigAdapter = gson.getAdapter(netApiConfigToken);
        this.shareConfigAdapter = gson.getAdapter(ColdStartConfigResponse$ShareConfig$TypeAdapter.shareConfigToken);
        this.deviceConfigAdapter = gson.getAdapter(ColdStartConfigResponse$DeviceConfig$TypeAdapter.deviceConfigToken);
        // The map's value adapter is the stringListAdapter assigned above, so this statement must
        // stay after that assignment.
        this.effectsTopicHashTagMapAdapter = new KnownTypeAdapters.MapTypeAdapter(
            stringAdapter, this.stringListAdapter, new KnownTypeAdapters.MapInstantiator());
        this.motionConfigAdapter = gson.getAdapter(ColdStartConfigResponse$MotionConfig$TypeAdapter.motionConfigToken);
        // The element adapter is fetched from Gson and then wrapped in a list adapter. Each list
        // element therefore goes through whatever Gson holds for IDKeywordTimeConfig.
        TypeAdapter idKeywordTimeConfigAdapter = gson.getAdapter(ColdStartConfigResponse$IDKeywordTimeConfig$TypeAdapter.idKeywordTimeConfigToken);
        this.idKeywordTimeConfigListAdapter = new KnownTypeAdapters.ListTypeAdapter(
            idKeywordTimeConfigAdapter, new KnownTypeAdapters.ListInstantiator());
        this.pushConfigAdapter = gson.getAdapter(ColdStartConfigResponse$PushConfig$TypeAdapter.pushConfigToken);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        ColdStartConfigResponse config = (ColdStartConfigResponse) value;
        if (config == null) {
            writer.nullValue();
            return;
        }
        
        // Every key is written. Primitives are always present and null references become explicit
        // JSON nulls, so the output has the same key set whatever the model holds. The order of
        // statements here is the output order.
        writer.beginObject();
        
        // emojiGuideTextJsonFileUrl
        writer.name("emojiGuideTextJsonFileUrl");
        // The key emojiGuideTextJsonFileUrl is backed by mEmojiGuideTextFileUrl.
        String emojiGuideTextFileUrl = config.mEmojiGuideTextFileUrl;
        if (emojiGuideTextFileUrl != null) {
            TypeAdapters.STRING.write(writer, emojiGuideTextFileUrl);
        } else {
            writer.nullValue();
        }
        
        // emojiAbtest
        writer.name("emojiAbtest");
        // emojiAbtest and enableCommentEffects are read as ints and are written as numbers even
        // when zero.
        writer.value(config.mEmojiAbtest);
        
        // enableCommentEffects
        writer.name("enableCommentEffects");
        writer.value(config.mEnableCommentEffects);
        
        // commentEffectsGuideContent
        writer.name("commentEffectsGuideContent");
        String commentEffectsGuideContent = config.mCommentEffectsGuideContent;
        if (commentEffectsGuideContent != null) {
            TypeAdapters.STRING.write(writer, commentEffectsGuideContent);
        } else {
            writer.nullValue();
        }
        
        // commentEffectsCandidateWords
        writer.name("commentEffectsCandidateWords");
        // The key commentEffectsCandidateWords is backed by mCommentEffectKeyWords and is written
        // through the shared string-list adapter.
        List<String> commentEffectsCandidateWords = config.mCommentEffectKeyWords;
        if (commentEffectsCandidateWords != null) {
            stringListAdapter.write(writer, commentEffectsCandidateWords);
        } else {
            writer.nullValue();
        }
        
        // commentEffectsId
        writer.name("commentEffectsId");
        // commentEffectsId is read as an int.
        writer.value(config.mCommentEffectsId);
        
        // overseaGoodIdcThresholdMs
        writer.name("overseaGoodIdcThresholdMs");
        // overseaGoodIdcThresholdMs is read as an int and overseaTestSpeedTimeoutMs as a long,
        // matching the helpers in parseToBean.
        writer.value(config.overseaGoodIdcThresholdMs);
        
        // overseaTestSpeedTimeoutMs
        writer.name("overseaTestSpeedTimeoutMs");
        writer.value(config.overseaTestSpeedTimeoutMs);
        
        // photo_lesson_icon_show
        writer.name("photo_lesson_icon_show");
        // mPhotoLessonIconShow is a primitive boolean written directly, even though reading it
        // goes through booleanAdapter.
        writer.value(config.mPhotoLessonIconShow);
        
        // photo_lesson_lastest_update_time
        writer.name("photo_lesson_lastest_update_time");
        // The photo-lesson update time is read as a long.
        writer.value(config.mPhotoLessonLastestUpdateTime);
        
        // brandColorStyle
        writer.name("brandColorStyle");
        writer.value(config.mBrandColorStyle);
        
        // wifi_retry_upload
        writer.name("wifi_retry_upload");
        writer.value(config.mWifiRetryUpload);
        
        // defaultUserBirthday
        writer.name("defaultUserBirthday");
        // defaultUserBirthday and salesAuthorizationText are plain strings. Null values become
        // JSON null, so the keys stay present.
        String defaultUserBirthday = config.mDefaultUserBirthday;
        if (defaultUserBirthday != null) {
            TypeAdapters.STRING.write(writer, defaultUserBirthday);
        } else {
            writer.nullValue();
        }
        
        // salesAuthorizationText
        writer.name("salesAuthorizationText");
        String salesAuthorizationText = config.mSalesAuthorizationText;
        if (salesAuthorizationText != null) {
            TypeAdapters.STRING.write(writer, salesAuthorizationText);
        } else {
            writer.nullValue();
        }
        
        // live_play_opengl_on
        writer.name("live_play_opengl_on");
        // live_play_opengl_on is a boolean and liveCommentMaxLength an int.
        writer.value(config.mLivePlayOpenglOn);
        
        // liveCommentMaxLength
        writer.name("liveCommentMaxLength");
        writer.value(config.mLiveCommentMaxLength);
        
        // koin_config
        writer.name("koin_config");
        // A nested config that is set goes to the child adapter obtained in the constructor;
        // otherwise an explicit null is written. Every nested member below follows this pattern.
        ColdStartConfigResponse.KoinConfig koinConfig = config.mKoinConfig;
        if (koinConfig != null) {
            koinConfigAdapter.write(writer, koinConfig);
        } else {
            writer.nullValue();
        }
        
        // overseaHomePageAutoPlayType
        writer.name("overseaHomePageAutoPlayType");
        // overseaHomePageAutoPlayType and overseaEnablePlayerCache are both read as ints.
        writer.value(config.mOverseaHomePageAutoPlayType);
        
        // overseaEnablePlayerCache
        writer.name("overseaEnablePlayerCache");
        writer.value(config.overseaEnablePlayerCache);
        
        // quicList
        writer.name("quicList");
        // The quicList key holds kNetApiConfig and is written by the adapter Gson supplied for
        // KNetApiConfig.
        KNetApiConfig netApiConfig = config.kNetApiConfig;
        if (netApiConfig != null) {
            netApiConfigAdapter.write(writer, netApiConfig);
        } else {
            writer.nullValue();
        }
        
        // userProfileModifySetting
        writer.name("userProfileModifySetting");
        // The key userProfileModifySetting is backed by mIsShowUserProfileModifySetting, a
        // boolean.
        writer.value(config.mIsShowUserProfileModifySetting);
        
        // userSexSetting
        writer.name("userSexSetting");
        // userSexSetting is a list of strings written through the shared list adapter.
        List<String> userSexSetting = config.mUserSexSetting;
        if (userSexSetting != null) {
            stringListAdapter.write(writer, userSexSetting);
        } else {
            writer.nullValue();
        }
        
        // share_config
        writer.name("share_config");
        // share_config and device_config are nested objects, written by the adapters fetched with
        // their tokens in the constructor.
        ColdStartConfigResponse.ShareConfig shareConfig = config.mShareConfig;
        if (shareConfig != null) {
            shareConfigAdapter.write(writer, shareConfig);
        } else {
            writer.nullValue();
        }
        
        // device_config
        writer.name("device_config");
        ColdStartConfigResponse.DeviceConfig deviceConfig = config.mDeviceConfig;
        if (deviceConfig != null) {
            deviceConfigAdapter.write(writer, deviceConfig);
        } else {
            writer.nullValue();
        }
        
        // share_url_copy
        writer.name("share_url_copy");
        // share_url_copy, share_user_url, share_tag_url and share_music_url are strings written
        // with explicit nulls.
        String shareUrlCopy = config.mShareUrlCopy;
        if (shareUrlCopy != null) {
            TypeAdapters.STRING.write(writer, shareUrlCopy);
        } else {
            writer.nullValue();
        }
        
        // phonecode_interval
        writer.name("phonecode_interval");
        // phonecode_interval is an int. The two rating times are longs, the startup count is an
        // int and the startup time is a long.
        writer.value(config.mPhonecodeInterval);
        
        // passive_rating_time
        writer.name("passive_rating_time");
        writer.value(config.mPassiveRatingTime);
        
        // active_rating_time
        writer.name("active_rating_time");
        writer.value(config.mActiveRatingTime);
        
        // rating_need_startup_counts
        writer.name("rating_need_startup_counts");
        writer.value(config.mRatingNeedStartupCounts);
        
        // rating_need_startup_time
        writer.name("rating_need_startup_time");
        writer.value(config.mRatingNeedStartupTime);
        
        // feedCoverPrefetchCount
        writer.name("feedCoverPrefetchCount");
        // feedCoverPrefetchCount is read as an int and feedRefreshInterval as a long.
        writer.value(config.mFeedCoverPrefetchCount);
        
        // feedRefreshInterval
        writer.name("feedRefreshInterval");
        writer.value(config.mFeedRefreshInterval);
        
        // enableUploadLongTimeVideo
        writer.name("enableUploadLongTimeVideo");
        // enableUploadLongTimeVideo is a boolean.
        writer.value(config.mEnableUploadLongTimeVideo);
        
        // share_user_url
        writer.name("share_user_url");
        String shareUserUrl = config.mShareUserUrl;
        if (shareUserUrl != null) {
            TypeAdapters.STRING.write(writer, shareUserUrl);
        } else {
            writer.nullValue();
        }
        
        // share_tag_url
        writer.name("share_tag_url");
        String shareTagUrl = config.mShareTagUrl;
        if (shareTagUrl != null) {
            TypeAdapters.STRING.write(writer, shareTagUrl);
        } else {
            writer.nullValue();
        }
        
        // share_music_url
        writer.name("share_music_url");
        String shareMusicUrl = config.mShareMusicUrl;
        if (shareMusicUrl != null) {
            TypeAdapters.STRING.write(writer, shareMusicUrl);
        } else {
            writer.nullValue();
        }
        
        // cdn_count_threshold
        writer.name("cdn_count_threshold");
        // cdn_count_threshold is read as an int, while cdn_fail_threshold is a float.
        writer.value(config.mCdnCountThreshold);
        
        // cdn_fail_threshold
        writer.name("cdn_fail_threshold");
        writer.value(config.mCdnFailThreshold);
        
        // followRecommendDisplayCount
        writer.name("followRecommendDisplayCount");
        // followRecommendDisplayCount is an int and pushInterval a long.
        writer.value(config.mFollowRecommendDisplayCount);
        
        // pushInterval
        writer.name("pushInterval");
        writer.value(config.mPushInterval);
        
        // productionMvCollection
        writer.name("productionMvCollection");
        writer.value(config.mProductionMvCollection);
        
        // effectsTopicHashTagMap
        writer.name("effectsTopicHashTagMap");
        // Keys go through STRING and each value list goes through stringListAdapter. A null map
        // gives an explicit null.
        Map<String, List<String>> effectsTopicHashTagMap = config.mEffectsTopicHashTagMap;
        if (effectsTopicHashTagMap != null) {
            effectsTopicHashTagMapAdapter.write(writer, effectsTopicHashTagMap);
        } else {
            writer.nullValue();
        }
        
        // maxPushFoldCount
        writer.name("maxPushFoldCount");
        // maxPushFoldCount is an int and photo_poll_switch a boolean.
        writer.value(config.mMaxPushFoldCount);
        
        // photo_poll_switch
        writer.name("photo_poll_switch");
        writer.value(config.mPhotoPollSwitch);
        
        // searchTabList
        writer.name("searchTabList");
        // The key searchTabList is backed by mSearchTabSequence.
        List<String> searchTabList = config.mSearchTabSequence;
        if (searchTabList != null) {
            stringListAdapter.write(writer, searchTabList);
        } else {
            writer.nullValue();
        }
        
        // mvTemplatePoint
        writer.name("mvTemplatePoint");
        // mvTemplatePoint through enableUnloginMusicSearch are all read as ints, even those named
        // like switches, so they are written as numbers.
        writer.value(config.mvTemplatePoint);
        
        // enablePostPageBubble
        writer.name("enablePostPageBubble");
        writer.value(config.mEnablePostPageBubble);
        
        // enablePostPageLocation
        writer.name("enablePostPageLocation");
        // The key enablePostPageLocation is backed by the field mEablePostPageLocation.
        writer.value(config.mEablePostPageLocation);
        
        // enableUnloginPhotoUpload
        writer.name("enableUnloginPhotoUpload");
        writer.value(config.mEnableUnloginPhotoUpload);
        
        // enableUnloginMusicSearch
        writer.name("enableUnloginMusicSearch");
        writer.value(config.mEnableUnloginMusicSearch);
        
        // tokenRefreshPeriodMillis
        writer.name("tokenRefreshPeriodMillis");
        // The key tokenRefreshPeriodMillis is backed by mRefreshServiceTokenIntervalMS, a long.
        writer.value(config.mRefreshServiceTokenIntervalMS);
        
        // motion_config
        writer.name("motion_config");
        // motion_config is written by the MotionConfig adapter, which in turn writes its time
        // configs as nested values.
        ColdStartConfigResponse.MotionConfig motionConfig = config.mMotionConfig;
        if (motionConfig != null) {
            motionConfigAdapter.write(writer, motionConfig);
        } else {
            writer.nullValue();
        }
        
        // head_wear_config
        writer.name("head_wear_config");
        // head_wear_config holds the IDKeywordTimeConfig list, not the headWearCenterUrl string
        // written further down.
        List<ColdStartConfigResponse.IDKeywordTimeConfig> idKeywordTimeConfigList = config.mIDKeywordTimeConfigList;
        if (idKeywordTimeConfigList != null) {
            idKeywordTimeConfigListAdapter.write(writer, idKeywordTimeConfigList);
        } else {
            writer.nullValue();
        }
        
        // comment_place_holder
        writer.name("comment_place_holder");
        // The key comment_place_holder is backed by mDefaultComment.
        String commentPlaceHolder = config.mDefaultComment;
        if (commentPlaceHolder != null) {
            TypeAdapters.STRING.write(writer, commentPlaceHolder);
        } else {
            writer.nullValue();
        }
        
        // selfProfilePageShowPymkCountPerDay
        writer.name("selfProfilePageShowPymkCountPerDay");
        // Both pymk counts are read as ints.
        writer.value(config.mSelfProfilePageShowPymkCountPerDay);
        
        // pymkFriendCount
        writer.name("pymkFriendCount");
        writer.value(config.mPymkFriendCount);
        
        // user_id_encrypted
        writer.name("user_id_encrypted");
        // user_id_encrypted is written as the stored string, with no processing here.
        String userIdEncrypted = config.mUserIdEncrypted;
        if (userIdEncrypted != null) {
            TypeAdapters.STRING.write(writer, userIdEncrypted);
        } else {
            writer.nullValue();
        }
        
        // profileCanTopThreshold
        writer.name("profileCanTopThreshold");
        writer.value(config.mProfileCanTopThreshold);
        
        // need_select_test
        writer.name("need_select_test");
        // need_select_test and hit_select_test are booleans; enableFullScreenResize and
        // mvServiceLookupLimit are ints.
        writer.value(config.needSelectTest);
        
        // hit_select_test
        writer.name("hit_select_test");
        writer.value(config.hitSelectTest);
        
        // enableFullScreenResize
        writer.name("enableFullScreenResize");
        writer.value(config.enableFullScreenResize);
        
        // mvServiceLookupLimit
        writer.name("mvServiceLookupLimit");
        writer.value(config.mMvServiceLookupLimit);
        
        // showLiveTipOnDiscover
        writer.name("showLiveTipOnDiscover");
        // showLiveTipOnDiscover and autoEnterCopa are booleans.
        writer.value(config.showLiveTipOnDiscover);
        
        // autoEnterCopa
        writer.name("autoEnterCopa");
        writer.value(config.mAutoEnterCopa);
        
        // message_official_ids
        writer.name("message_official_ids");
        // The key message_official_ids is backed by mOfficialUids, a list of strings.
        List<String> officialIds = config.mOfficialUids;
        if (officialIds != null) {
            stringListAdapter.write(writer, officialIds);
        } else {
            writer.nullValue();
        }
        
        // enableUserPoke
        writer.name("enableUserPoke");
        // enableUserPoke is a boolean and beautyLevelType an int, and the two flags that follow
        // are booleans.
        writer.value(config.mEnableUserPoke);
        
        // beautyLevelType
        writer.name("beautyLevelType");
        writer.value(config.mBeautyLevelType);
        
        // enableNotificationHoldout
        writer.name("enableNotificationHoldout");
        writer.value(config.mEnableNotificationHoldout);
        
        // globalLoginBoardDisplay
        writer.name("globalLoginBoardDisplay");
        writer.value(config.mGlobalLoginBoardDisplay);
        
        // headWearCenterUrl
        writer.name("headWearCenterUrl");
        // The key headWearCenterUrl is backed by mHeadWearConfig, a string.
        String headWearCenterUrl = config.mHeadWearConfig;
        if (headWearCenterUrl != null) {
            TypeAdapters.STRING.write(writer, headWearCenterUrl);
        } else {
            writer.nullValue();
        }
        
        // enableOuterShootingEntrance
        writer.name("enableOuterShootingEntrance");
        // The two outer-shooting-entrance values are read as ints.
        writer.value(config.enableOuterShootingEntrance);
        
        // enableKeepOuterShootingEntrance
        writer.name("enableKeepOuterShootingEntrance");
        writer.value(config.enableKeepOuterShootingEntrance);
        
        // comboLogReportPage
        writer.name("comboLogReportPage");
        // comboLogReportPage is a list of strings.
        List<String> comboLogReportPage = config.mComboLogReportPage;
        if (comboLogReportPage != null) {
            stringListAdapter.write(writer, comboLogReportPage);
        } else {
            writer.nullValue();
        }
        
        // hide_nearby_tab
        writer.name("hide_nearby_tab");
        // hide_nearby_tab is a boolean.
        writer.value(config.mHideNearbyTab);
        
        // androidPushConfig
        writer.name("androidPushConfig");
        // The key androidPushConfig carries mPushConfig through the PushConfig adapter.
        ColdStartConfigResponse.PushConfig pushConfig = config.mPushConfig;
        if (pushConfig != null) {
            pushConfigAdapter.write(writer, pushConfig);
        } else {
            writer.nullValue();
        }
        
        // ad_redirect_deeplink
        writer.name("ad_redirect_deeplink");
        String adRedirectDeeplink = config.mAdRedirectDeepLink;
        if (adRedirectDeeplink != null) {
            TypeAdapters.STRING.write(writer, adRedirectDeeplink);
        } else {
            writer.nullValue();
        }
        
        writer.endObject();
    }

    @Override
    public void parseToBean(JsonReader reader, Object value, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        ColdStartConfigResponse config = (ColdStartConfigResponse) value;
        // Each call takes one member name and its value, so the caller must already be inside the
        // object and call this once per member. Members absent from the JSON are never assigned. A
        // repeated key is assigned again, so its last value stays.
        String fieldName = reader.nextName();
        
        // When a handler is present and its interceptField returns true, nothing below runs and
        // the value is left to that handler.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(fieldName, reader)) {
            // Keys are matched exactly, with the same spelling that write uses, and each case
            // returns as soon as its assignment is done.
            switch (fieldName) {
                case "emojiGuideTextJsonFileUrl":
                    try {
                        // A JSON null sets a string field to null. A failed read is caught and the
                        // field keeps its previous value, a pattern that every case below repeats.
                        config.mEmojiGuideTextFileUrl = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "emojiAbtest":
                    try {
                        // The primitive helpers receive the field's current value together with
                        // the reader.
                        config.mEmojiAbtest = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEmojiAbtest);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableCommentEffects":
                    try {
                        // enableCommentEffects is an int, not a boolean, and is read with the int
                        // helper.
                        config.mEnableCommentEffects = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEnableCommentEffects);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "commentEffectsGuideContent":
                    try {
                        config.mCommentEffectsGuideContent = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "commentEffectsCandidateWords":
                    try {
                        // The list adapter reads the whole array as one value.
                        config.mCommentEffectKeyWords = stringListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "commentEffectsId":
                    try {
                        config.mCommentEffectsId = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mCommentEffectsId);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "overseaGoodIdcThresholdMs":
                    try {
                        config.overseaGoodIdcThresholdMs = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.overseaGoodIdcThresholdMs);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "overseaTestSpeedTimeoutMs":
                    try {
                        // overseaTestSpeedTimeoutMs is read as a long, and its neighbour
                        // overseaGoodIdcThresholdMs as an int.
                        config.overseaTestSpeedTimeoutMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.overseaTestSpeedTimeoutMs);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "photo_lesson_icon_show":
                    try {
                        // Example: true reads as TRUE and unboxes. A JSON null makes the nullSafe
                        // wrapper return null, so unboxing throws NullPointerException; the catch
                        // absorbs it and mPhotoLessonIconShow keeps its previous value.
                        config.mPhotoLessonIconShow = booleanAdapter.read(reader).booleanValue();
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "photo_lesson_lastest_update_time":
                    try {
                        config.mPhotoLessonLastestUpdateTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mPhotoLessonLastestUpdateTime);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "brandColorStyle":
                    try {
                        config.mBrandColorStyle = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mBrandColorStyle);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "wifi_retry_upload":
                    try {
                        // readBoolean is handed the current flag together with the reader, and its
                        // failures are caught like the rest.
                        config.mWifiRetryUpload = BooleanAdapter.readBoolean(reader, config.mWifiRetryUpload);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "defaultUserBirthday":
                    try {
                        config.mDefaultUserBirthday = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "salesAuthorizationText":
                    try {
                        config.mSalesAuthorizationText = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "live_play_opengl_on":
                    try {
                        config.mLivePlayOpenglOn = BooleanAdapter.readBoolean(reader, config.mLivePlayOpenglOn);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "liveCommentMaxLength":
                    try {
                        config.mLiveCommentMaxLength = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mLiveCommentMaxLength);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "koin_config":
                    try {
                        // Nested objects are read by the child adapters obtained in the
                        // constructor. A throw inside them leaves the member as it was.
                        config.mKoinConfig = koinConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "overseaHomePageAutoPlayType":
                    try {
                        config.mOverseaHomePageAutoPlayType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mOverseaHomePageAutoPlayType);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "overseaEnablePlayerCache":
                    try {
                        // overseaEnablePlayerCache is an int and is read with the int helper.
                        config.overseaEnablePlayerCache = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.overseaEnablePlayerCache);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "quicList":
                    try {
                        // The quicList value is read into kNetApiConfig by the adapter Gson
                        // supplied for KNetApiConfig.
                        config.kNetApiConfig = netApiConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "userProfileModifySetting":
                    try {
                        config.mIsShowUserProfileModifySetting = BooleanAdapter.readBoolean(reader, config.mIsShowUserProfileModifySetting);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "userSexSetting":
                    try {
                        config.mUserSexSetting = stringListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "share_config":
                    try {
                        config.mShareConfig = shareConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "device_config":
                    try {
                        config.mDeviceConfig = deviceConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "share_url_copy":
                    try {
                        config.mShareUrlCopy = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "phonecode_interval":
                    try {
                        config.mPhonecodeInterval = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mPhonecodeInterval);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "passive_rating_time":
                    try {
                        // Both rating times are longs, while rating_need_startup_counts is an int.
                        config.mPassiveRatingTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mPassiveRatingTime);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "active_rating_time":
                    try {
                        config.mActiveRatingTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mActiveRatingTime);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "rating_need_startup_counts":
                    try {
                        config.mRatingNeedStartupCounts = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mRatingNeedStartupCounts);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "rating_need_startup_time":
                    try {
                        config.mRatingNeedStartupTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mRatingNeedStartupTime);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "feedCoverPrefetchCount":
                    try {
                        config.mFeedCoverPrefetchCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mFeedCoverPrefetchCount);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "feedRefreshInterval":
                    try {
                        // feedRefreshInterval is a long; feedCoverPrefetchCount above is an int.
                        config.mFeedRefreshInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mFeedRefreshInterval);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableUploadLongTimeVideo":
                    try {
                        config.mEnableUploadLongTimeVideo = BooleanAdapter.readBoolean(reader, config.mEnableUploadLongTimeVideo);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "share_user_url":
                    try {
                        config.mShareUserUrl = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "share_tag_url":
                    try {
                        config.mShareTagUrl = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "share_music_url":
                    try {
                        config.mShareMusicUrl = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "cdn_count_threshold":
                    try {
                        config.mCdnCountThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mCdnCountThreshold);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "cdn_fail_threshold":
                    try {
                        // cdn_fail_threshold is the only float member and is read with the float
                        // helper.
                        config.mCdnFailThreshold = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(reader, config.mCdnFailThreshold);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "followRecommendDisplayCount":
                    try {
                        config.mFollowRecommendDisplayCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mFollowRecommendDisplayCount);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "pushInterval":
                    try {
                        // pushInterval is a long.
                        config.mPushInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mPushInterval);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "productionMvCollection":
                    try {
                        config.mProductionMvCollection = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mProductionMvCollection);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "effectsTopicHashTagMap":
                    try {
                        // The map adapter reads keys with STRING and each value as a list through
                        // stringListAdapter.
                        config.mEffectsTopicHashTagMap = effectsTopicHashTagMapAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "maxPushFoldCount":
                    try {
                        config.mMaxPushFoldCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mMaxPushFoldCount);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "photo_poll_switch":
                    try {
                        config.mPhotoPollSwitch = BooleanAdapter.readBoolean(reader, config.mPhotoPollSwitch);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "searchTabList":
                    try {
                        config.mSearchTabSequence = stringListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "mvTemplatePoint":
                    try {
                        config.mvTemplatePoint = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mvTemplatePoint);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enablePostPageBubble":
                    try {
                        // The post-page and unlogin switches below are ints read with the int
                        // helper, and write emits them as numbers.
                        config.mEnablePostPageBubble = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEnablePostPageBubble);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enablePostPageLocation":
                    try {
                        // The JSON key enablePostPageLocation fills mEablePostPageLocation.
                        config.mEablePostPageLocation = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEablePostPageLocation);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableUnloginPhotoUpload":
                    try {
                        config.mEnableUnloginPhotoUpload = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEnableUnloginPhotoUpload);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableUnloginMusicSearch":
                    try {
                        config.mEnableUnloginMusicSearch = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mEnableUnloginMusicSearch);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "tokenRefreshPeriodMillis":
                    try {
                        // tokenRefreshPeriodMillis fills the long mRefreshServiceTokenIntervalMS.
                        config.mRefreshServiceTokenIntervalMS = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(reader, config.mRefreshServiceTokenIntervalMS);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "motion_config":
                    try {
                        config.mMotionConfig = motionConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "head_wear_config":
                    try {
                        // head_wear_config is read as a list, each element going through the
                        // IDKeywordTimeConfig adapter obtained from Gson.
                        config.mIDKeywordTimeConfigList = idKeywordTimeConfigListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "comment_place_holder":
                    try {
                        // comment_place_holder fills mDefaultComment.
                        config.mDefaultComment = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "selfProfilePageShowPymkCountPerDay":
                    try {
                        config.mSelfProfilePageShowPymkCountPerDay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mSelfProfilePageShowPymkCountPerDay);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "pymkFriendCount":
                    try {
                        config.mPymkFriendCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mPymkFriendCount);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "user_id_encrypted":
                    try {
                        config.mUserIdEncrypted = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "profileCanTopThreshold":
                    try {
                        config.mProfileCanTopThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mProfileCanTopThreshold);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "need_select_test":
                    try {
                        // need_select_test and hit_select_test are booleans read with
                        // BooleanAdapter.readBoolean.
                        config.needSelectTest = BooleanAdapter.readBoolean(reader, config.needSelectTest);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "hit_select_test":
                    try {
                        config.hitSelectTest = BooleanAdapter.readBoolean(reader, config.hitSelectTest);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableFullScreenResize":
                    try {
                        // enableFullScreenResize is an int.
                        config.enableFullScreenResize = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.enableFullScreenResize);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "mvServiceLookupLimit":
                    try {
                        config.mMvServiceLookupLimit = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mMvServiceLookupLimit);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "showLiveTipOnDiscover":
                    try {
                        config.showLiveTipOnDiscover = BooleanAdapter.readBoolean(reader, config.showLiveTipOnDiscover);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "autoEnterCopa":
                    try {
                        config.mAutoEnterCopa = BooleanAdapter.readBoolean(reader, config.mAutoEnterCopa);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "message_official_ids":
                    try {
                        // message_official_ids fills mOfficialUids through the shared string-list
                        // adapter.
                        config.mOfficialUids = stringListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableUserPoke":
                    try {
                        config.mEnableUserPoke = BooleanAdapter.readBoolean(reader, config.mEnableUserPoke);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "beautyLevelType":
                    try {
                        config.mBeautyLevelType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.mBeautyLevelType);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableNotificationHoldout":
                    try {
                        config.mEnableNotificationHoldout = BooleanAdapter.readBoolean(reader, config.mEnableNotificationHoldout);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "globalLoginBoardDisplay":
                    try {
                        config.mGlobalLoginBoardDisplay = BooleanAdapter.readBoolean(reader, config.mGlobalLoginBoardDisplay);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "headWearCenterUrl":
                    try {
                        // headWearCenterUrl fills the string mHeadWearConfig, which is separate
                        // from the head_wear_config list.
                        config.mHeadWearConfig = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableOuterShootingEntrance":
                    try {
                        // Both outer-shooting-entrance members are ints.
                        config.enableOuterShootingEntrance = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.enableOuterShootingEntrance);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "enableKeepOuterShootingEntrance":
                    try {
                        config.enableKeepOuterShootingEntrance = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(reader, config.enableKeepOuterShootingEntrance);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "comboLogReportPage":
                    try {
                        config.mComboLogReportPage = stringListAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "hide_nearby_tab":
                    try {
                        config.mHideNearbyTab = BooleanAdapter.readBoolean(reader, config.mHideNearbyTab);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "androidPushConfig":
                    try {
                        // androidPushConfig is read by the PushConfig adapter into mPushConfig.
                        config.mPushConfig = pushConfigAdapter.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                case "ad_redirect_deeplink":
                    try {
                        // ad_redirect_deeplink fills mAdRedirectDeepLink.
                        config.mAdRedirectDeepLink = TypeAdapters.STRING.read(reader);
                    } catch (Throwable e) {
                        e.getLocalizedMessage();
                    }
                    return;
                
                default:
                    // Any other key goes to the handler's handleUnknownField when a handler
                    // exists. Otherwise the value is skipped so that the reader stays aligned on
                    // the next member name.
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(fieldName, reader);
                    } else {
                        reader.skipValue();
                    }
                    break;
            }
        }
    }
}
