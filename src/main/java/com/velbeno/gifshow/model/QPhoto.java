/*
 * Wraps one feed item's QPhotoEntity and adds client-side state around it. Most getters read
 * straight through to the shared entity, while the item type, the picked URLs, color, tag meta and
 * many transient playback, cache and ranking fields live on the wrapper itself. getType resolves
 * the item type lazily from the entity and caches it in mPhotoType, and getPhotoId, equals,
 * hashCode, toString and most is... checks build on that result. The Parcel constructor and
 * writeToParcel move the entity plus a fixed subset of wrapper fields in one shared order. sync
 * pulls counters and display data from another instance's entity into this one, and helpers turn
 * cache-type and insert-reason codes into readable labels.
 */
package com.velbeno.gifshow.model;

import aegon.chrome.base.LogStringBuilder;
import prefs.PrefsWriter;
import aegon.chrome.base.UrlBuilder;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.format.DateFormat;

import com.facebook.appevents.n;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.entity.CommentGuideModel;
import com.velbeno.gifshow.entity.CommentVoteItem;
import com.velbeno.gifshow.entity.CreatorViewModel;
import com.velbeno.gifshow.entity.DetailBanner;
import com.velbeno.gifshow.entity.DuetMessage;
import com.velbeno.gifshow.entity.GifViewInfo;
import com.velbeno.gifshow.entity.HotCommentModel;
import com.velbeno.gifshow.entity.Music;
import com.velbeno.gifshow.entity.PollInfo;
import com.velbeno.gifshow.entity.QComment;
import com.velbeno.gifshow.entity.QLivePlayConfig;
import com.velbeno.gifshow.entity.QPhotoEntity;
import com.velbeno.gifshow.entity.QuestionnaireConfig;
import com.velbeno.gifshow.entity.RecoPredict;
import com.velbeno.gifshow.entity.TagItem;
import com.velbeno.gifshow.entity.VerticalTagInfo;
import com.velbeno.gifshow.model.nuoa.debug.NuoaDebugViewFilterSelectOption;
import com.velbeno.gifshow.model.response.LocationResponse;
import com.velbeno.gifshow.model.response.questionnaire.CardEntity;
import com.velbeno.utility.TextUtils;

import diff.ContentEquatable;

import encoding.Charsets;

import feed.EoyCard;
import feed.MiniGameFeedCardBean;
import feed.PhotoType;
import feed.PostCard;
import feed.SeqFeature;

import monitor.BridgeHelper;
import monitor.MonitorHelper;

import prediction.PredictResult;

import annotation.JsonField;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Two instances are equal when both are live streams with the same live stream id, or otherwise
 * when their getPhotoId values match; contentEquals instead falls back to object identity. The
 * wrapper is mutable and its hash depends on the current ids and type, so changing the photo id,
 * the live stream id or the type while an instance is a HashSet element or a map key can leave it
 * unreachable there.
 */
public class QPhoto implements Parcelable, ContentEquatable {
    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<QPhoto> CREATOR = new Parcelable.Creator<QPhoto>() {
        @Override
        public QPhoto createFromParcel(Parcel parcel) {
            return new QPhoto(parcel);
        }

        @Override
        public QPhoto[] newArray(int size) {
            return new QPhoto[size];
        }
    };
    /**
     * isUnsupportType checks the raw mPhotoType against this fixed-size list, so a new PhotoType
     * must be added here or it is reported as unsupported.
     */
    private static final List<Integer> SUPPORT_LIST = Arrays.asList(
            new Integer[]{PhotoType.VIDEO.toInt(), PhotoType.LIVESTREAM.toInt(), PhotoType.IMAGE.toInt(), PhotoType.NEARBY_RECOMMEND.toInt(), PhotoType.TAG.toInt(),
                    PhotoType.GIF.toInt(), PhotoType.LOCAL_DOWNLOAD.toInt(), PhotoType.INTEREST_TAG.toInt(), PhotoType.UG_INTEREST.toInt(), PhotoType.AD.toInt(), PhotoType.LOCAL_STATUS.toInt(),
                    PhotoType.LIVE_SQUARE.toInt(), PhotoType.FEED_AD.toInt(), PhotoType.TOPIC_CARD.toInt(), PhotoType.Gallery.toInt(), PhotoType.RECOMMEND_FOLLOW.toInt(),
                    PhotoType.GAME_CARD.toInt(), PhotoType.RECOMMEND_MATERIAL.toInt(), PhotoType.RECOMMEND_ACTIVITY.toInt(), PhotoType.EOY_SERVER_ALBUM.toInt(),
                    PhotoType.EOY_CLIENT_ALBUM.toInt(), PhotoType.EOY_MEMORIES.toInt(), PhotoType.INTEREST_EXPLORE.toInt(), PhotoType.PYMK_CARD.toInt()});
    public static final float maxAspectRatio = 1.7777778F;
    /**
     * Sentinel for an unset position or size. It seeds mDeliveryPosition and
     * mTagCreatorResoucceID, and getWidth, getHeight, getCoverWidth and getCoverHeight return it
     * when the entity or its ext params are missing.
     */
    public static final int ILLEGAL_POSITION = -1;
    /**
     * These three values equal the string literals returned by getCoverTagType, which does not
     * reference the constants, so a change on either side must be mirrored by hand.
     */
    public static final String COVER_TAG_TYPE_VERTICAL_TAG = "TAG";
    public static final String COVER_TAG_TYPE_PLAYLIST = "PLAYLIST";
    public static final String COVER_TAG_TYPE_TOPIC = "HOT_TOPIC";
    public static final String FROM_NOTICE = "p101";
    public static final int UNITS_METRIC = 0;
    public static final int UNITS_IMPERIAL = 1;
    public static final int CHANNEL_PROFILE = 5;
    public static final int CHANNEL_FOLLOWING = 6;
    public static final int CHANNEL_HOT = 7;
    public static final int CHANNEL_LOCAL = 10;
    public static final int CHANNEL_TAG = 11;
    public static final int CHANNEL_SELECT = 12;
    public static final int CHANNEL_STATUS = 13;
    public static final int CHANNEL_PUBLISHING = 14;
    public static final int CHANNEL_TOP_LIVE = 16;
    public static final int CHANNEL_BOTTOM_LIVE_PREVIEW = 17;
    public static final int CHANNEL_BOTTOM_LIVE_INNER = 18;
    public static final int CHANNEL_SINGLE_FOLLOWING = 19;
    public static final int CHANNEL_TOP_LANDING_LIVE = 20;
    public static final int CHANNEL_INNER_FOLLOWING = 21;
    public static final int CHANNEL_BOTTOM_TAB_AUDIO_LIVE = 22;
    public static final int CHANNEL_COMMERCE = 103;
    public static final int CHANNEL_TELEKWAI = 101;
    public static final int CHANNEL_TELEKWAI_V2 = 102;
    public static final int CHANNEL_OPERATION = 99;
    public static final int CHANNEL_NUOA_DEBUG = 100;
    public static final int CHANNEL_PURE = 23;
    public static final int HASH = 1;
    /**
     * transient marks a field to be skipped by Java serialization and by Gson under its default
     * settings. Apart from mSlideFollowGuideForYouModel, writeToParcel writes no transient field
     * either, so such fields return to their constructor defaults after a parcel round trip.
     */
    public transient ArrayList<Object> awesomeDownloadInfoUploadList;
    public transient boolean cacheOnMobile;
    /**
     * The entity is shared, not copied: setters such as setUser, setSource or setPhotoId write
     * into it, so any other holder of the same entity sees the change. Most getters dereference it
     * without a null check, while a few, such as getWidth, getEdgeScore and getDangerTips, guard
     * against null.
     */
    public final QPhotoEntity mEntity;
    public transient long insertTimestamp;
    public transient boolean isActiveOfflineCache;
    public transient boolean isUsePrefetchAtLast;
    public transient int mBitrate;
    public CommentGuideModel mCommentGuideModel;
    /**
     * Holds one of the CacheScene values declared at the end of this class.
     */
    public transient CacheScene mConsumeScene;
    public transient int mCurrentPlayTimes;
    public float mCurrentSpeed;
    public transient boolean mDownloadStatusAfterPlay;
    public long mDuration;
    public transient int mEnterAuthorProfileCnt;
    public transient EoyCard mEoyCard;
    public Double mEvr;
    public long mFollowPlayerProgress;
    public transient boolean mForwardStatusAfterPlay;
    public transient boolean mHateStatusAfterPlay;
    public transient Object mInterestTagData;
    public boolean mIsAmazingCommentGuideShowing;
    public boolean mIsCacheLivePhoto;
    public boolean mIsCachedVideo;
    public transient boolean mIsClickTakeSameFrame;
    public boolean mIsContentCommentGuideShowing;
    public transient boolean mIsFeedsFromPush;
    public boolean mIsFromMeteorRefresh;
    public transient boolean mIsFromPush;
    public boolean mIsHidden;
    public boolean mIsHotCommentGuideShowing;
    public boolean mIsLandScapeMode;
    public boolean mIsNeedShowRecoFeedback;
    public boolean mIsNestSlipPage;
    public boolean mIsPymkCard;
    public boolean mIsSatisfyCard;
    public transient boolean mIsShowFollowGuide;
    public boolean mIsSideSlipEntrance;
    public boolean mIsSideSlipMode;
    public boolean mIsVoteCommentGuideShowing;
    public transient String mKirItemSingleType;
    public transient int mKirPosition;
    public transient long mKwaiManifestTotalDurationMs;
    public transient long mLatestMaxPlayingTime;
    public long mLikedPlayerProgress;
    public transient boolean mLinkStatusAfterPlay;
    public transient String mLongLink;
    public Double mLvr;
    public transient MiniGameFeedCardBean mMiniGameFeedCardBean;
    public SeqFeature mNSeqFeature;
    public SeqFeature mNa1SeqFeature;
    public boolean mNeedCheckFilterFirst;
    public int mNestSlipState;
    public SeqFeature mNs1SeqFeature;
    public transient boolean mOfflineDownloadRefracter;
    public transient OfflineVideoStateExpParams mOfflineParams;
    public transient boolean mPlaySlideUpEndToExit;
    public transient int mPlaySoundVolume;
    public transient PostCard mPostCard;
    public transient Map<String, String> mProfileParams;
    public transient boolean mProfileShowed;
    public double mPushRecoPctr;
    public int mPymkListType;
    public boolean mQuestionnaireShowing;
    public int mQuickCommentStatus;
    public transient boolean mRefreshStatusAfterPlay;
    public Boolean mReplaceHighXtrOnly;
    public transient int mResponseIndex;
    public transient int mResponsePosition;
    public transient int mResponseSize;
    public transient Map<String, String> mSearchParams;
    public long mSeekAtStart;
    public int mShareBackEoyType;
    public transient boolean mShared;
    public transient boolean mShowFollowFromNearby;
    public transient int mLiveWatchStatusAfterPlay;
    public transient boolean mShowFullScreen;
    public transient int mClickPauseCnt;
    public transient int mDeliveryPosition;
    public transient boolean mDeliveryShowed;
    public transient long mStartTime;
    public transient boolean mTotalCached;
    public transient boolean mVoiceCommentPlaying;
    public transient Boolean missPredict;
    public transient boolean offlineModeState;
    public transient boolean mLogSlideBottom;
    public boolean mMixRanked;
    /**
     * Cache origin code. Values -1 through 10 have labels in cacheTypeReadableStr, and 0 means not
     * yet assigned, which makes getCacheTypeCompat fall back to mPhotoCacheSource.
     */
    public transient int cacheType;
    public boolean hasShown;
    public long lastPlayedDuration;
    public transient boolean mAlreadySetStartOnPrepared;
    public transient Object mTextDisplayHandler;
    public transient Editable mCaptionEditible;
    public transient boolean mFavouriteCache;
    public transient boolean mIsSavedDataSizeRequired;
    public boolean notShowCommentLike;
    public boolean mIsRerankInserted;
    public int mRerankCandidateSourceType;
    public long mEnterRerankPoolTs;
    public transient boolean mIsConsumed;
    public transient boolean mIsInsert;
    public transient boolean mIsCleaned;
    public transient String mInsertSessionID;
    /**
     * Reason code rendered by CacheVideoInsertReason_toReadableString; 0 is the constructor
     * default and renders as "-".
     */
    public transient int mInsertReason;
    public transient double mPredictXtr;
    public transient float mOfflineCacheDurationRatio;
    public transient int mOfflineAdaptiveBitrate;
    public transient int predictWeakNetStateByDSL;
    public transient int currentWeakNetStateByDSL;
    public transient int previousWeakNetStateByDSL;
    public transient boolean isNetConnected;
    public transient double xtrPredictScore;
    public transient String xtrPredictFeatures;
    public boolean isAdExposed;
    public float mSpeed;
    public String mOmniPageKey;
    public int mClimbTag;
    public boolean mEnableLiteMode;
    public transient long mUpmostCachedDurationMs;
    public transient float mPreloadCachePercent;
    /**
     * The annotation sets both serialize and deserialize to false, so JSON mapping that honors it
     * leaves the index out. The index is not parceled either, so it resets to 0 after a round
     * trip.
     */
    @JsonField(deserialize = false, serialize = false)
    private transient int mIndex;
    public boolean isDiscoveryShowed;
    /**
     * Defaults to -1, but getPosition and setPosition use the entity's mPosition, not this field.
     */
    public transient int mPosition = -1;
    public transient int mTagCreatorResoucceID = ILLEGAL_POSITION;
    public transient int mUgInterestContentFirstVideoIndex;
    public int mMitoCommentGuideStatus;
    public int mVoteCommentGuideStatus;
    private boolean mCommentShownOnce;
    private boolean mCommentedOnce;
    private boolean mDeleted;
    private boolean mPrivate;
    private transient boolean mCoverPrefetched;
    private CDNUrl[] mCoverThumbnailUrls;
    /**
     * Raw type as stored; getType refills it from the entity while it is 0 or less or exactly 1.
     * isGallery, isRecommendFollow, isTopicCard, isPymklCard, isSupportSameFrame and
     * isUnsupportType read this field directly, so before getType or setPhotoType has run they see
     * the unresolved value.
     */
    private int mPhotoType;
    private int mPhotoFilterStatus;
    /**
     * Content creation time, set by setCreated or by sync from the entity's mTimestamp. It is
     * separate from mCreatePhotoTime, which records when this wrapper object was built.
     */
    private long mCreated;
    private String mCoverThumbnailUrl;
    private String mBackupCoverThumbnailUrl;
    private String mCoverUrl;
    private String mVideoUrl;
    /**
     * Set by setLogPosition; separate from both the wrapper's mPosition and the entity's
     * mPosition.
     */
    private transient int mLogPosition;
    private String mLocationDistanceStr;
    private String mPoiId;
    private int mColor;
    private TagMeta mTagMeta;
    private transient boolean mIsMvType;
    private LocalRecommend mLocalRecommend;
    private boolean mIsFromClickRefresh;
    private String mRecoPageType;
    private boolean mIsFirstPhoto;
    private String mLlsid;
    private int mCreatorLevel;
    private boolean mIsCreatorActive;
    private boolean mIsScrollable;
    private boolean mIsPublishAdd;
    private QComment mReplyComment;
    private QComment mPushComment;
    private QComment mShowReplyContentComment;
    private long mFansResourceId;
    private transient int mDirection;
    private boolean mNeedShowPublishSharePop;
    private CreatorViewModel mCreatorView;
    private long mCreatePhotoTime;
    private transient boolean mShowed;
    private long mRecoTime;
    private String mSourceStr;
    public transient boolean mVerticalShowed;
    public HotCommentModel mHotCommentModel;
    private String mCommentOpenType;
    public transient long mPlayingTime;
    public String mPageListKey;
    public transient int mPhotoCacheSource;
    public Double mVtr;
    /**
     * Parceled as a typed QUser list, so it keeps its order across a round trip.
     */
    public ArrayList<QUser> mUsers;
    public CardEntity mQuestionnaire;
    public transient Object mUGInterestData;
    public transient PredictResult predictResult;
    public FriendsFeedEntrance mFriendsFeedEntrance;
    public boolean mIsSearchMusic;
    public FollowCacheStrategy mFollowCacheStrategy;
    private transient SlideFollowGuideForYouModel mSlideFollowGuideForYouModel;

