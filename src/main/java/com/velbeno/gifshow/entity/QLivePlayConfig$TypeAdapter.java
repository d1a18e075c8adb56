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

import jsonutil.BooleanAdapter;
import livemodel.NegativeMask;

/**
 * Gson adapter for QLivePlayConfig. Only fields with a JSON name are read or written here. Fields
 * set by setters or the parcel, such as the scheme and the operation ids, are not.
 */
public final class QLivePlayConfig$TypeAdapter extends StagTypeAdapter {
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
        // The result is discarded. Only the class lookup happens here.
        TypeToken.get(QLivePlayConfig.class);
    }

    /**
     * Child adapters are built once per Gson instance. The list adapters are wrapped in
     * ListTypeAdapter with an instance factory: b_2 for the ArrayList fields and e_2 for the
     * List<LiveTag> fields.
     */
    public QLivePlayConfig$TypeAdapter(Gson gson) {
        TypeToken liveTagToken = TypeToken.get(LiveTag.class);
        TypeToken liveLabelToken = TypeToken.get(LiveLabel.class);
        TypeToken negativeMaskToken = TypeToken.get(NegativeMask.class);
        TypeToken ecoCardInfoToken = TypeToken.get(LiveEcoCardInfo.class);
        TypeToken optimusElementToken = TypeToken.get(LivePreviewOptimusElement.class);
        this.raceAdapter = gson.h(Race$TypeAdapter.raceTypeToken);
        this.liveConfigAdapter = gson.h(QLivePlayConfig$LiveConfigBean$TypeAdapter.liveConfigTypeToken);
        this.noticeListAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.h(QLivePlayConfig$NoticeContent$TypeAdapter.noticeContentTypeToken), new KnownTypeAdapters.b_2());
        this.playUrlsAdapter = gson.h(QLivePlayConfig$PlayUrlsBean$TypeAdapter.playUrlsTypeToken);
        this.socketServerAdapter = new KnownTypeAdapters.ListTypeAdapter(TypeAdapters.r, new KnownTypeAdapters.b_2());
        // One adapter serves both liveTags and anchorLiveTags, since both are List<LiveTag>.
        this.liveTagsAdapter = new KnownTypeAdapters.ListTypeAdapter(gson.h(liveTagToken), new KnownTypeAdapters.e_2());
        this.liveLabelAdapter = gson.h(liveLabelToken);
        this.negativeMaskAdapter = gson.h(negativeMaskToken);
        this.ecoCardInfoAdapter = gson.h(ecoCardInfoToken);
        this.optimusElementAdapter = gson.h(optimusElementToken);
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public void parseToBean(hd.a_2 jsonReader, Object model, StagTypeAdapter.b_2 unknownFieldHandler) {
        QLivePlayConfig config = (QLivePlayConfig) model;
        String name = jsonReader.W();
        if (unknownFieldHandler == null || !unknownFieldHandler.b(name, jsonReader)) {
            switch (name) {
                case "startTime":
                    // The long and int readers take the current value as their fallback, so an
                    // unreadable number keeps the field's prior value.
                    config.mStartTime = KnownTypeAdapters.l_2.a(jsonReader, config.mStartTime);
                    break;
                case "oldStartTime":
                    config.mOldStartTime = KnownTypeAdapters.l_2.a(jsonReader, config.mOldStartTime);
                    break;
                case "liveOriginalSource":
                    config.mLivePushSource = TypeAdapters.r.read(jsonReader);
                    break;
                case "displayWatchingCount":
                    config.mDisplayWatchingCount = TypeAdapters.r.read(jsonReader);
                    break;
                case "chatRoomId":
                    config.mChatRoomId = KnownTypeAdapters.l_2.a(jsonReader, config.mChatRoomId);
                    break;
                case "livePreviewInfo":
                    config.mEcoCardInfo = TypeAdapters.r.read(jsonReader);
                    break;
                case "checkEndTime":
                    config.mCheckEndTime = KnownTypeAdapters.l_2.a(jsonReader, config.mCheckEndTime);
                    break;
                case "endTime":
                    config.mEndTime = KnownTypeAdapters.l_2.a(jsonReader, config.mEndTime);
                    break;
                case "chatUserId":
                    config.mChatUserId = KnownTypeAdapters.l_2.a(jsonReader, config.mChatUserId);
                    break;
                case "authorName":
                    config.mAuthorName = TypeAdapters.r.read(jsonReader);
                    break;
                case "isEndUpdate":
                    // BooleanAdapter also takes the current value as its fallback, so an
                    // unparsable flag keeps the prior value. This matters for mCheckIsLiving,
                    // whose default is true.
                    config.mIsEndUpdate = BooleanAdapter.read(jsonReader, config.mIsEndUpdate);
                    break;
                case "attach":
                    config.mAttach = TypeAdapters.r.read(jsonReader);
                    break;
                case "bucket":
                    config.mBucket = KnownTypeAdapters.j.a(jsonReader, config.mBucket);
                    break;
                case "shouldShowAd":
                    config.mShouldShowAd = BooleanAdapter.read(jsonReader, config.mShouldShowAd);
                    break;
                case "noticeList":
                    config.mNoticeList = this.noticeListAdapter.read(jsonReader);
                    break;
                case "authorHeadUrl":
                    config.mAuthorHeadUrl = TypeAdapters.r.read(jsonReader);
                    break;
                case "locale":
                    config.mLocale = TypeAdapters.r.read(jsonReader);
                    break;
                case "authorCountry":
                    config.mAuthorCountry = TypeAdapters.r.read(jsonReader);
                    break;
                case "partyRoomBgUrl":
                    config.mAudioRoomBackground = TypeAdapters.r.read(jsonReader);
                    break;
                case "result":
                    config.mResult = KnownTypeAdapters.j.a(jsonReader, config.mResult);
                    break;
                case "roomId":
                    config.mRoomId = KnownTypeAdapters.l_2.a(jsonReader, config.mRoomId);
                    break;
                case "liveOfficialOperator":
                    config.mLiveOfficial = BooleanAdapter.read(jsonReader, config.mLiveOfficial);
                    break;
                case "host-name":
                    config.mHostname = TypeAdapters.r.read(jsonReader);
                    break;
                case "anchorLiveTags":
                    config.mAnchorLiveTags = this.liveTagsAdapter.read(jsonReader);
                    break;
                case "isBanned":
                    // Reads a boxed Boolean, so a JSON null leaves isBanned as null rather than
                    // FALSE.
                    config.isBanned = TypeAdapters.c.read(jsonReader);
                    break;
                case "liveStreamId":
                    config.mLiveStreamId = TypeAdapters.r.read(jsonReader);
                    break;
                case "exploreLocale":
                    config.mExploreLocale = TypeAdapters.r.read(jsonReader);
                    break;
                case "ztPlayConfig":
                    config.mZtPlayConfig = TypeAdapters.r.read(jsonReader);
                    break;
                case "lastCheckIsLiving":
                    config.mLastCheckLivingTime = KnownTypeAdapters.l_2.a(jsonReader, config.mLastCheckLivingTime);
                    break;
                case "noticeDisplayDuration":
                    config.mNoticeDisplayDuration = KnownTypeAdapters.j.a(jsonReader, config.mNoticeDisplayDuration);
                    break;
                case "closeType":
                    config.mCloseType = KnownTypeAdapters.j.a(jsonReader, config.mCloseType);
                    break;
                case "newRequestCount":
                    config.mNewRequestCount = KnownTypeAdapters.l_2.a(jsonReader, config.mNewRequestCount);
                    break;
                case "likeCount":
                    config.mLikeCount = KnownTypeAdapters.j.a(jsonReader, config.mLikeCount);
                    break;
                case "socketServer":
                    config.mSocketServer = this.socketServerAdapter.read(jsonReader);
                    break;
                case "watchingCount":
                    config.mWatchingCount = KnownTypeAdapters.j.a(jsonReader, config.mWatchingCount);
                    break;
                case "race":
                    config.mRace = this.raceAdapter.read(jsonReader);
                    break;
                case "token":
                    config.mToken = TypeAdapters.r.read(jsonReader);
                    break;
                case "oldEndTime":
                    config.mOldEndTime = KnownTypeAdapters.l_2.a(jsonReader, config.mOldEndTime);
                    break;
                case "negativeMask":
                    config.mNegativeMask = this.negativeMaskAdapter.read(jsonReader);
                    break;
                case "liveConfig":
                    config.mLiveConfig = this.liveConfigAdapter.read(jsonReader);
                    break;
                case "aryaToken":
                    config.mAryaToken = TypeAdapters.r.read(jsonReader);
                    break;
                case "previewGiftFeed":
                    config.mGiftFeed = TypeAdapters.r.read(jsonReader);
                    break;
                case "chatUserName":
                    config.mChatUserName = TypeAdapters.r.read(jsonReader);
                    break;
                case "liveRequestType":
                    config.mLiveRequestType = TypeAdapters.r.read(jsonReader);
                    break;
                case "liveSource":
                    // Goes through the setter, unlike the other fields. setLiveSource stores the
                    // value as is, including null.
                    config.setLiveSource(TypeAdapters.r.read(jsonReader));
                    break;
                case "liveStatus":
                    config.mLiveStatus = TypeAdapters.r.read(jsonReader);
                    break;
                case "liveLabel":
                    config.mLiveLabel = this.liveLabelAdapter.read(jsonReader);
                    break;
                case "livePreviewInfoModel":
                    config.mEcoCardInfoModel = this.ecoCardInfoAdapter.read(jsonReader);
                    break;
                case "optimusElement":
                    config.mElement = this.optimusElementAdapter.read(jsonReader);
                    break;
                case "displayLikeCount":
                    config.mDisplayLikeCount = TypeAdapters.r.read(jsonReader);
                    break;
                case "liveTags":
                    config.mLiveTags = this.liveTagsAdapter.read(jsonReader);
                    break;
                case "liveType":
                    config.mLiveTag = KnownTypeAdapters.j.a(jsonReader, config.mLiveTag);
                    break;
                case "liveShowTime":
                    config.mLiveShowTime = KnownTypeAdapters.l_2.a(jsonReader, config.mLiveShowTime);
                    break;
                case "newRequestTime":
                    config.mNewRequestTime = KnownTypeAdapters.l_2.a(jsonReader, config.mNewRequestTime);
                    break;
                // The key is the literal "mNewRequestType", and it must match the key written
                // below.
                case "mNewRequestType":
                    config.mNewRequestType = KnownTypeAdapters.j.a(jsonReader, config.mNewRequestType);
                    break;
                case "chatUserUrl":
                    config.mChatUserUrl = TypeAdapters.r.read(jsonReader);
                    break;
                case "playUrls":
                    config.mPlayUrls = this.playUrlsAdapter.read(jsonReader);
                    break;
                case "klinkTag":
                    config.mKlinkTag = TypeAdapters.r.read(jsonReader);
                    break;
                case "checkIsLiving":
                    config.mCheckIsLiving = BooleanAdapter.read(jsonReader, config.mCheckIsLiving);
                    break;
                case "isDelay":
                    config.mIsDelay = BooleanAdapter.read(jsonReader, config.mIsDelay);
                    break;
                case "replaceNotFound":
                    config.mReplaceNotFound = TypeAdapters.r.read(jsonReader);
                    break;
                case "isMuted":
                    config.mIsMuted = BooleanAdapter.read(jsonReader, config.mIsMuted);
                    break;
                case "checkedNotFound":
                    config.mCheckedNotFound = BooleanAdapter.read(jsonReader, config.mCheckedNotFound);
                    break;
                default:
                    if (unknownFieldHandler != null) {
                        unknownFieldHandler.a(name, jsonReader);
                    } else {
                        jsonReader.v0();
                    }
                    break;
            }
        }
    }

    @Override // com.vimeo.stag.StagTypeAdapter, com.google.gson.TypeAdapter
    public void write(hd.c_2 jsonWriter, Object model) {
        QLivePlayConfig config = (QLivePlayConfig) model;
        if (config == null) {
            jsonWriter.B();
            return;
        }
        jsonWriter.e();
        jsonWriter.u("liveOfficialOperator");
        jsonWriter.h0(config.mLiveOfficial);
        jsonWriter.u("watchingCount");
        jsonWriter.W(config.mWatchingCount);
        jsonWriter.u("race");
        Race race = config.mRace;
        if (race != null) {
            this.raceAdapter.write(jsonWriter, race);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("likeCount");
        jsonWriter.W(config.mLikeCount);
        jsonWriter.u("displayWatchingCount");
        String displayWatchingCount = config.mDisplayWatchingCount;
        if (displayWatchingCount != null) {
            TypeAdapters.r.write(jsonWriter, displayWatchingCount);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("host-name");
        String hostname = config.mHostname;
        if (hostname != null) {
            TypeAdapters.r.write(jsonWriter, hostname);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("result");
        jsonWriter.W(config.mResult);
        jsonWriter.u("displayLikeCount");
        String displayLikeCount = config.mDisplayLikeCount;
        if (displayLikeCount != null) {
            TypeAdapters.r.write(jsonWriter, displayLikeCount);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveStreamId");
        String liveStreamId = config.mLiveStreamId;
        if (liveStreamId != null) {
            TypeAdapters.r.write(jsonWriter, liveStreamId);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("noticeDisplayDuration");
        jsonWriter.W(config.mNoticeDisplayDuration);
        jsonWriter.u("ztPlayConfig");
        String ztPlayConfig = config.mZtPlayConfig;
        if (ztPlayConfig != null) {
            TypeAdapters.r.write(jsonWriter, ztPlayConfig);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveConfig");
        QLivePlayConfig.LiveConfigBean liveConfigBean = config.mLiveConfig;
        if (liveConfigBean != null) {
            this.liveConfigAdapter.write(jsonWriter, liveConfigBean);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("noticeList");
        ArrayList<QLivePlayConfig.NoticeContent> noticeList = config.mNoticeList;
        if (noticeList != null) {
            this.noticeListAdapter.write(jsonWriter, noticeList);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("playUrls");
        QLivePlayConfig.PlayUrlsBean playUrlsBean = config.mPlayUrls;
        if (playUrlsBean != null) {
            this.playUrlsAdapter.write(jsonWriter, playUrlsBean);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("socketServer");
        ArrayList<String> socketServer = config.mSocketServer;
        if (socketServer != null) {
            this.socketServerAdapter.write(jsonWriter, socketServer);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("locale");
        String locale = config.mLocale;
        if (locale != null) {
            TypeAdapters.r.write(jsonWriter, locale);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("token");
        String token = config.mToken;
        if (token != null) {
            TypeAdapters.r.write(jsonWriter, token);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("bucket");
        jsonWriter.W(config.mBucket);
        jsonWriter.u("isMuted");
        jsonWriter.h0(config.mIsMuted);
        jsonWriter.u("attach");
        String attach = config.mAttach;
        if (attach != null) {
            TypeAdapters.r.write(jsonWriter, attach);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("chatUserId");
        jsonWriter.W(config.mChatUserId);
        jsonWriter.u("chatRoomId");
        jsonWriter.W(config.mChatRoomId);
        jsonWriter.u("chatUserName");
        String chatUserName = config.mChatUserName;
        if (chatUserName != null) {
            TypeAdapters.r.write(jsonWriter, chatUserName);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("chatUserUrl");
        String chatUserUrl = config.mChatUserUrl;
        if (chatUserUrl != null) {
            TypeAdapters.r.write(jsonWriter, chatUserUrl);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("isBanned");
        Boolean isBanned = config.isBanned;
        if (isBanned != null) {
            TypeAdapters.c.write(jsonWriter, isBanned);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveStatus");
        String liveStatus = config.mLiveStatus;
        if (liveStatus != null) {
            TypeAdapters.r.write(jsonWriter, liveStatus);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("startTime");
        jsonWriter.W(config.mStartTime);
        jsonWriter.u("endTime");
        jsonWriter.W(config.mEndTime);
        jsonWriter.u("isDelay");
        jsonWriter.h0(config.mIsDelay);
        jsonWriter.u("oldStartTime");
        jsonWriter.W(config.mOldStartTime);
        jsonWriter.u("oldEndTime");
        jsonWriter.W(config.mOldEndTime);
        jsonWriter.u("closeType");
        jsonWriter.W(config.mCloseType);
        jsonWriter.u("liveOriginalSource");
        String livePushSource = config.mLivePushSource;
        if (livePushSource != null) {
            TypeAdapters.r.write(jsonWriter, livePushSource);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("authorHeadUrl");
        String authorHeadUrl = config.mAuthorHeadUrl;
        if (authorHeadUrl != null) {
            TypeAdapters.r.write(jsonWriter, authorHeadUrl);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("authorName");
        String authorName = config.mAuthorName;
        if (authorName != null) {
            TypeAdapters.r.write(jsonWriter, authorName);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveTags");
        List<LiveTag> liveTags = config.mLiveTags;
        if (liveTags != null) {
            this.liveTagsAdapter.write(jsonWriter, liveTags);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("anchorLiveTags");
        List<LiveTag> anchorLiveTags = config.mAnchorLiveTags;
        if (anchorLiveTags != null) {
            this.liveTagsAdapter.write(jsonWriter, anchorLiveTags);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveLabel");
        LiveLabel liveLabel = config.mLiveLabel;
        if (liveLabel != null) {
            this.liveLabelAdapter.write(jsonWriter, liveLabel);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("negativeMask");
        NegativeMask negativeMask = config.mNegativeMask;
        if (negativeMask != null) {
            this.negativeMaskAdapter.write(jsonWriter, negativeMask);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("klinkTag");
        String klinkTag = config.mKlinkTag;
        if (klinkTag != null) {
            TypeAdapters.r.write(jsonWriter, klinkTag);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("aryaToken");
        String aryaToken = config.mAryaToken;
        if (aryaToken != null) {
            TypeAdapters.r.write(jsonWriter, aryaToken);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("roomId");
        jsonWriter.W(config.mRoomId);
        jsonWriter.u("partyRoomBgUrl");
        String audioRoomBackground = config.mAudioRoomBackground;
        if (audioRoomBackground != null) {
            TypeAdapters.r.write(jsonWriter, audioRoomBackground);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("shouldShowAd");
        jsonWriter.h0(config.mShouldShowAd);
        jsonWriter.u("exploreLocale");
        String exploreLocale = config.mExploreLocale;
        if (exploreLocale != null) {
            TypeAdapters.r.write(jsonWriter, exploreLocale);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("authorCountry");
        String authorCountry = config.mAuthorCountry;
        if (authorCountry != null) {
            TypeAdapters.r.write(jsonWriter, authorCountry);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveType");
        jsonWriter.W(config.mLiveTag);
        jsonWriter.u("livePreviewInfo");
        String ecoCardInfo = config.mEcoCardInfo;
        if (ecoCardInfo != null) {
            TypeAdapters.r.write(jsonWriter, ecoCardInfo);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("livePreviewInfoModel");
        LiveEcoCardInfo liveEcoCardInfo = config.mEcoCardInfoModel;
        if (liveEcoCardInfo != null) {
            this.ecoCardInfoAdapter.write(jsonWriter, liveEcoCardInfo);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveSource");
        // Uses the getter because mLiveSource is private. It writes null when the source is unset.
        if (config.getLiveSource() != null) {
            TypeAdapters.r.write(jsonWriter, config.getLiveSource());
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("liveRequestType");
        String liveRequestType = config.mLiveRequestType;
        if (liveRequestType != null) {
            TypeAdapters.r.write(jsonWriter, liveRequestType);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("lastCheckIsLiving");
        jsonWriter.W(config.mLastCheckLivingTime);
        jsonWriter.u("liveShowTime");
        jsonWriter.W(config.mLiveShowTime);
        jsonWriter.u("newRequestTime");
        jsonWriter.W(config.mNewRequestTime);
        jsonWriter.u("mNewRequestType");
        jsonWriter.W(config.mNewRequestType);
        jsonWriter.u("newRequestCount");
        jsonWriter.W(config.mNewRequestCount);
        jsonWriter.u("checkEndTime");
        jsonWriter.W(config.mCheckEndTime);
        jsonWriter.u("checkIsLiving");
        jsonWriter.h0(config.mCheckIsLiving);
        jsonWriter.u("optimusElement");
        LivePreviewOptimusElement livePreviewOptimusElement = config.mElement;
        if (livePreviewOptimusElement != null) {
            this.optimusElementAdapter.write(jsonWriter, livePreviewOptimusElement);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("isEndUpdate");
        jsonWriter.h0(config.mIsEndUpdate);
        jsonWriter.u("checkedNotFound");
        jsonWriter.h0(config.mCheckedNotFound);
        jsonWriter.u("replaceNotFound");
        String replaceNotFound = config.mReplaceNotFound;
        if (replaceNotFound != null) {
            TypeAdapters.r.write(jsonWriter, replaceNotFound);
        } else {
            jsonWriter.B();
        }
        jsonWriter.u("previewGiftFeed");
        String giftFeed = config.mGiftFeed;
        if (giftFeed != null) {
            TypeAdapters.r.write(jsonWriter, giftFeed);
        } else {
            jsonWriter.B();
        }
        jsonWriter.q();
    }

    @Override // com.vimeo.stag.StagTypeAdapter
    public Object createModel() {
        return new QLivePlayConfig();
    }
}
