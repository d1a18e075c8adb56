/*
 * Converts a QLivePlayConfig to and from JSON. The constructor resolves one adapter per nested
 * type from Gson, some through the sibling adapters' public tokens, and wraps element adapters in
 * Stag list adapters for the list-valued properties. parseToBean is handed one property name at a
 * time and switches on it to fill the matching field. write emits the same key set in its own
 * fixed order. Several JSON keys differ from the Java field names, so the key strings here, not
 * the field names, are the wire contract.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;
import com.vimeo.stag.StagTypeAdapter;
import com.velbeno.gifshow.model.LiveLabel;
import com.velbeno.gifshow.model.LiveTag;

import java.util.ArrayList;
import java.util.List;

import app.util7.BooleanAdapter;
import livemodel.NegativeMask;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;

public final class QLivePlayConfig$TypeAdapter extends StagTypeAdapter {
    /**
     * Each adapter field is resolved once in the constructor and reused by both parseToBean and
     * write.
     */
    public final TypeAdapter<Race> raceAdapter;
    public final TypeAdapter<QLivePlayConfig.LiveConfigBean> liveConfigAdapter;
    public final TypeAdapter<ArrayList<QLivePlayConfig.NoticeContent>> noticeListAdapter;
    public final TypeAdapter<QLivePlayConfig.PlayUrlsBean> playUrlsAdapter;
    public final TypeAdapter<ArrayList<String>> socketServerAdapter;
    public final TypeAdapter<List<LiveTag>> liveTagsAdapter;
    public final TypeAdapter<LiveLabel> liveLabelAdapter;
    public final TypeAdapter<NegativeMask> negativeMaskAdapter;
    public final TypeAdapter<LiveEcoCardInfo> ecoCardInfoAdapter;
    public final TypeAdapter<LivePreviewOptimusElement> optimusElementAdapter;

    static {
        TypeToken.get(QLivePlayConfig.class);
    }

    public QLivePlayConfig$TypeAdapter(Gson gson) {
        // Plain class tokens are built for types that have no sibling token in this package, and
        // passed to gson.getAdapter below.
        TypeToken liveTagToken = TypeToken.get(LiveTag.class);
        TypeToken liveLabelToken = TypeToken.get(LiveLabel.class);
        TypeToken negativeMaskToken = TypeToken.get(NegativeMask.class);
        TypeToken ecoCardInfoToken = TypeToken.get(LiveEcoCardInfo.class);
        TypeToken optimusElementToken = TypeToken.get(LivePreviewOptimusElement.class);
        // Nested types that have their own Stag adapter are looked up through those classes'
        // static tokens. This ties this constructor to those tokens' names.
        this.raceAdapter = gson.getAdapter(Race$TypeAdapter.raceTypeToken);
        this.liveConfigAdapter = gson.getAdapter(QLivePlayConfig$LiveConfigBean$TypeAdapter.liveConfigTypeToken);
        // The notice list uses an ArrayList instantiator so the read result can be assigned to the
        // field, which is declared as ArrayList. Each element goes through the NoticeContent
        // adapter.
        this.noticeListAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(QLivePlayConfig$NoticeContent$TypeAdapter.noticeContentTypeToken), new KnownTypeAdapters.ArrayListInstantiator());
        this.playUrlsAdapter = gson.getAdapter(QLivePlayConfig$PlayUrlsBean$TypeAdapter.playUrlsTypeToken);
        // Socket server addresses are a list of plain strings, so Gson's built-in STRING adapter
        // is the element converter.
        this.socketServerAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.STRING, new KnownTypeAdapters.ArrayListInstantiator());
        // A plain List instantiator matches the List-typed tag fields. This one adapter is shared
        // by both "liveTags" and "anchorLiveTags".
        this.liveTagsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.getAdapter(liveTagToken), new KnownTypeAdapters.ListInstantiator());
        this.liveLabelAdapter = gson.getAdapter(liveLabelToken);
        this.negativeMaskAdapter = gson.getAdapter(negativeMaskToken);
        this.ecoCardInfoAdapter = gson.getAdapter(ecoCardInfoToken);
        this.optimusElementAdapter = gson.getAdapter(optimusElementToken);
    }

    /**
     * Consumes exactly one property per call. The surrounding object loop lives outside this
     * method, so keys may arrive in any order and duplicates simply overwrite earlier values.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(JsonReader jsonReader, Object model, StagTypeAdapter.UnknownFieldHandler unknownFieldHandler) throws IOException {
        QLivePlayConfig config = (QLivePlayConfig) model;
        String name = jsonReader.nextName();
        // If interceptField returns true, the whole switch is skipped and the handler must consume
        // the value.
        if (unknownFieldHandler == null || !unknownFieldHandler.interceptField(name, jsonReader)) {
            switch (name) {
                case "startTime":
                    config.mStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mStartTime);
                    break;
                case "oldStartTime":
                    config.mOldStartTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mOldStartTime);
                    break;
                // The key "liveOriginalSource" fills mLivePushSource, the field that isAudioLive,
                // isAudioRoom and isCloudLive compare against.
                case "liveOriginalSource":
                    config.mLivePushSource = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "displayWatchingCount":
                    config.mDisplayWatchingCount = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "chatRoomId":
                    config.mChatRoomId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mChatRoomId);
                    break;
                // The key "livePreviewInfo" holds a raw string in mEcoCardInfo. The structured
                // form arrives separately under "livePreviewInfoModel".
                case "livePreviewInfo":
                    config.mEcoCardInfo = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "checkEndTime":
                    config.mCheckEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mCheckEndTime);
                    break;
                case "endTime":
                    config.mEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mEndTime);
                    break;
                case "chatUserId":
                    config.mChatUserId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mChatUserId);
                    break;
                case "authorName":
                    config.mAuthorName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "isEndUpdate":
                    config.mIsEndUpdate = BooleanAdapter.readBoolean(jsonReader, config.mIsEndUpdate);
                    break;
                case "attach":
                    config.mAttach = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "bucket":
                    config.mBucket = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mBucket);
                    break;
                case "shouldShowAd":
                    config.mShouldShowAd = BooleanAdapter.readBoolean(jsonReader, config.mShouldShowAd);
                    break;
                case "noticeList":
                    config.mNoticeList = this.noticeListAdapter.read(jsonReader);
                    break;
                case "authorHeadUrl":
                    config.mAuthorHeadUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "locale":
                    config.mLocale = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "authorCountry":
                    config.mAuthorCountry = TypeAdapters.STRING.read(jsonReader);
                    break;
                // The key "partyRoomBgUrl" is stored in mAudioRoomBackground.
                case "partyRoomBgUrl":
                    config.mAudioRoomBackground = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "result":
                    config.mResult = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mResult);
                    break;
                case "roomId":
                    config.mRoomId = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mRoomId);
                    break;
                // The key "liveOfficialOperator" maps to mLiveOfficial.
                case "liveOfficialOperator":
                    config.mLiveOfficial = BooleanAdapter.readBoolean(jsonReader, config.mLiveOfficial);
                    break;
                // This key contains a hyphen, so it can only be matched as a literal string. It
                // fills mHostname.
                case "host-name":
                    config.mHostname = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "anchorLiveTags":
                    config.mAnchorLiveTags = this.liveTagsAdapter.read(jsonReader);
                    break;
                case "isBanned":
                    // isBanned is a boxed Boolean read through Gson's BOOLEAN adapter, so a JSON
                    // null stores null in place of the FALSE default.
                    config.isBanned = TypeAdapters.BOOLEAN.read(jsonReader);
                    break;
                case "liveStreamId":
                    config.mLiveStreamId = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "exploreLocale":
                    config.mExploreLocale = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "ztPlayConfig":
                    config.mZtPlayConfig = TypeAdapters.STRING.read(jsonReader);
                    break;
                // Despite its name, the key "lastCheckIsLiving" carries a long timestamp, stored
                // in mLastCheckLivingTime.
                case "lastCheckIsLiving":
                    config.mLastCheckLivingTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mLastCheckLivingTime);
                    break;
                case "noticeDisplayDuration":
                    config.mNoticeDisplayDuration = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mNoticeDisplayDuration);
                    break;
                case "closeType":
                    config.mCloseType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mCloseType);
                    break;
                case "newRequestCount":
                    config.mNewRequestCount = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mNewRequestCount);
                    break;
                case "likeCount":
                    config.mLikeCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mLikeCount);
                    break;
                case "socketServer":
                    config.mSocketServer = this.socketServerAdapter.read(jsonReader);
                    break;
                case "watchingCount":
                    config.mWatchingCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mWatchingCount);
                    break;
                case "race":
                    config.mRace = this.raceAdapter.read(jsonReader);
                    break;
                case "token":
                    config.mToken = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "oldEndTime":
                    config.mOldEndTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mOldEndTime);
                    break;
                case "negativeMask":
                    config.mNegativeMask = this.negativeMaskAdapter.read(jsonReader);
                    break;
                case "liveConfig":
                    config.mLiveConfig = this.liveConfigAdapter.read(jsonReader);
                    break;
                case "aryaToken":
                    config.mAryaToken = TypeAdapters.STRING.read(jsonReader);
                    break;
                // The key "previewGiftFeed" is kept as a raw string in mGiftFeed.
                case "previewGiftFeed":
                    config.mGiftFeed = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "chatUserName":
                    config.mChatUserName = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "liveRequestType":
                    config.mLiveRequestType = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "liveSource":
                    // mLiveSource is private, so it is assigned through setLiveSource rather than
                    // directly.
                    config.setLiveSource(TypeAdapters.STRING.read(jsonReader));
                    break;
                case "liveStatus":
                    config.mLiveStatus = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "liveLabel":
                    config.mLiveLabel = this.liveLabelAdapter.read(jsonReader);
                    break;
                // The structured preview info is parsed through the LiveEcoCardInfo adapter. It is
                // separate from the string read for "livePreviewInfo".
                case "livePreviewInfoModel":
                    config.mEcoCardInfoModel = this.ecoCardInfoAdapter.read(jsonReader);
                    break;
                case "optimusElement":
                    config.mElement = this.optimusElementAdapter.read(jsonReader);
                    break;
                case "displayLikeCount":
                    config.mDisplayLikeCount = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "liveTags":
                    config.mLiveTags = this.liveTagsAdapter.read(jsonReader);
                    break;
                // The key "liveType" fills the int field mLiveTag, not the LiveTag list fields.
                case "liveType":
                    config.mLiveTag = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mLiveTag);
                    break;
                case "liveShowTime":
                    config.mLiveShowTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mLiveShowTime);
                    break;
                case "newRequestTime":
                    config.mNewRequestTime = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(jsonReader, config.mNewRequestTime);
                    break;
                // The wire key here is literally "mNewRequestType", prefix included. It must stay
                // identical to the key used in write.
                case "mNewRequestType":
                    config.mNewRequestType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(jsonReader, config.mNewRequestType);
                    break;
                case "chatUserUrl":
                    config.mChatUserUrl = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "playUrls":
                    config.mPlayUrls = this.playUrlsAdapter.read(jsonReader);
                    break;
                case "klinkTag":
                    config.mKlinkTag = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "checkIsLiving":
                    config.mCheckIsLiving = BooleanAdapter.readBoolean(jsonReader, config.mCheckIsLiving);
                    break;
                case "isDelay":
                    config.mIsDelay = BooleanAdapter.readBoolean(jsonReader, config.mIsDelay);
                    break;
                case "replaceNotFound":
                    config.mReplaceNotFound = TypeAdapters.STRING.read(jsonReader);
                    break;
                case "isMuted":
                    config.mIsMuted = BooleanAdapter.readBoolean(jsonReader, config.mIsMuted);
                    break;
                case "checkedNotFound":
                    config.mCheckedNotFound = BooleanAdapter.readBoolean(jsonReader, config.mCheckedNotFound);
                    break;
                // Any name without a case goes to the handler, or its value is skipped, so new
                // server keys are ignored without breaking the parse.
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.handleUnknownField(name, jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
    }

    /**
     * A null config writes JSON null. Otherwise a single object is written: primitives always, and
     * null references as explicit JSON nulls, so every key is present. Each name written here has
     * a matching case in parseToBean, so output read back through this adapter refills the same
     * fields.
     */
    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object model) throws IOException {
        QLivePlayConfig config = (QLivePlayConfig) model;
        if (config == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("liveOfficialOperator");
        // mLiveOfficial is written under "liveOfficialOperator", mirroring the read side.
        jsonWriter.value(config.mLiveOfficial);
        jsonWriter.name("watchingCount");
        jsonWriter.value(config.mWatchingCount);
        jsonWriter.name("race");
        Race race = config.mRace;
        if (race != null) {
            this.raceAdapter.write(jsonWriter, race);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("likeCount");
        jsonWriter.value(config.mLikeCount);
        jsonWriter.name("displayWatchingCount");
        String displayWatchingCount = config.mDisplayWatchingCount;
        if (displayWatchingCount != null) {
            TypeAdapters.STRING.write(jsonWriter, displayWatchingCount);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("host-name");
        String hostname = config.mHostname;
        if (hostname != null) {
            TypeAdapters.STRING.write(jsonWriter, hostname);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("result");
        jsonWriter.value(config.mResult);
        jsonWriter.name("displayLikeCount");
        String displayLikeCount = config.mDisplayLikeCount;
        if (displayLikeCount != null) {
            TypeAdapters.STRING.write(jsonWriter, displayLikeCount);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveStreamId");
        String liveStreamId = config.mLiveStreamId;
        if (liveStreamId != null) {
            TypeAdapters.STRING.write(jsonWriter, liveStreamId);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("noticeDisplayDuration");
        jsonWriter.value(config.mNoticeDisplayDuration);
        jsonWriter.name("ztPlayConfig");
        String ztPlayConfig = config.mZtPlayConfig;
        if (ztPlayConfig != null) {
            TypeAdapters.STRING.write(jsonWriter, ztPlayConfig);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveConfig");
        QLivePlayConfig.LiveConfigBean liveConfigBean = config.mLiveConfig;
        if (liveConfigBean != null) {
            this.liveConfigAdapter.write(jsonWriter, liveConfigBean);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("noticeList");
        ArrayList<QLivePlayConfig.NoticeContent> noticeList = config.mNoticeList;
        if (noticeList != null) {
            this.noticeListAdapter.write(jsonWriter, noticeList);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("playUrls");
        QLivePlayConfig.PlayUrlsBean playUrlsBean = config.mPlayUrls;
        if (playUrlsBean != null) {
            this.playUrlsAdapter.write(jsonWriter, playUrlsBean);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("socketServer");
        ArrayList<String> socketServer = config.mSocketServer;
        if (socketServer != null) {
            this.socketServerAdapter.write(jsonWriter, socketServer);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("locale");
        String locale = config.mLocale;
        if (locale != null) {
            TypeAdapters.STRING.write(jsonWriter, locale);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("token");
        String token = config.mToken;
        if (token != null) {
            TypeAdapters.STRING.write(jsonWriter, token);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("bucket");
        jsonWriter.value(config.mBucket);
        jsonWriter.name("isMuted");
        jsonWriter.value(config.mIsMuted);
        jsonWriter.name("attach");
        String attach = config.mAttach;
        if (attach != null) {
            TypeAdapters.STRING.write(jsonWriter, attach);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("chatUserId");
        jsonWriter.value(config.mChatUserId);
        jsonWriter.name("chatRoomId");
        jsonWriter.value(config.mChatRoomId);
        jsonWriter.name("chatUserName");
        String chatUserName = config.mChatUserName;
        if (chatUserName != null) {
            TypeAdapters.STRING.write(jsonWriter, chatUserName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("chatUserUrl");
        String chatUserUrl = config.mChatUserUrl;
        if (chatUserUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, chatUserUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("isBanned");
        // isBanned is boxed, so a null value is written as JSON null rather than false.
        Boolean isBanned = config.isBanned;
        if (isBanned != null) {
            TypeAdapters.BOOLEAN.write(jsonWriter, isBanned);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveStatus");
        String liveStatus = config.mLiveStatus;
        if (liveStatus != null) {
            TypeAdapters.STRING.write(jsonWriter, liveStatus);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("startTime");
        jsonWriter.value(config.mStartTime);
        jsonWriter.name("endTime");
        jsonWriter.value(config.mEndTime);
        jsonWriter.name("isDelay");
        jsonWriter.value(config.mIsDelay);
        jsonWriter.name("oldStartTime");
        jsonWriter.value(config.mOldStartTime);
        jsonWriter.name("oldEndTime");
        jsonWriter.value(config.mOldEndTime);
        jsonWriter.name("closeType");
        jsonWriter.value(config.mCloseType);
        jsonWriter.name("liveOriginalSource");
        // mLivePushSource goes out under "liveOriginalSource", the same key it is read from.
        String livePushSource = config.mLivePushSource;
        if (livePushSource != null) {
            TypeAdapters.STRING.write(jsonWriter, livePushSource);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorHeadUrl");
        String authorHeadUrl = config.mAuthorHeadUrl;
        if (authorHeadUrl != null) {
            TypeAdapters.STRING.write(jsonWriter, authorHeadUrl);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorName");
        String authorName = config.mAuthorName;
        if (authorName != null) {
            TypeAdapters.STRING.write(jsonWriter, authorName);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveTags");
        // liveTags and anchorLiveTags share one list adapter. Only the field and the key differ
        // between the two blocks.
        List<LiveTag> liveTags = config.mLiveTags;
        if (liveTags != null) {
            this.liveTagsAdapter.write(jsonWriter, liveTags);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("anchorLiveTags");
        List<LiveTag> anchorLiveTags = config.mAnchorLiveTags;
        if (anchorLiveTags != null) {
            this.liveTagsAdapter.write(jsonWriter, anchorLiveTags);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveLabel");
        LiveLabel liveLabel = config.mLiveLabel;
        if (liveLabel != null) {
            this.liveLabelAdapter.write(jsonWriter, liveLabel);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("negativeMask");
        NegativeMask negativeMask = config.mNegativeMask;
        if (negativeMask != null) {
            this.negativeMaskAdapter.write(jsonWriter, negativeMask);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("klinkTag");
        String klinkTag = config.mKlinkTag;
        if (klinkTag != null) {
            TypeAdapters.STRING.write(jsonWriter, klinkTag);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("aryaToken");
        String aryaToken = config.mAryaToken;
        if (aryaToken != null) {
            TypeAdapters.STRING.write(jsonWriter, aryaToken);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("roomId");
        jsonWriter.value(config.mRoomId);
        jsonWriter.name("partyRoomBgUrl");
        // mAudioRoomBackground is written under "partyRoomBgUrl".
        String audioRoomBackground = config.mAudioRoomBackground;
        if (audioRoomBackground != null) {
            TypeAdapters.STRING.write(jsonWriter, audioRoomBackground);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("shouldShowAd");
        jsonWriter.value(config.mShouldShowAd);
        jsonWriter.name("exploreLocale");
        String exploreLocale = config.mExploreLocale;
        if (exploreLocale != null) {
            TypeAdapters.STRING.write(jsonWriter, exploreLocale);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("authorCountry");
        String authorCountry = config.mAuthorCountry;
        if (authorCountry != null) {
            TypeAdapters.STRING.write(jsonWriter, authorCountry);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveType");
        // The int mLiveTag is written under "liveType", matching the read case.
        jsonWriter.value(config.mLiveTag);
        jsonWriter.name("livePreviewInfo");
        // The raw string form goes under "livePreviewInfo", and the object form under
        // "livePreviewInfoModel" just below.
        String ecoCardInfo = config.mEcoCardInfo;
        if (ecoCardInfo != null) {
            TypeAdapters.STRING.write(jsonWriter, ecoCardInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("livePreviewInfoModel");
        LiveEcoCardInfo liveEcoCardInfo = config.mEcoCardInfoModel;
        if (liveEcoCardInfo != null) {
            this.ecoCardInfoAdapter.write(jsonWriter, liveEcoCardInfo);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveSource");
        // The private mLiveSource is reached through getLiveSource, called once for the null check
        // and again for the value.
        if (config.getLiveSource() != null) {
            TypeAdapters.STRING.write(jsonWriter, config.getLiveSource());
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("liveRequestType");
        String liveRequestType = config.mLiveRequestType;
        if (liveRequestType != null) {
            TypeAdapters.STRING.write(jsonWriter, liveRequestType);
        } else {
            jsonWriter.nullValue();
        }
        // The long mLastCheckLivingTime is written under "lastCheckIsLiving".
        jsonWriter.name("lastCheckIsLiving");
        jsonWriter.value(config.mLastCheckLivingTime);
        jsonWriter.name("liveShowTime");
        jsonWriter.value(config.mLiveShowTime);
        jsonWriter.name("newRequestTime");
        jsonWriter.value(config.mNewRequestTime);
        // This key keeps its "m" prefix so that it matches the read case exactly.
        jsonWriter.name("mNewRequestType");
        jsonWriter.value(config.mNewRequestType);
        jsonWriter.name("newRequestCount");
        jsonWriter.value(config.mNewRequestCount);
        jsonWriter.name("checkEndTime");
        jsonWriter.value(config.mCheckEndTime);
        jsonWriter.name("checkIsLiving");
        jsonWriter.value(config.mCheckIsLiving);
        jsonWriter.name("optimusElement");
        LivePreviewOptimusElement livePreviewOptimusElement = config.mElement;
        if (livePreviewOptimusElement != null) {
            this.optimusElementAdapter.write(jsonWriter, livePreviewOptimusElement);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("isEndUpdate");
        jsonWriter.value(config.mIsEndUpdate);
        jsonWriter.name("checkedNotFound");
        jsonWriter.value(config.mCheckedNotFound);
        jsonWriter.name("replaceNotFound");
        String replaceNotFound = config.mReplaceNotFound;
        if (replaceNotFound != null) {
            TypeAdapters.STRING.write(jsonWriter, replaceNotFound);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.name("previewGiftFeed");
        String giftFeed = config.mGiftFeed;
        if (giftFeed != null) {
            TypeAdapters.STRING.write(jsonWriter, giftFeed);
        } else {
            jsonWriter.nullValue();
        }
        jsonWriter.endObject();
    }

    /**
     * Returns a new instance whose field initializers act as defaults for any key missing from the
     * JSON: isBanned FALSE, mCheckIsLiving true, mAttach "", empty notice and socket lists, and
     * mReplaceType -1.
     */
    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig();
    }
}