    /**
     * Fills the wrapper defaults and keeps the entity reference. The Parcel constructor repeats
     * the same defaults line for line, so a new default must be added in both places or parceled
     * copies will differ.
     */
    public QPhoto(QPhotoEntity entity) {
        // Time this wrapper was built, returned by getCreateTime. A parceled copy gets a fresh
        // value, not the sender's, because this field is not written to the parcel.
        this.mCreatePhotoTime = System.currentTimeMillis();
        this.mShareBackEoyType = 0;
        this.mLiveWatchStatusAfterPlay = 0;
        this.mClickPauseCnt = 0;
        this.mDeliveryPosition = ILLEGAL_POSITION;
        this.mDeliveryShowed = false;
        this.mLogSlideBottom = false;
        this.mMixRanked = false;
        this.cacheType = 0;
        this.hasShown = false;
        this.lastPlayedDuration = 0;
        this.mAlreadySetStartOnPrepared = false;
        this.mTextDisplayHandler = null;
        this.mCaptionEditible = null;
        this.mFavouriteCache = false;
        this.mIsSavedDataSizeRequired = false;
        this.notShowCommentLike = false;
        this.mIsRerankInserted = false;
        // -1 on this and on the following prediction, ratio, bitrate and weak-network fields marks
        // a value not yet set, so a real 0 can be told apart from it.
        this.mRerankCandidateSourceType = -1;
        this.mEnterRerankPoolTs = -1l;
        this.mIsConsumed = false;
        this.mIsInsert = false;
        this.mIsCleaned = false;
        this.mInsertSessionID = "";
        this.mInsertReason = 0;
        this.mPredictXtr = -1.0d;
        this.mOfflineCacheDurationRatio = -1.0f;
        this.mOfflineAdaptiveBitrate = -1;
        this.predictWeakNetStateByDSL = -1;
        this.currentWeakNetStateByDSL = -1;
        this.previousWeakNetStateByDSL = -1;
        // The network counts as connected until a caller records otherwise.
        this.isNetConnected = true;
        this.xtrPredictScore = -1.0d;
        this.xtrPredictFeatures = null;
        this.isAdExposed = false;
        this.mSpeed = 1;
        this.mOmniPageKey = null;
        this.mClimbTag = -1;
        this.mEnableLiteMode = true;
        // Precondition for most getters: the entity must be non-null, since they dereference it
        // without a guard.
        this.mEntity = entity;
    }

    /**
     * Maps mInsertReason codes to fixed display labels. Codes 0, 5 to 16, 98 and 99 have entries,
     * and any other value, negatives included, reaches the formatted fallback that embeds the
     * number.
     */
    public static String CacheVideoInsertReason_toReadableString(int reason) {
        switch (reason) {
            case 0:
                return "-";

            case 5:
                return "无网-滑动时插入";

            case 6:
                return "无网-冷温启插入";

            case 10:
                return "无网-过期插入";

            case 11:
                return "弱网-缓存不足插入";

            case 12:
                return "无网-触底策略插入";

            case 13:
                return "冷启-feed复用优化";

            case 14:
                return "冷启-使用预加载视频";

            case 15:
                return "冷启-使用预取视频";

            case 16:
                return "提高cache命中率-复用预加载视频";

            case 98:
                return "假连接场景替换视频-增量";

            case 99:
                return "假连接场景替换视频";

            case 7:
                return "WEAK_API_SCORE";

            case 8:
                return "WEAK_API_REFRESH";

            case 9:
                return "WEAK_API_START";
        }
        // Example: reason 42 has no case, so it yields the fallback label with 42 in it.
        return String.format("未知插入方式:%d", new Object[]{Integer.valueOf(reason)});
    }

    /**
     * A null photo throws here. The check uses the raw mPhotoType, so an instance whose type has
     * not yet been resolved by getType or set by setPhotoType reports false.
     */
    public static boolean isGallery(QPhoto photo) {
        return photo.isGallery();
    }

    /**
     * Same lookup pattern for cacheType: -1 to 10 have labels, and any other value gets the
     * default label, so the result is never null.
     */
    public String cacheTypeReadableStr() {
        String text;
        switch (this.cacheType) {
            case -1:
                text = "selected\u63a5\u53e3\u62c9\u53d6";
                break;
            case 0:
                text = "\u672a\u8d4b\u503c-\u8bf4\u660e\u6709\u4e1a\u52a1\u6ca1\u52a0\u4e0a,\u9700\u8981\u7ea0\u6b63";
                break;
            case 1:
                text = "\u4e0a\u4e0b\u6ed1\u573a\u666f-\u6b63\u5e38\u9884\u52a0\u8f7d";
                break;
            case 2:
                text = "\u51b7\u542f\u96f6\u64ad\u4f18\u5316\u7684-\u9884\u53d6\u89c6\u9891";
                break;
            case 3:
                text = "\u51b7\u542f\u96f6\u64ad\u4f18\u5316-Feed\u590d\u7528";
                break;
            case 4:
                text = "\u65e0\u7f51API\u83b7\u53d6\u5e76\u9884\u53d6\u7684\u89c6\u9891";
                break;
            case 5:
                text = "\u5f31\u7f51API\u83b7\u53d6\u5e76\u9884\u53d6\u7684\u89c6\u9891-\u7406\u8bba\u5220\u9664\u4e86\uff0c\u4e0d\u5e94\u8be5\u51fa\u73b0\uff01";
                break;
            case 6:
                text = "SaveForLater\u89c6\u9891";
                break;
            case 7:
                text = "\u5f31\u7f51\u63d2\u5165\u4f18\u5316-replacePool\u89c6\u9891";
                break;
            case 8:
                text = "\u65e0\u7f51\u4efb\u52a1\u53cd\u5e8f\u5217\u5316-\u672a\u77e5\u7c7b\u578b";
                break;
            case 9:
                text = "\u4fa7\u6ed1\u5c0f\u7a97\u89c6\u9891";
                break;
            case 10:
                text = "push\u7f13\u5b58\u89c6\u9891";
                break;
            default:
                text = "\u672a\u77e5cacheType";
                break;
        }
        return text;
    }

    @Override
    public boolean contentEquals(Object o) {
        return super.equals(o);
    }

    public long created() {
        return this.mCreated;
    }

    /**
     * Reads the same entity flag as favouriteFollowingEnable, with no entity null check.
     */
    public boolean enableHanceFollow() {
        return this.mEntity.mUserFavoriteEnable;
    }

    /**
     * Null-safe: false when there is no entity, as in enableShowHotCommentInSlide and
     * showRepostEntrance.
     */
    public boolean enableRepost() {
        return (getEntity() != null && getEntity().enableRepost);
    }

    public boolean enableShowHotCommentInSlide() {
        return (getEntity() != null && getEntity().mEnableShowHotComment);
    }

    public boolean favouriteFollowingEnable() {
        return this.mEntity.mUserFavoriteEnable;
    }

    public PhotoAlbumInfo getAlbumInfo() {
        return this.mEntity.mFeedAlbumInfo;
    }

    /**
     * Returns the attribution only when ext info exists and the element is a JSON object; arrays,
     * primitives, JsonNull and a missing element all give null.
     */
    public JsonObject getAttribution() {
        if (this.mEntity.mPhotoExtInfo != null) {
            JsonElement attribution = this.mEntity.mPhotoExtInfo.attribution;
            if (attribution != null && attribution instanceof JsonObject)
                return this.mEntity.mPhotoExtInfo.attribution.getAsJsonObject();
        }
        return null;
    }

    public QPhotoEntity.AuthorRewardInfo getAuthorRewardInfo() {
        return this.mEntity.mAuthorRewardInfo;
    }

    public String getBackupCoverThumbnailUrl() {
        return this.mBackupCoverThumbnailUrl;
    }

    public CDNUrl[] getBackupCoverThumbnailUrls() {
        return this.mEntity.mBackupCoverThumbnailUrls;
    }

    /**
     * Prefers an assigned cacheType. When that is 0 it converts the cache source code through
     * MonitorHelper, and when both are 0 it returns 0. Example: cacheType 0 and mPhotoCacheSource
     * 3 give convertSourceType(3).
     */
    public int getCacheTypeCompat() {
        if (this.cacheType != 0)
            return this.cacheType;
        if (this.mPhotoCacheSource != 0)
            return MonitorHelper.convertSourceType(this.mPhotoCacheSource);
        return 0;
    }

    public String getCaption() {
        return this.mEntity.mCaption;
    }

    public String getCheckLiveStreamId() {
        return this.mEntity.mCheckLiveStreamId;
    }

    /**
     * Unlike getLocationType, this method and getProvince, getDistance and getDistanceExp do not
     * guard mDistance, so the entity must carry distance data.
     */
    public String getCity() {
        return this.mEntity.mDistance.mCity;
    }

    public int getColor() {
        return this.mColor;
    }

    public CommentContentGuideModel getCommentContentGuideModel() {
        return this.mEntity.mCommentContentGuide;
    }

    public String getCommentGuide() {
        return this.mEntity.mCommentGuide;
    }

    public CommentGuideModel getCommentGuideModel() {
        return null;
    }

    public CommentGuideText getCommentGuideText() {
        return this.mEntity.mCommentGuideText;
    }

    public String getCommentOpenType() {
        return this.mCommentOpenType;
    }

    public int getCommentRequestDelay() {
        return this.mEntity.mCommentRequestDelay;
    }

    public boolean getCommentShownOnce() {
        return this.mCommentShownOnce;
    }

    public QPhotoEntity.CommentTopicInfo getCommentTopicInfo() {
        return (getEntity() != null) ? getEntity().mCommentTopicInfo : null;
    }

    public boolean getCommentedOnce() {
        return this.mCommentedOnce;
    }

    /**
     * Cover height over cover width, 0 when either side is 0. With no ext params both sides are -1
     * and the ratio is 1. Example: width 720 and height 1280 give 1280 / 720 ≈ 1.78.
     */
    public float getCoverAspectRatioPrioritizeCover() {
        if (getCoverWidth() == 0 || getCoverHeight() == 0)
            return 0.0F;
        return (float) getCoverHeight() / getCoverWidth();
    }

    public String getCoverCaption() {
        return this.mEntity.mCoverCaption;
    }

    /**
     * Null-safe: null when the entity or its cut-means holder is missing.
     */
    public HashMap<String, CoverCutMeans.CoverCutInfo> getCoverCutMeans() {
        return (this.mEntity != null && this.mEntity.mCoverCutMeans != null) ? this.mEntity.mCoverCutMeans.mCutMeans : null;
    }

    public int getCoverHeight() {
        return (this.mEntity != null && this.mEntity.mExtParams != null) ? this.mEntity.mExtParams.mCoverHeight :
                ILLEGAL_POSITION;
    }

    /**
     * Priority order: an information-type hot topic with a title wins, then a named album, then a
     * named vertical tag; otherwise the empty string. The entity must be non-null, since
     * getHotTopic, isAlbum and getVerticalTag read it unguarded.
     */
    public String getCoverTagType() {
        if (getHotTopic() != null && HotTopic.HotTopicCategory.information.mContent.equals(getHotTopic().mType)
                && !TextUtils.isEmpty(getHotTopic().mTitle))
            return "HOT_TOPIC";
        if (isAlbum() && !TextUtils.isEmpty(getAlbumInfo().mAlbumName))
            return "PLAYLIST";
        if (getVerticalTag() != null && !TextUtils.isEmpty(getVerticalTag().mName))
            return "TAG";
        return "";
    }

    public String getCoverThumbnailUrl() {
        return this.mCoverThumbnailUrl;
    }

    /**
     * The wrapper's own array wins only when it has at least one element; a null or empty one
     * falls back to the entity's thumbnails.
     */
    public CDNUrl[] getCoverThumbnailUrls() {
        return (this.mCoverThumbnailUrls != null && this.mCoverThumbnailUrls.length > 0) ? this.mCoverThumbnailUrls :
                this.mEntity.mCoverThumbnailUrls;
    }

    /**
     * Single picked URL held on the wrapper; getCoverUrls returns the entity's full CDN list
     * instead.
     */
    public String getCoverUrl() {
        return this.mCoverUrl;
    }

    public CDNUrl[] getCoverUrls() {
        return this.mEntity.mCoverUrls;
    }

    public int getCoverWidth() {
        return (this.mEntity != null && this.mEntity.mExtParams != null) ? this.mEntity.mExtParams.mCoverWidth :
                ILLEGAL_POSITION;
    }

    /**
     * Construction time of this wrapper, not the content's creation time; created returns the
     * latter.
     */
    public long getCreateTime() {
        return this.mCreatePhotoTime;
    }

    public int getCreatorLevel() {
        return this.mCreatorLevel;
    }

    public CreatorViewModel getCreatorView() {
        return this.mCreatorView;
    }

    public QPhotoEntity.LiveRecommendReason getCrossCountryFlag() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mCrossCountry : null;
    }

    public String getCutInfo() {
        return (this.mEntity != null && this.mEntity.mPhotoExtInfo != null) ? this.mEntity.mPhotoExtInfo.mCutInfo :
                null;
    }

    /**
     * Gives "" only when the entity is null; a null mDangerTips comes back as null.
     */
    public String getDangerTips() {
        return (this.mEntity == null) ? "" : this.mEntity.mDangerTips;
    }

    /**
     * Throws when ext params are missing, unlike getWidth and getHeight, which fall back to -1.
     * getKwaiKoin and getVideoLength behave the same way.
     */
    public int getDelay() {
        return this.mEntity.mExtParams.mDelay;
    }

    public DetailBanner getDetailBanner() {
        return this.mEntity.mDetailBanner;
    }

    public int getDetailFlag() {
        return this.mEntity.mDetailFlag;
    }

    public int getDirection() {
        return this.mDirection;
    }

    public String getDisplayTime() {
        return this.mEntity.mDisplayTime;
    }

    /**
     * Casts the stored distance to long, dropping any fractional part.
     */
    public long getDistance() {
        return (long) this.mEntity.mDistance.mDistance;
    }

    public int getDistanceExp() {
        return this.mEntity.mDistance.mDistanceExp;
    }

    public String getDistanceStr() {
        return this.mLocationDistanceStr;
    }

    public QPhotoEntity.LiveRecommendReason getDoubleFeedBottomRecommendReason() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mDoubleFeedBottomRecommendReason :
                null;
    }

    public QPhotoEntity.LiveRecommendReason getDoubleFeedTopRecommendReason() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mDoubleFeedTopRecommendReason :
                null;
    }

    public long getDownloadFinishTs() {
        return this.mEntity.mDownloadFinishTs;
    }

    public long getDownloadStartTs() {
        return this.mEntity.mStartDownloadTs;
    }

    public DuetMessage getDuetMessage() {
        return this.mEntity.mDuetMessage;
    }

    /**
     * Null-safe: 0 without an entity.
     */
    public double getEdgeScore() {
        return (this.mEntity != null) ? this.mEntity.mEdgeScore : 0.0D;
    }

    public EffectInfo getEffectInfo() {
        return this.mEntity.mEffectInfo;
    }

    public QPhotoEntity getEntity() {
        return this.mEntity;
    }

    public String getExpTag() {
        return this.mEntity.mExpTag;
    }

    public QPhotoEntity.ExtParams getExtParams() {
        return this.mEntity.mExtParams;
    }

    /**
     * Copies the entity's liker list into a new array sized by toArray; the list must be non-null.
     */
    public QUser[] getExtraLikers() {
        return (QUser[]) this.mEntity.mExtraLikers.toArray((Object[]) new QUser[0]);
    }

    public PhotoExtraLink getExtraLink() {
        return this.mEntity.mExtraLink;
    }

    public long getFansResourceId() {
        return this.mFansResourceId;
    }

    public int getFeedPosition() {
        return this.mEntity.mFeedPosition;
    }

    public CardEntity getFeedbackCardEntity() {
        return (this.mEntity == null) ? null : this.mEntity.mFeedbackCardEntity;
    }

    public CDNUrl[] getFirstFrameUrls() {
        return this.mEntity.mFirstFrameUrls;
    }

    public long getFollowRequestTs() {
        // -1 without an entity, so a caller can tell a missing entity from a stored 0.
        return (this.mEntity != null) ? this.mEntity.mFollowRequestTs : -1L;
    }

    public int getForwardCount() {
        return this.mEntity.mForwardCount;
    }

    public Map<String, String> getForwardStatsParams() {
        return this.mEntity.mForwardStatsParams;
    }

    /**
     * Joins author id, photo id and source with underscores, using "p0" for an empty source.
     * Example: user "12", photo "34" and no source give "12_34_p0"; an unknown author shows as
     * "0".
     */
    public String getFullSource() {
        return new StringBuilder().append(getUserId()).append("_").append(getPhotoId()).append("_")
                .append(TextUtils.isEmpty(getSource()) ? "p0" : getSource()).toString();
    }

    /**
     * Never null: a missing H.265 list becomes an empty array.
     */
    public CDNUrl[] getH265VideoUrls() {
        return (this.mEntity.mH265Urls == null) ? new CDNUrl[0] : this.mEntity.mH265Urls;
    }

    public boolean getHasFavoriteFollowingBtn() {
        return this.mEntity.mHasFavoriteFollowingBtn;
    }

    public int getHeight() {
        return (this.mEntity != null && this.mEntity.mExtParams != null) ? this.mEntity.mExtParams.mHeight :
                ILLEGAL_POSITION;
    }

    public long getHomePageAutoPlayDurationInMs() {
        return this.mEntity.mHomePageAutoPlayDurationInMs;
    }

    public List<String> getHosts() {
        return this.mEntity.mHosts;
    }

    public QPhotoEntity.HotSpotTag getHotSpotTag() {
        return this.mEntity.mHotSpotTag;
    }

    public HotTopic getHotTopic() {
        return this.mEntity.mHotTopic;
    }

    public int getIndex() {
        return this.mIndex;
    }

    /**
     * false when the entity has no favorite view yet; unlike isFavourite, this getter does not
     * create one.
     */
    public boolean getInitFavourite() {
        return (this.mEntity.mFavoriteView != null) ? this.mEntity.mFavoriteView.isInitFavourite : false;
    }

    public int getInteractionType() {
        return this.mEntity.mInteractionType;
    }

    /**
     * Prefers a non-empty id from the attached user and falls back to the entity's own kwaiId
     * field, which may itself be null.
     */
    public String getKwaiId() {
        return (this.mEntity.mUser != null && !TextUtils.isEmpty(this.mEntity.mUser.getKwaiId())) ? this.mEntity.mUser.getKwaiId() : this.mEntity.kwaiId;
    }

    public long getKwaiKoin() {
        return this.mEntity.mExtParams.mKoinCount;
    }

    public long getListLoadSequenceID() {
        return this.mEntity.mListLoadSequenceID;
    }

    public String getLiveDistributes() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mDistributeCodes : null;
    }

    public QLivePlayConfig getLiveInfo() {
        return this.mEntity.mLivePlayConfig;
    }

    public String getLiveRecoParams() {
        return (this.mEntity != null) ? this.mEntity.mLiveRecoParams : null;
    }

    public QPhotoEntity.LiveRecommendReason getLiveRecommendReason() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mLiveRecommendReason : null;
    }

    public QPhotoEntity.LiveRecommendReason getLiveRecommendReasonEx() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mLiveRecommendReasonEx : null;
    }

    public QPhotoEntity.LiveRecommendReason getLiveRecommendReasonV3() {
        return (this.mEntity.mLiveExtraInfo != null) ? this.mEntity.mLiveExtraInfo.mLiveRecommendReasonV3 : null;
    }

    /**
     * A non-empty mLiveStreamId wins; otherwise the check id is used, which may be null or empty.
     */
    public String getLiveStreamId() {
        if (!TextUtils.isEmpty(this.mEntity.mLiveStreamId))
            return this.mEntity.mLiveStreamId;
        return getCheckLiveStreamId();
    }

    public String getLiveType() {
        return (getLiveInfo() != null) ? getLiveInfo().mLivePushSource : null;
    }

    public String getLlsid() {
        return this.mLlsid;
    }

    public LocalRecommend getLocalRecommend() {
        return this.mLocalRecommend;
    }

    public LocationResponse.Location getLocation() {
        return this.mEntity.mLocation;
    }

    /**
     * "" when the entity or its distance data is missing.
     */
    public String getLocationType() {
        return (this.mEntity != null && this.mEntity.mDistance != null) ? this.mEntity.mDistance.mLocationType : "";
    }

    public int getLogPosition() {
        return this.mLogPosition;
    }

    public String getLongLink() {
        return this.mLongLink;
    }

    public MagicEmoji.MagicFace getMagicFace() {
        return this.mEntity.mMagicFace;
    }

    public List<MagicEmoji.MagicFace> getMagicFaces() {
        return this.mEntity.mMagicFaces;
    }

    public JsonElement getManifest() {
        return this.mEntity.mManifest;
    }

    public int getMitoCommentGuideStatus() {
        return this.mMitoCommentGuideStatus;
    }

    public Music getMusic() {
        return this.mEntity.mMusic;
    }

    public String getMvCover() {
        return (this.mEntity.mPhotoExtInfo != null) ? this.mEntity.mPhotoExtInfo.mMvTemplateCover : null;
    }

    public String getMvIcon() {
        return (this.mEntity.mPhotoExtInfo != null) ? this.mEntity.mPhotoExtInfo.mMvIcon : null;
    }

    public String getMvTemplateId() {
        return (this.mEntity.mPhotoExtInfo != null) ? this.mEntity.mPhotoExtInfo.mvTemplateId : null;
    }

    public String getMvTemplateName() {
        return (this.mEntity.mPhotoExtInfo != null) ? this.mEntity.mPhotoExtInfo.mMvTemplateName : null;
    }

    public QPhotoEntity.NuoaDebugQPhotoAuthorLabelInfo getNuoaDebugQPhotoAuthorLabelInfo() {
        return this.mEntity.mVideoAuthorLabelInfo;
    }

    public List<NuoaDebugViewFilterSelectOption> getNuoaDebugUserActionInfo() {
        return this.mEntity.mUserActionInfo;
    }

    public String getNuoaDebugVideoDomesticUrl() {
        return this.mEntity.mVideoDomesticUrl;
    }

    public LinkedHashMap getNuoaDebugVideoXtrInfo() {
        return this.mEntity.mVideoXtrInfo;
    }

    public int getOnlineCount() {
        return this.mEntity.mOnlineCount;
    }

    public QPhotoEntity.PhotoContentLocation getPhotoContentLocation() {
        return this.mEntity.mPhotoContentLocation;
    }

    public QPhotoEntity.PhotoExtInfo getPhotoExtInfo() {
        return this.mEntity.mPhotoExtInfo;
    }

    public int getPhotoFilterStatus() {
        return this.mPhotoFilterStatus;
    }

    /**
     * Picks the id by resolved type. An ad with no photo id uses the ad id, a tag item with no
     * photo id uses the tag meta's config id (so mTagMeta must be set), a live stream uses the
     * entity's live stream id directly without getLiveStreamId's check-id fallback, a
     * nearby-recommend card uses the author id ("0" if unknown), and every other case the raw
     * photo id. The first call may resolve and cache the type through getType.
     */
    public String getPhotoId() {
        if (getType() == PhotoType.AD.toInt() && TextUtils.isEmpty(this.mEntity.mPhotoId))
            return this.mEntity.mAdId;
        if (getType() == PhotoType.TAG.toInt() && TextUtils.isEmpty(this.mEntity.mPhotoId))
            return this.mTagMeta.mConfigId;
        if (getType() == PhotoType.LIVESTREAM.toInt())
            return this.mEntity.mLiveStreamId;
        if (getType() == PhotoType.NEARBY_RECOMMEND.toInt())
            return getUserId();
        return this.mEntity.mPhotoId;
    }

    /**
     * This getter and the three tag getters below return null when the entity or its tag holder is
     * missing.
     */
    public String getPhotoSecondTag() {
        return (getEntity() != null && getEntity().mHetuTag != null) ? getEntity().mHetuTag.photoSecondTag : null;
    }

    public String getPhotoSecondTagText() {
        return (getEntity() != null && getEntity().mHetuTag != null) ? getEntity().mHetuTag.photoSecondTagText : null;
    }

    public String getPhotoTag() {
        return (getEntity() != null && getEntity().mHetuTag != null) ? getEntity().mHetuTag.photoTag : null;
    }

    public String getPhotoTagText() {
        return (getEntity() != null && getEntity().mHetuTag != null) ? getEntity().mHetuTag.photoTagText : null;
    }

    public String getPlcFeatureInfo() {
        return this.mEntity.mPlcFeatureInfo;
    }

    public String getPoiId() {
        return this.mPoiId;
    }

    public PollInfo getPollInfo() {
        return this.mEntity.mPollInfo;
    }

    public long getPopularity() {
        return this.mEntity.mPopularity;
    }

    public int getPosition() {
        // Entity position, not the wrapper's mPosition field.
        return this.mEntity.mPosition;
    }

    public String getProvince() {
        return this.mEntity.mDistance.mProvince;
    }

    public QComment getPushComment() {
        return this.mPushComment;
    }

    public String getPymkExtParams() {
        return this.mEntity.mPymkExtParams;
    }

    public QuestionnaireConfig getQuestionnaireConfig() {
        return this.mEntity.mQuestionnaire;
    }

    public QPhotoEntity.QuickCmtGuideInfoView getQuickCmtGuideInfoView() {
        return this.mEntity.mQuickCmtGuideInfoView;
    }

    public String getRecoPageType() {
        return this.mRecoPageType;
    }

    /**
     * Only a JSON object is returned; other element kinds and null give null.
     */
    public JsonObject getRecoParams() {
        JsonElement recoParams = this.mEntity.recoParams;
        return (recoParams instanceof JsonObject) ? (JsonObject) recoParams : null;
    }

    /**
     * Falls back to a fresh, empty RecoPredict on each call, so changes made to that fallback
     * object are not kept on the photo.
     */
    public RecoPredict getRecoPredict() {
        if (this.mEntity != null && this.mEntity.mRecoPredict != null)
            return this.mEntity.mRecoPredict;
        return new RecoPredict();
    }

    public String getRecoReason() {
        return this.mEntity.mRecoReason;
    }

    public QPhotoEntity.RecoReasonShowTag getRecoReasonShowTag() {
        return this.mEntity.mRecoReasonShowTag;
    }

    public Long getRecoTime() {
        return Long.valueOf(this.mRecoTime);
    }

    public QComment getReplyComment() {
        return this.mReplyComment;
    }

    public long getRequestFinishTs() {
        // Written by setRequestTime.
        return this.mEntity.mRequestFinishTs;
    }

    public double getScore() {
        return this.mEntity.mScore;
    }

    public String getSearchBarQuery() {
        // "" only when the entity is null; a null query field comes back as null, and
        // getSearchCommentQuery follows the same rule.
        return (this.mEntity != null) ? this.mEntity.mSearchBarQuery : "";
    }

    public String getSearchCommentQuery() {
        return (this.mEntity != null) ? this.mEntity.mSearchCommentQuery : "";
    }

    public String getShareInfo() {
        return this.mEntity.mShareInfo;
    }

    /**
     * "" when no share view exists; a null description inside it comes back as null.
     */
    public String getShareViewDesc() {
        return (this.mEntity.mShareView != null) ? this.mEntity.mShareView.mDesc : "";
    }

    public QComment getShowReplyContentComment() {
        return this.mShowReplyContentComment;
    }

    /**
     * Builds CDN URLs from the single-picture CDN list, using the picture's music value as the
     * path. It is null when ext params, the picture or its CDN list is missing, and createCdn also
     * returns null for an empty music path.
     */
    public CDNUrl[] getSinglePhotoMusicCdn() {
        if (this.mEntity.mExtParams != null && this.mEntity.mExtParams.mSinglePicture != null && this.mEntity.mExtParams.mSinglePicture.mCdnList != null)
            return createCdn(this.mEntity.mExtParams.mSinglePicture.mCdnList, this.mEntity.mExtParams.mSinglePicture.mMusic);
        return null;
    }

    public QPhotoEntity.SinglePicture getSinglePictureInfo() {
        return (this.mEntity.mExtParams != null) ? this.mEntity.mExtParams.mSinglePicture : null;
    }

    public SlideFollowGuideForYouModel getSlideFollowGuideForYouModel() {
        return this.mSlideFollowGuideForYouModel;
    }

    public long getSnapShowDeadline() {
        return this.mEntity.mSnapShowDeadline;
    }

    public int getSocialPhotoShowTagTime() {
        // 0 when the tag is absent; isNeedEnhanceFollow relies on this.
        return (this.mEntity.mSocialPhotoShowTag != null) ? this.mEntity.mSocialPhotoShowTag.mShowTime : 0;
    }

    public int getSocialPhotoShowTagType() {
        return (this.mEntity.mSocialPhotoShowTag != null) ? this.mEntity.mSocialPhotoShowTag.mType : 0;
    }

    public String getSource() {
        return this.mEntity.mSource;
    }

    /**
     * No zero guard: with width 0, float division gives Infinity (NaN if height is also 0). With
     * missing ext params both sides are -1 and the ratio is 1.
     */
    public float getSourceAspectRatioPrioritizeCover() {
        return (float) getHeight() / (float) getWidth();
    }

    public String getSourceStr() {
        return this.mSourceStr;
    }

    public int getTagHashType() {
        return this.mEntity.mTagHashType;
    }

    /**
     * May be null until setTagMeta or the tag-meta helper fills it; getPhotoId dereferences it for
     * tag items without a photo id.
     */
    public TagMeta getTagMeta() {
        return this.mTagMeta;
    }

    public List<TagItem> getTags() {
        return this.mEntity.mTagItems;
    }

    public int getTopType() {
        return this.mEntity.mTopType;
    }

    /**
     * Resolves and caches the item type. When mPhotoType is 0 or less or exactly 1, it is replaced
     * by the ext-params type if ext params exist, else by the entity's own type. Example:
     * mPhotoType 0 and ext-params type 3 make it 3, and later calls return 3 without reading the
     * entity. If the source value is also 0 or 1, the lookup repeats on every call.
     */
    public int getType() {
        // resolve an unset or generic type from the entity
        if (this.mEntity != null && this.mPhotoType <= 0 || this.mPhotoType == 1) {
            if (this.mEntity.mExtParams != null)
                this.mPhotoType = this.mEntity.mExtParams.mType;
            else
                this.mPhotoType = this.mEntity.mType;
        }
        return this.mPhotoType;
    }

    public String getUgcSoundAuthorName() {
        return this.mEntity.mUgcSoundAuthorName;
    }

    public String getUgcSoundPhotoId() {
        return this.mEntity.mUgcSoundPhotoId;
    }

    public int getUsC() {
        return this.mEntity.mUsC;
    }

    public int getUsD() {
        return this.mEntity.mUsD;
    }

    public QUser getUser() {
        return this.mEntity.mUser;
    }

    /**
     * "0" is used when the user or its id is missing or empty, so this never returns null or an
     * empty string.
     */
    public String getUserId() {
        return (this.mEntity.mUser != null && !TextUtils.isEmpty(this.mEntity.mUser.getId())) ? this.mEntity.mUser.getId() : "0";
    }

    /**
     * "" when the user or its name is null; an empty name passes through unchanged.
     */
    public String getUserName() {
        return (this.mEntity.mUser != null && this.mEntity.mUser.getName() != null) ? this.mEntity.mUser.getName() : "";
    }

    /**
     * "U" when the user is missing or its sex value is empty.
     */
    public String getUserSex() {
        return (this.mEntity.mUser != null && !TextUtils.isEmpty(this.mEntity.mUser.getSex())) ? this.mEntity.mUser.getSex() : "U";
    }

    public VerticalTagInfo getVerticalTag() {
        return this.mEntity.mVerticalTag;
    }

    public long getVideoLength() {
        return this.mEntity.mExtParams.mLength;
    }

    public String getVideoUrl() {
        return this.mVideoUrl;
    }

    /**
     * Full CDN list from the entity; getVideoUrl returns the single picked URL held on the
     * wrapper.
     */
    public CDNUrl[] getVideoUrls() {
        return this.mEntity.mVideoUrls;
    }

    public int getVoteCommentGuideStatus() {
        return this.mVoteCommentGuideStatus;
    }

    public int getWidth() {
        return (this.mEntity != null && this.mEntity.mExtParams != null) ? this.mEntity.mExtParams.mWidth :
                ILLEGAL_POSITION;
    }

    /**
     * Needs both the live-stream type and a live play config.
     */
    public boolean hasLiveInfo() {
        return (isLiveStream() && this.mEntity.mLivePlayConfig != null);
    }

    public boolean hasMagicTag() {
        return this.mEntity.mHasMagicFaceTag;
    }

    public boolean hasMusicTag() {
        return this.mEntity.mHasMusicTag;
    }

    /**
     * Either the old or the new poll field counts; isPollNewUi checks only the new one.
     */
    public boolean hasPoll() {
        return (this.mEntity.mPhotoExtInfo != null && (!TextUtils.isEmpty(this.mEntity.mPhotoExtInfo.mPoll) || !TextUtils.isEmpty(this.mEntity.mPhotoExtInfo.mPollNew)));
    }

    public boolean hasShownAlbumBommtomEntrance() {
        return (getAlbumInfo() != null);
    }

    public boolean hasUgcSound() {
        return this.mEntity.mHasUgcSound;
    }

    public void increaseClickPauseCnt() {
        this.mClickPauseCnt++;
    }

    public String insertReason_ReadableStr() {
        return CacheVideoInsertReason_toReadableString(this.mInsertReason);
    }

    /**
     * Covers both ad type codes; toString tags these items with an "(ad)" suffix.
     */
    public boolean isAd() {
        return (getType() == PhotoType.AD.toInt() || getType() == PhotoType.FEED_AD.toInt());
    }

    public boolean isAddOfflineWatchListButton() {
        return (this.mEntity.mOfflineWatchlist != null && this.mEntity.mOfflineWatchlist.enable);
    }

    public boolean isAlbum() {
        return (this.mEntity.mFeedAlbumInfo != null);
    }

    public boolean isClientBasicTranscode() {
        return this.mEntity.mIsClientBasicTranscode;
    }

    public boolean isCoverPrefetched() {
        return this.mCoverPrefetched;
    }

    public boolean isCreatorActive() {
        return this.mIsCreatorActive;
    }

    /**
     * Either flag is enough. setDeleted writes both so they stay aligned, but clearing only one of
     * them directly leaves this true.
     */
    public boolean isDeleted() {
        return (this.mDeleted || this.mEntity.mDeleted);
    }

    public boolean isEoyClientAlbum() {
        return (getType() == PhotoType.EOY_CLIENT_ALBUM.toInt());
    }

    public boolean isEoyMemories() {
        return (getType() == PhotoType.EOY_MEMORIES.toInt());
    }

    public boolean isEoyServerAlbum() {
        return (getType() == PhotoType.EOY_SERVER_ALBUM.toInt());
    }

    public boolean isEventHot() {
        return (this.mEntity.mHotTopic != null && HotTopic.HotTopicCategory.hotEvent
                .mContent.equals(this.mEntity.mHotTopic.mType));
    }

    public boolean isExtraRerankFeed() {
        return this.mEntity.isExtraRerankFeed;
    }

    /**
     * Lazily creates the favorite view with isFavor false. setFavourite and setInitFavourite
     * change nothing while the view is absent, so calling this first is what lets a later
     * setFavourite take effect.
     */
    public boolean isFavourite() {
        if (this.mEntity.mFavoriteView == null) {
            this.mEntity.mFavoriteView = new QPhotoEntity.FavoriteView();
            this.mEntity.mFavoriteView.isFavor = false;
            return false;
        }
        return this.mEntity.mFavoriteView.isFavor;
    }

    /**
     * Inverse of the entity's mRequestComment flag.
     */
    public boolean isFeedHasComment() {
        return !this.mEntity.mRequestComment;
    }

    public boolean isFromClickRefresh() {
        return this.mIsFromClickRefresh;
    }

    /**
     * Compares the raw mPhotoType, not the getType result.
     */
    public boolean isGallery() {
        return (this.mPhotoType == PhotoType.Gallery.toInt());
    }

    /**
     * Example: with 3 pictures, position 2 or 5 leaves remainder 2 and allows the left swipe,
     * while position 4 leaves remainder 1 and does not.
     */
    public boolean isGalleryEnableSwipeLeft() {
        if (isGallery() && this.mEntity != null && this.mEntity.mGallery != null
                && !n.isEmpty(this.mEntity.mGallery.mPictureUrlList)) {
            int size = this.mEntity.mGallery.mPictureUrlList.size();
            // only on the last picture
            return this.mEntity.mGallery.mCurrentPos % size == size - 1;
        }
        return false;
    }

    /**
     * Example: with 4 pictures, positions 0 and 4 leave remainder 0 and allow the right swipe,
     * while position 1 does not.
     */
    public boolean isGalleryEnableSwipeRight() {
        if (isGallery() && this.mEntity != null && this.mEntity.mGallery != null
                && !n.isEmpty(this.mEntity.mGallery.mPictureUrlList)) {
            int size = this.mEntity.mGallery.mPictureUrlList.size();
            // only on the first picture
            return this.mEntity.mGallery.mCurrentPos % size == 0;
        }
        return false;
    }

    public boolean isGameCard() {
        return (getType() == PhotoType.GAME_CARD.toInt());
    }

    public boolean isGifType() {
        return (getType() == PhotoType.GIF.toInt());
    }

    public boolean isHasAmazingComment() {
        return this.mEntity.mHasAmazingComment;
    }

    public boolean isHasHotComment() {
        return this.mEntity.mHasHotComment;
    }

    public boolean isHasShown() {
        return this.hasShown;
    }

    public boolean isHasVoteComment() {
        return this.mEntity.mHasVoteComment;
    }

    /**
     * Only exactly 1 counts as hated, whereas isLiked accepts any positive value.
     */
    public boolean isHate() {
        return (this.mEntity.mHated == 1);
    }

    public boolean isImageType() {
        return (getType() == PhotoType.IMAGE.toInt());
    }

    public boolean isInappropriate() {
        return this.mEntity.mInappropriate;
    }

    public boolean isInformationHot() {
        // Any other topic type, or no topic at all, gives false.
        if (this.mEntity.mHotTopic != null && HotTopic.HotTopicCategory.information.mContent.equals(this.mEntity.mHotTopic.mType)) {
            JsonElement hotSpotLinkInfo = this.mEntity.mHotTopic.mHotSpotLinkInfo;
            // a missing link and a JSON null both count
            return hotSpotLinkInfo == null || hotSpotLinkInfo instanceof JsonNull;
        }
        return false;
    }

    public boolean isInterestExplorePage() {
        return (getType() == PhotoType.INTEREST_EXPLORE.toInt());
    }

    public boolean isInterestTag() {
        return (getType() == PhotoType.INTEREST_TAG.toInt());
    }

    /**
     * An item that has feed album info is never an IP album; otherwise the IP tag needs a
     * non-empty id and a non-zero album count.
     */
    public boolean isIpAlbum() {
        return (!isAlbum() && this.mEntity.mIpTagView != null && !TextUtils.isEmpty(this.mEntity.mIpTagView.mId) && this.mEntity.mIpTagView.mAlbumCount != 0);
    }

    public boolean isIsFirstPhoto() {
        return this.mIsFirstPhoto;
    }

    public boolean isLiked() {
        return (this.mEntity.mLiked > 0);
    }

    public boolean isLiveAudioRoom() {
        return (getLiveInfo() != null && getLiveInfo().isAudioRoom());
    }

    public boolean isLiveStream() {
        return (getType() == PhotoType.LIVESTREAM.toInt());
    }

    /**
     * Reads the ext-params type directly rather than getType, so it ignores any type set through
     * setPhotoType; it is null-safe for both the entity and its ext params.
     */
    public boolean isLocalVideo() {
        return (this.mEntity != null && this.mEntity.mExtParams != null && this.mEntity.mExtParams.mType == PhotoType.VIDEO.toInt());
    }

    public boolean isMasterPhoto() {
        return this.mEntity.mMasterPhoto;
    }

    public boolean isMixRankedOnce() {
        return this.mMixRanked;
    }

    public boolean isMvType() {
        return this.mIsMvType;
    }

    /**
     * When the social tag is absent both getters return 0, so the type test fails and the result
     * is false. With a tag, type 2 and show time 0 give true.
     */
    public boolean isNeedEnhanceFollow() {
        return (getSocialPhotoShowTagType() > 0 && getSocialPhotoShowTagTime() >= 0);
    }

    public boolean isNeedShowPublishSharePop() {
        return this.mNeedShowPublishSharePop;
    }

    public boolean isPartnerUser() {
        return this.mEntity.mIsPartnerUser;
    }

    public boolean isPhotoMv() {
        return !TextUtils.isEmpty(getMvTemplateId());
    }

    /**
     * false when the entity carries no play speed config.
     */
    public boolean isPlaySpeedEnable() {
        return (this.mEntity.mPlaySpeed != null) ? this.mEntity.mPlaySpeed.mEnable : false;
    }

    public boolean isPollNewUi() {
        return (this.mEntity.mPhotoExtInfo != null && !TextUtils.isEmpty(this.mEntity.mPhotoExtInfo.mPollNew));
    }

    /**
     * Either flag is enough, as in isDeleted; setPrivate writes both.
     */
    public boolean isPrivate() {
        return (this.mPrivate || this.mEntity.mPrivate);
    }

    public boolean isProfileTopPhoto() {
        return this.mEntity.mProfileTopPhoto;
    }

    /**
     * Status 0 means public here; setPublic writes 0 or 1.
     */
    public boolean isPublic() {
        return (this.mEntity.mPhotoStatus == 0);
    }

    public boolean isPublishAdd() {
        return this.mIsPublishAdd;
    }

    public boolean isPymkCard() {
        return this.mIsPymkCard;
    }

    /**
     * A positive list type marks a list. isPymkCard is a separately stored flag, and isPymklCard
     * tests the raw type.
     */
    public boolean isPymkList() {
        return (this.mPymkListType > 0);
    }

    public boolean isPymklCard() {
        return (this.mPhotoType == PhotoType.PYMK_CARD.toInt());
    }

    /**
     * Needs a location that reports itself valid and is not marked as mocked.
     */
    public boolean isRealSds() {
        return (this.mEntity.mPhotoContentLocation != null && this.mEntity.mPhotoContentLocation.isValid() && !this.mEntity.mPhotoContentLocation.isMockedSds);
    }

    public boolean isRecommendActivity() {
        return (getType() == PhotoType.RECOMMEND_ACTIVITY.toInt());
    }

    public boolean isRecommendFollow() {
        return (this.mPhotoType == PhotoType.RECOMMEND_FOLLOW.toInt());
    }

    public boolean isRecommendMaterial() {
        return (getType() == PhotoType.RECOMMEND_MATERIAL.toInt());
    }

    public boolean isReviewed() {
        return this.mEntity.mReviewed;
    }

    /**
     * True when the duet source id is non-empty, is not the string "0", and differs from this
     * item's own getPhotoId.
     */
    public boolean isSameFrameVideo() {
        DuetMessage duetMessage = getDuetMessage();
        if (duetMessage == null)
            return false;
        DuetMessage currentDuetMessage = getDuetMessage();
        return !TextUtils.isEmpty(currentDuetMessage.mSourcePhotoId)
                && !TextUtils.equals(currentDuetMessage.mSourcePhotoId, getPhotoId())
                && !"0".equals(getDuetMessage().mSourcePhotoId);
    }

    public boolean isSatisfyCard() {
        return this.mIsSatisfyCard;
    }

    public boolean isScrollable() {
        return this.mIsScrollable;
    }

    public boolean isSearchMusic() {
        return this.mIsSearchMusic;
    }

    public boolean isShowed() {
        return this.mShowed;
    }

    /**
     * Combines the resolved type with the raw ext-params type through isLocalVideo, so both
     * conditions must hold; isVsDownloadVideo applies the same pairing.
     */
    public boolean isStatusVideo() {
        return (getType() == PhotoType.LOCAL_STATUS.toInt() && isLocalVideo());
    }

    public boolean isStory() {
        return (this.mEntity != null && this.mEntity.mStoryView != null && this.mEntity.mStoryView.isStory);
    }

    /**
     * The raw mPhotoType must be the video code and the photo status must be public.
     */
    public boolean isSupportSameFrame() {
        return (this.mPhotoType == PhotoType.VIDEO.toInt() && isPublic());
    }

    public boolean isTag() {
        return (getType() == PhotoType.TAG.toInt());
    }

    public boolean isTopicCard() {
        return (this.mPhotoType == PhotoType.TOPIC_CARD.toInt());
    }

    public boolean isUGInterest() {
        return (getType() == PhotoType.UG_INTEREST.toInt());
    }

    public boolean isUnsupportType() {
        return !SUPPORT_LIST.contains(Integer.valueOf(this.mPhotoType));
    }

    public boolean isVideoType() {
        return (getType() == PhotoType.VIDEO.toInt());
    }

    public boolean isViolative() {
        return this.mEntity.mViolative;
    }

    public boolean isVsDownloadVideo() {
        return (getType() == PhotoType.LOCAL_DOWNLOAD.toInt() && isLocalVideo());
    }

    public int numberOfComments() {
        return this.mEntity.mCommentCount;
    }

    public int numberOfLike() {
        return this.mEntity.mLikeCount;
    }

    public int numberOfReview() {
        return this.mEntity.mViewCount;
    }

    /**
     * This method and weakNetSceneCacheType describe the same mPhotoCacheSource value through
     * MonitorHelper.
     */
    public String offlineSceneCacheType() {
        return MonitorHelper.sourceDescription(this.mPhotoCacheSource);
    }

    public void setMixRankedOnce() {
        this.mMixRanked = true;
    }

    public boolean showRepostEntrance() {
        return (getEntity() != null && getEntity().mShowRepostEntrance);
    }

    /**
     * Returns the photo id, or the live stream id when the photo id is empty (that fallback can
     * itself be null); ads get "(ad)" joined onto the id.
     */
    @Override
    public String toString() {
        String photoId = getPhotoId();
        if (TextUtils.isEmpty(photoId))
            return getLiveStreamId();
        if (isAd())
            return PrefsWriter.join(photoId, "(ad)");
        return photoId;
    }

    public String weakNetSceneCacheType() {
        return MonitorHelper.sourceDescription(this.mPhotoCacheSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean haveUnifiedAd() {
        return false;
    }

    public boolean needShowRecoFeedback() {
        return false;
    }

    public void setCommentGuideModel(CommentGuideModel commentGuideModel) {
    }

    public void setAlbumInfo(PhotoAlbumInfo albumInfo) {
        this.mEntity.mFeedAlbumInfo = albumInfo;
    }

    public void setBackupCoverThumbnailUrl(String backupCoverThumbnailUrl) {
        this.mBackupCoverThumbnailUrl = backupCoverThumbnailUrl;
    }

    /**
     * Stores the converted code into cacheType, which getCacheTypeCompat then prefers over
     * mPhotoCacheSource.
     */
    public void setCacheTypeOnPhotoCacheSourceSetted(int photoCacheSource) {
        this.cacheType = MonitorHelper.convertSourceType(photoCacheSource);
    }

    public void setCommentShownOnce(boolean commentShownOnce) {
        this.mCommentShownOnce = commentShownOnce;
    }

    public void setCommentedOnce(boolean commentedOnce) {
        this.mCommentedOnce = commentedOnce;
    }

    public void setNumberOfComments(int commentCount) {
        this.mEntity.mCommentCount = commentCount;
    }

    public void setCoverPrefetched(boolean coverPrefetched) {
        this.mCoverPrefetched = coverPrefetched;
    }

    public void setCoverThumbnailUrl(String coverThumbnailUrl) {
        this.mCoverThumbnailUrl = coverThumbnailUrl;
    }

    public void setCoverThumbnailUrls(CDNUrl[] coverThumbnailUrls) {
        this.mCoverThumbnailUrls = coverThumbnailUrls;
    }

    public void setFilterStatus(int photoFilterStatus) {
        this.mPhotoFilterStatus = photoFilterStatus;
    }

    public void setLocationDistanceStr(String locationDistanceStr) {
        this.mLocationDistanceStr = locationDistanceStr;
    }

    public void setPoiId(String poiId) {
        this.mPoiId = poiId;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void setTagMeta(TagMeta tagMeta) {
        this.mTagMeta = tagMeta;
    }

    public void setMvType(boolean mvType) {
        this.mIsMvType = mvType;
    }

    public void setLocalRecommend(LocalRecommend localRecommend) {
        this.mLocalRecommend = localRecommend;
    }

    public void setIsFromClickRefresh(boolean fromClickRefresh) {
        this.mIsFromClickRefresh = fromClickRefresh;
    }

    public void setRecoPageType(String recoPageType) {
        this.mRecoPageType = recoPageType;
    }

    public void setRecoReasonShowTag(QPhotoEntity.RecoReasonShowTag recoReasonShowTag) {
        this.mEntity.mRecoReasonShowTag = recoReasonShowTag;
    }

    public void setRecoTime(long recoTime) {
        this.mRecoTime = recoTime;
    }

    public void setSlideFollowGuideForYouModel(SlideFollowGuideForYouModel slideFollowGuideForYouModel) {
        this.mSlideFollowGuideForYouModel = slideFollowGuideForYouModel;
    }

    public void setIsFirstPhoto(boolean firstPhoto) {
        this.mIsFirstPhoto = firstPhoto;
    }

    public void setLlsid(String llsid) {
        this.mLlsid = llsid;
    }

    public void setCreatorLevel(int creatorLevel) {
        this.mCreatorLevel = creatorLevel;
    }

    public void setCreatorActive(boolean creatorActive) {
        this.mIsCreatorActive = creatorActive;
    }

    public void setCreatorView(CreatorViewModel creatorView) {
        this.mCreatorView = creatorView;
    }

    public void setSourceStr(String sourceStr) {
        this.mSourceStr = sourceStr;
    }

    public void setPublishAdd(boolean publishAdd) {
        this.mIsPublishAdd = publishAdd;
    }

    public void setReplyComment(QComment replyComment) {
        this.mReplyComment = replyComment;
    }

    public void setPushComment(QComment pushComment) {
        this.mPushComment = pushComment;
    }

    public void setShowReplyContentComment(QComment showReplyContentComment) {
        this.mShowReplyContentComment = showReplyContentComment;
    }

    public void setFansResourceId(long fansResourceId) {
        this.mFansResourceId = fansResourceId;
    }

    public void setScrollable(boolean scrollable) {
        this.mIsScrollable = scrollable;
    }

    public void setDirection(int direction) {
        this.mDirection = direction;
    }

    public void setDownloadStartTs(long startDownloadTs) {
        this.mEntity.mStartDownloadTs = startDownloadTs;
    }

    public void setExpTag(String expTag) {
        this.mEntity.mExpTag = expTag;
    }

    /**
     * Does nothing while the favorite view is absent; isFavourite creates it.
     */
    public void setFavourite(boolean favourite) {
        if (this.mEntity.mFavoriteView != null)
            this.mEntity.mFavoriteView.isFavor = favourite;
    }

    public void setFeedPosition(int feedPosition) {
        this.mEntity.mFeedPosition = feedPosition;
    }

    public void setFeedbackCardEntity(CardEntity feedbackCardEntity) {
        if (this.mEntity != null)
            this.mEntity.mFeedbackCardEntity = feedbackCardEntity;
    }

    public void setFirstFrameUrls(CDNUrl[] firstFrameUrls) {
        this.mEntity.mFirstFrameUrls = firstFrameUrls;
    }

    public void setFollowRequestTs(long followRequestTs) {
        if (this.mEntity != null)
            this.mEntity.mFollowRequestTs = followRequestTs;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }

    /**
     * Same rule as setFavourite: does nothing without a favorite view.
     */
    public void setInitFavourite(boolean initFavourite) {
        if (this.mEntity.mFavoriteView != null)
            this.mEntity.mFavoriteView.isInitFavourite = initFavourite;
    }

    public void setNeedShowPublishSharePop(boolean needShowPublishSharePop) {
        this.mNeedShowPublishSharePop = needShowPublishSharePop;
    }

    public void setManifest(JsonElement manifest) {
        this.mEntity.mManifest = manifest;
    }

    public void setPhotoContentLocation(QPhotoEntity.PhotoContentLocation photoContentLocation) {
        this.mEntity.mPhotoContentLocation = photoContentLocation;
    }

    /**
     * Writes the wrapper flag and the entity flag together so isPrivate sees one consistent value;
     * setDeleted does the same for the deleted flags.
     */
    public void setPrivate(boolean privatePhoto) {
        this.mPrivate = privatePhoto;
        this.mEntity.mPrivate = privatePhoto;
    }

    public void setDeleted(boolean deleted) {
        this.mDeleted = deleted;
        this.mEntity.mDeleted = deleted;
    }

    public void setMusic(Music music) {
        this.mEntity.mMusic = music;
    }

    /**
     * Returns this so calls can be chained; setPhotoId, setListLoadSequenceID and setPosition do
     * the same.
     */
    public QPhoto setShowed(boolean showed) {
        this.mShowed = showed;
        return this;
    }

    public void setCommentOpenType(String commentOpenType) {
        this.mCommentOpenType = commentOpenType;
    }

    /**
     * Writes the entity's raw id. getPhotoId may still return another id for live stream,
     * nearby-recommend, ad or tag items, and changing the id changes equals and hashCode.
     */
    public QPhoto setPhotoId(String photoId) {
        this.mEntity.mPhotoId = photoId;
        return this;
    }

    public void setDownloadFinishTs(long downloadFinishTs) {
        this.mEntity.mDownloadFinishTs = downloadFinishTs;
    }

    public void setMitoCommentGuideStatus(int mitoCommentGuideStatus) {
        this.mMitoCommentGuideStatus = mitoCommentGuideStatus;
    }

    public void setVoteCommentGuideStatus(int voteCommentGuideStatus) {
        this.mVoteCommentGuideStatus = voteCommentGuideStatus;
    }

    public QPhoto setListLoadSequenceID(long listLoadSequenceID) {
        this.mEntity.mListLoadSequenceID = listLoadSequenceID;
        return this;
    }

    /**
     * Writes the entity's mPosition, not the wrapper field mPosition.
     */
    public QPhoto setPosition(int position) {
        this.mEntity.mPosition = position;
        return this;
    }

    public void setPublic(boolean publicPhoto) {
        this.mEntity.mPhotoStatus = publicPhoto ? 0 : 1;
    }

    public void setLongLink(String longLink) {
        this.mLongLink = longLink;
    }

    /**
     * A value of 0 or less, or exactly 1, does not stick: the next getType call replaces it from
     * the entity.
     */
    public void setPhotoType(int photoType) {
        this.mPhotoType = photoType;
    }

    public void setCreated(long created) {
        this.mCreated = created;
    }

    public void setRequestTime(long requestFinishTs) {
        this.mEntity.mRequestFinishTs = requestFinishTs;
    }

    public void setExtraLink(PhotoExtraLink extraLink) {
        this.mEntity.mExtraLink = extraLink;
    }

    public void setSource(String source) {
        this.mEntity.mSource = source;
    }

    public void setLogPosition(int logPosition) {
        this.mLogPosition = logPosition;
    }

    public void setCoverUrl(String coverUrl) {
        this.mCoverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setUser(QUser user) {
        this.mEntity.mUser = user;
    }

    public void setCheckLiveStreamId(String checkLiveStreamId) {
        this.mEntity.mCheckLiveStreamId = checkLiveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.mEntity.mLiveStreamId = liveStreamId;
    }

    public void setEdgeScore(double edgeScore) {
        if (this.mEntity != null)
            this.mEntity.mEdgeScore = edgeScore;
    }

    /**
     * Live streams are compared by live stream id only when both sides are live. A live item and a
     * non-live one fall through to the photo-id comparison, where the live side returns its raw
     * live stream id. Objects that are not QPhoto go to identity equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof QPhoto) {
            QPhoto photo = (QPhoto) o;
            if (photo.isLiveStream() && isLiveStream())
                return TextUtils.equals(getLiveStreamId(), photo.getLiveStreamId());
            return TextUtils.equals(getPhotoId(), photo.getPhotoId());
        }
        return super.equals(o);
    }

    /**
     * Built from the same id that equals compares: the live stream id for live streams, the photo
     * id otherwise.
     */
    @Override
    public int hashCode() {
        String id = isLiveStream() ? getLiveStreamId() : getPhotoId();
        return (id == null) ? 0 : id.hashCode();
    }

    /**
     * Copies follow status, like state, counters, timestamps, location, tags and display fields
     * from the other photo's entity into this one; object references are shared, not cloned. Both
     * entities and both users must be non-null. Hot spot tag, ext params and ext info are copied
     * only when the source has them, while fields such as mDistance, mMusic and mFamInfo are
     * overwritten even with null.
     */
    public void sync(QPhoto photo) {
        this.mEntity.mUser.setFollowStatus(photo.mEntity.mUser.getFollowStatus());
        QPhotoEntity entity = this.mEntity;
        QPhotoEntity otherEntity = photo.mEntity;
        entity.mPhotoStatus = otherEntity.mPhotoStatus;
        entity.mLiked = otherEntity.mLiked;
        entity.mExtraLikers = otherEntity.mExtraLikers;
        entity.mCommentCount = otherEntity.mCommentCount;
        entity.mLikeCount = otherEntity.mLikeCount;
        // The chained assignment keeps the copied timestamp for setCreated below, so created
        // matches the entity after the sync.
        long timestamp = entity.mTimestamp = otherEntity.mTimestamp;
        entity.mDisplayTime = otherEntity.mDisplayTime;
        entity.mDistance = otherEntity.mDistance;
        entity.mExpTag = otherEntity.mExpTag;
        entity.mLocation = otherEntity.mLocation;
        entity.mTagItems = otherEntity.mTagItems;
        entity.mListLoadSequenceID = otherEntity.mListLoadSequenceID;
        entity.mViewCount = otherEntity.mViewCount;
        entity.mMusic = otherEntity.mMusic;
        entity.mCoverCaption = otherEntity.mCoverCaption;
        entity.mDetailBanner = otherEntity.mDetailBanner;
        if (otherEntity.mHotSpotTag != null)
            entity.mHotSpotTag = otherEntity.mHotSpotTag;
        setCreated(timestamp);
        if (photo.mEntity.mExtParams != null)
            this.mEntity.mExtParams = photo.mEntity.mExtParams;
        if (photo.mEntity.mPhotoExtInfo != null)
            this.mEntity.mPhotoExtInfo = photo.mEntity.mPhotoExtInfo;
        // isPhotoMv checks the source's template id. Music was already copied above, so in effect
        // this branch only adds the UGC sound flag.
        if (photo.isPhotoMv()) {
            this.mEntity.mHasUgcSound = photo.mEntity.mHasUgcSound;
            this.mEntity.mMusic = photo.mEntity.mMusic;
        }
        this.mEntity.mFamInfo = photo.mEntity.mFamInfo;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one on either side without the other shifts every later read. Fields not read here keep the
     * defaults set at the top, so transient state and many public fields do not survive the trip.
     */
    public QPhoto(Parcel parcel) {
        this.mCreatePhotoTime = System.currentTimeMillis();
        this.mShareBackEoyType = 0;
        this.mLiveWatchStatusAfterPlay = 0;
        this.mClickPauseCnt = 0;
        this.mDeliveryPosition = ILLEGAL_POSITION;
        this.mDeliveryShowed = false;
        this.mLogSlideBottom = false;
        this.mMixRanked = false;
        this.cacheType = 0;
        this.hasShown = false;
        this.lastPlayedDuration = 0;
        this.mAlreadySetStartOnPrepared = false;
        this.mTextDisplayHandler = null;
        this.mCaptionEditible = null;
        this.mFavouriteCache = false;
        this.mIsSavedDataSizeRequired = false;
        this.notShowCommentLike = false;
        this.mIsRerankInserted = false;
        this.mRerankCandidateSourceType = -1;
        this.mEnterRerankPoolTs = -1l;
        this.mIsConsumed = false;
        this.mIsInsert = false;
        this.mIsCleaned = false;
        this.mInsertSessionID = "";
        this.mInsertReason = 0;
        this.mPredictXtr = -1.0d;
        this.mOfflineCacheDurationRatio = -1.0f;
        this.mOfflineAdaptiveBitrate = -1;
        this.predictWeakNetStateByDSL = -1;
        this.currentWeakNetStateByDSL = -1;
        this.previousWeakNetStateByDSL = -1;
        this.isNetConnected = true;
        this.xtrPredictScore = -1.0d;
        this.xtrPredictFeatures = null;
        this.isAdExposed = false;
        this.mSpeed = 1.0f;
        this.mOmniPageKey = null;
        this.mClimbTag = -1;
        this.mEnableLiteMode = true;
        // readParcelable returns null when null was written, so a missing entity stays missing
        // after the trip.
        this.mEntity = (QPhotoEntity) parcel.readParcelable(QPhotoEntity.class.getClassLoader());
        this.mPhotoType = parcel.readInt();
        this.mCreated = parcel.readLong();
        this.mCoverThumbnailUrl = parcel.readString();
        this.mBackupCoverThumbnailUrl = parcel.readString();
        this.mCoverUrl = parcel.readString();
        this.mVideoUrl = parcel.readString();
        this.mLocationDistanceStr = parcel.readString();
        this.mPoiId = parcel.readString();
        this.mColor = parcel.readInt();
        this.mTagMeta = (TagMeta) parcel.readParcelable(TagMeta.class.getClassLoader());
        this.mLocalRecommend = (LocalRecommend) parcel.readParcelable(LocalRecommend.class.getClassLoader());
        // Booleans travel as one byte each, written as 1 for true; any non-zero byte reads back as
        // true.
        this.mIsFromClickRefresh = (parcel.readByte() != 0);
        this.mRecoPageType = parcel.readString();
        this.mIsFirstPhoto = (parcel.readByte() != 0);
        this.mLlsid = parcel.readString();
        this.mCreatorLevel = parcel.readInt();
        this.mIsCreatorActive = (parcel.readByte() != 0);
        this.mIsScrollable = (parcel.readByte() != 0);
        this.mIsPublishAdd = (parcel.readByte() != 0);
        this.mNeedCheckFilterFirst = (parcel.readByte() != 0);
        this.mMitoCommentGuideStatus = parcel.readInt();
        this.mVoteCommentGuideStatus = parcel.readInt();
        this.mCreatorView = (CreatorViewModel) parcel.readParcelable(CreatorViewModel.class.getClassLoader());
        // Pairs with writeTypedList on the writing side; a null list written there reads back as
        // null.
        this.mUsers = parcel.createTypedArrayList(QUser.CREATOR);
        this.mQuestionnaire = (CardEntity) parcel.readParcelable(CardEntity.class.getClassLoader());
        this.mSlideFollowGuideForYouModel = (SlideFollowGuideForYouModel) parcel.readParcelable(SlideFollowGuideForYouModel.class.getClassLoader());
        this.mFriendsFeedEntrance = (FriendsFeedEntrance) parcel.readParcelable(FriendsFeedEntrance.class.getClassLoader());
        this.mIsSearchMusic = (parcel.readByte() != 0);
        this.mFollowCacheStrategy = (FollowCacheStrategy) parcel.readParcelable(FollowCacheStrategy.class.getClassLoader());
        this.mHotCommentModel = (HotCommentModel) parcel.readParcelable(HotCommentModel.class.getClassLoader());
        this.mCommentOpenType = parcel.readString();
    }

    /**
     * Parses the entity's ext-params color with a "#" prefix through Color.parseColor, and any
     * parse failure leaves color 0. Ext params must be non-null, since they are read before the
     * try. Example: "ff0000" becomes "#ff0000" and parses to opaque red.
     */
    private void updateColor(QPhoto photo, QPhotoEntity entity) {
        String colorString = "#" + entity.mExtParams.mColor;
        int defaultValue = TextUtils.DEFAULT_INT;
        int color = 0;
        try {
            color = Color.parseColor(colorString);
        } catch (Throwable throwable) {
        }
        photo.setColor(color);
    }

    /**
     * An entity type of 0 or less, or exactly 1, is replaced by the ext-params type. Unlike
     * getType, which prefers ext params, this prefers the entity type whenever it is otherwise
     * set; ext params must be non-null in the fallback case.
     */
    private void updatePhotoType(QPhoto photo, QPhotoEntity entity) {
        int type = entity.mType;
        photo.setPhotoType(type <= 0 || type == 1 ? entity.mExtParams.mType : type);
    }

    /**
     * Calls getType first, so mPhotoType may be resolved here. When the result is 5, a new TagMeta
     * is filled from the entity's tag fields and replaces any previous one; otherwise the existing
     * tag meta is left alone.
     */
    private void updateTagMeta(QPhoto photo, QPhotoEntity entity) {
        if (photo.getType() == 5) {
            TagMeta tagMeta = new TagMeta();
            tagMeta.mActionUrl = entity.mActionUrl;
            tagMeta.mActionType = entity.mActionType;
            tagMeta.mConfigId = entity.mConfigId;
            tagMeta.mName = entity.mName;
            tagMeta.mIconUrls = entity.mIconUrls;
            tagMeta.mHeadUrls = entity.headurls;
            tagMeta.mPhotoCount = entity.mPhotoCount;
            tagMeta.mShowTagName = entity.mShowTagName;
            tagMeta.mUniqId = entity.mUniqId;
            photo.setTagMeta(tagMeta);
        }
    }

    /**
     * Takes the first entry with a non-empty URL, trimmed. If none qualifies, or the list is
     * empty, the previous video URL stays.
     */
    private void updateVideoUrl(QPhoto photo, QPhotoEntity entity) {
        if (!BridgeHelper.isEmpty(entity.mVideoUrls))
            for (CDNUrl cdnUrl : entity.mVideoUrls) {
                if (cdnUrl != null && !TextUtils.isEmpty(cdnUrl.getUrl())) {
                    photo.setVideoUrl(cdnUrl.getUrl().trim());
                    return;
                }
            }
    }

    /**
     * The write order is a contract with the Parcel constructor: each write here has its read
     * there in the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable((Parcelable) this.mEntity, flags);
        parcel.writeInt(this.mPhotoType);
        parcel.writeLong(this.mCreated);
        parcel.writeString(this.mCoverThumbnailUrl);
        parcel.writeString(this.mBackupCoverThumbnailUrl);
        parcel.writeString(this.mCoverUrl);
        parcel.writeString(this.mVideoUrl);
        parcel.writeString(this.mLocationDistanceStr);
        parcel.writeString(this.mPoiId);
        parcel.writeInt(this.mColor);
        parcel.writeParcelable((Parcelable) this.mTagMeta, flags);
        parcel.writeParcelable((Parcelable) this.mLocalRecommend, flags);
        parcel.writeByte(this.mIsFromClickRefresh ? (byte) 1 : 0);
        parcel.writeString(this.mRecoPageType);
        parcel.writeByte(this.mIsFirstPhoto ? (byte) 1 : 0);
        parcel.writeString(this.mLlsid);
        parcel.writeInt(this.mCreatorLevel);
        parcel.writeByte(this.mIsCreatorActive ? (byte) 1 : 0);
        parcel.writeByte(this.mIsScrollable ? (byte) 1 : 0);
        parcel.writeByte(this.mIsPublishAdd ? (byte) 1 : 0);
        parcel.writeByte(this.mNeedCheckFilterFirst ? (byte) 1 : 0);
        parcel.writeInt(this.mMitoCommentGuideStatus);
        parcel.writeInt(this.mVoteCommentGuideStatus);
        parcel.writeParcelable((Parcelable) this.mCreatorView, flags);
        parcel.writeTypedList(this.mUsers);
        parcel.writeParcelable((Parcelable) this.mQuestionnaire, flags);
        parcel.writeParcelable((Parcelable) this.mSlideFollowGuideForYouModel, flags);
        parcel.writeParcelable((Parcelable) this.mFriendsFeedEntrance, flags);
        parcel.writeByte(this.mIsSearchMusic ? (byte) 1 : 0);
        parcel.writeParcelable((Parcelable) this.mFollowCacheStrategy, flags);
        parcel.writeParcelable((Parcelable) this.mHotCommentModel, flags);
        parcel.writeString(this.mCommentOpenType);
    }

    /**
     * Copies the entity timestamp into mCreated, the same step sync takes.
     */
    private void updateCreatedTime(QPhoto photo, QPhotoEntity entity) {
        photo.setCreated(entity.mTimestamp);
    }

    private CDNUrl[] createCdn(QPhotoEntity.CDNInfo[] cdnInfos, String path) {
        if (TextUtils.isEmpty(path))
            return null;
        CDNUrl[] cdnUrls = new CDNUrl[cdnInfos.length];
        int index = 0;
        for (QPhotoEntity.CDNInfo cdnInfo : cdnInfos) {
            String cdn = cdnInfo.mCdn;
            String url = TextUtils.isEmpty(cdn) ? path : (!cdn.startsWith("http") ? UrlBuilder.join("http://", cdn, path) : PrefsWriter.join(cdn, path));
            cdnUrls[index] = new CDNUrl(cdn, url, cdnInfo.mIsFreeTraffic);
            index++;
        }
        return cdnUrls;
    }

    /**
     * Picks the first non-empty thumbnail URL, trimmed. Only when the entity has no thumbnail list
     * at all and the photo still has no thumbnail does it fall back to a local file path; a list
     * whose entries are all empty leaves the old value.
     */
    private void updateThumbnailUrl(QPhoto photo, QPhotoEntity entity) {
        if (!BridgeHelper.isEmpty(entity.mCoverThumbnailUrls))
            for (CDNUrl cdnUrl : entity.mCoverThumbnailUrls) {
                if (cdnUrl != null && !TextUtils.isEmpty(cdnUrl.getUrl())) {
                    photo.setCoverThumbnailUrl(cdnUrl.getUrl().trim());
                    break;
                }
            }
        if (BridgeHelper.isEmpty(entity.mCoverThumbnailUrls) && TextUtils.isEmpty(photo.getCoverThumbnailUrl()))
            photo.setCoverThumbnailUrl(generateLocalFileImageUrl(photo));
    }

    /**
     * Same selection as updateThumbnailUrl, but the local file fallback applies only to image
     * items.
     */
    private void updateCoverUrl(QPhoto photo, QPhotoEntity entity) {
        if (!BridgeHelper.isEmpty(entity.mCoverUrls))
            for (CDNUrl cdnUrl : entity.mCoverUrls) {
                if (cdnUrl != null && !TextUtils.isEmpty(cdnUrl.getUrl())) {
                    photo.setCoverUrl(cdnUrl.getUrl().trim());
                    break;
                }
            }
        if (photo.isImageType() && BridgeHelper.isEmpty(entity.mCoverUrls) && TextUtils.isEmpty(photo.getCoverUrl()))
            photo.setCoverUrl(generateLocalFileImageUrl(photo));
    }

    /**
     * Appends ".jpg" to the chosen name and resolves it through a File with a null parent, which
     * Java treats as a plain relative path, so getAbsolutePath places it under the process working
     * directory. Example: photo id " 42 " is trimmed to 42, giving a path ending in 42.jpg.
     */
    private String generateLocalFileImageUrl(QPhoto photo) {
        String photoId = photo.getPhotoId();
        StringBuilder builder = LogStringBuilder.create("#");
        Charset charset = Charsets.DEFAULT;
        // fall back to a timestamp name when there is no photo id
        String fileName = android.text.TextUtils.isEmpty(photoId)
                ? DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance()).toString() : photoId.trim();
        return builder.append(new File((File) null, PrefsWriter.join(fileName, ".jpg")).getAbsolutePath()).toString();
    }

    /**
     * Shortcut for a text-only comment with no GIF and no vote.
     */
    public QComment newComment(String comment, String replyToUserId, String replyToCommentId, QUser user) {
        return newComment(comment, null, replyToUserId, replyToCommentId, user, null);
    }

    /**
     * Builds a local comment object with the placeholder id "0" and the current time. The photo id
     * comes from the entity's raw id, not from getPhotoId. The user must be non-null.
     */
    public QComment newComment(String comment, GifViewInfo gifViewInfo, String replyToUserId, String replyToCommentId, QUser user, CommentVoteItem voteItem) {
        QComment qComment = new QComment();
        qComment.mUser = user;
        qComment.mId = "0";
        qComment.mPhotoId = this.mEntity.mPhotoId;
        qComment.userId = getUserId();
        qComment.mReplyToUserId = replyToUserId;
        qComment.mReplyToCommentId = replyToCommentId;
        // True when the commenter is not the photo's author. With no author, getUserId gives "0",
        // so any other commenter id counts as not the author.
        qComment.mAboutMe = !user.getId().equals(getUserId());
        qComment.mComment = comment;
        qComment.mCreated = System.currentTimeMillis();
        qComment.mGifViewInfo = gifViewInfo;
        qComment.mVoteItem = voteItem;
        return qComment;
    }

    /**
     * Reads the argument, not this instance: the first gallery music URL, or "" when the entity or
     * gallery is missing or the music list fails the emptiness check.
     */
    public String getGalleryUrl(QPhoto photo) {
        if (photo.mEntity != null && photo.mEntity.mGallery != null && !n.isEmpty(photo.mEntity.mGallery.mMusicUrl))
            return photo.mEntity.mGallery.mMusicUrl.get(0).getUrl();
        return "";
    }

    /**
     * Also reads the argument. For an image item it returns the first URL from
     * getSinglePhotoMusicCdn, and "" for a null photo, another type or no CDN entries.
     */
    public String getSingleImageUrl(QPhoto photo) {
        if (photo != null && photo.isImageType()) {
            CDNUrl[] cdnUrls = null;
            if (photo.getSinglePictureInfo() != null)
                cdnUrls = photo.getSinglePhotoMusicCdn();
            if (cdnUrls != null && cdnUrls.length > 0)
                return cdnUrls[0].getUrl();
        }
        return "";
    }

    /**
     * Values held by mConsumeScene.
     */
    public enum CacheScene {
        OFFLINE, WEAK_NETWORK, OFFLINE_EXPIRED_INSERT, RERANK_EXPAND_CANDIDATES;
    }
}
