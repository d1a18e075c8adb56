/*
 * Holds the state of one live stream for playback, and carries that state between Android
 * components. Fields marked with @SerializedName form the JSON contract handled by
 * QLivePlayConfig$TypeAdapter. The Parcel constructor and writeToParcel move a different,
 * overlapping field set, in a fixed order that must match on both sides. Helper methods derive
 * play URLs, hosts and stream kinds from mPlayUrls and mLivePushSource. The nested PlayUrlsBean,
 * NoticeContent, LiveConfigBean and BufferConfigBean classes follow the same pattern, each with
 * its own parcel order.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.LiveLabel;
import com.velbeno.gifshow.model.LiveTag;
import com.velbeno.utility.TextUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import livemodel.NegativeMask;
import livemodel.PkStatus;
import app.response.LivePkInfo;
import com.google.gson.annotations.SerializedName;

public class QLivePlayConfig implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance, which delegates to the Parcel
     * constructor. That constructor's read order must therefore track writeToParcel field by
     * field.
     */
    public static final Parcelable.Creator<QLivePlayConfig> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel source) {
            return new QLivePlayConfig(source);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return new QLivePlayConfig[size];
        }
    };
    /**
     * Boxed and defaulting to FALSE. A JSON null can leave it null, so callers must handle null.
     * It is not parcelled, so after a parcel round trip it is FALSE again.
     */
    @SerializedName("isBanned")
    public Boolean isBanned = Boolean.FALSE;
    @SerializedName("chatRoomId")
    public long mChatRoomId;
    @SerializedName("chatUserId")
    public long mChatUserId;
    @SerializedName("chatUserName")
    public String mChatUserName;
    @SerializedName("chatUserUrl")
    public String mChatUserUrl;
    /**
     * Defaults to true, so a response that omits "checkIsLiving" leaves the check enabled.
     */
    @SerializedName("checkIsLiving")
    public boolean mCheckIsLiving = true;
    @SerializedName("checkEndTime")
    public long mCheckEndTime;
    /**
     * Starts as an empty string, not null, so toString and JSON output show "" until a value
     * arrives.
     */
    @SerializedName("attach")
    public String mAttach = "";
    @SerializedName("bucket")
    public int mBucket;
    @SerializedName("checkedNotFound")
    public boolean mCheckedNotFound;
    @SerializedName("closeType")
    public int mCloseType;
    @SerializedName("liveShowTime")
    public long mLiveShowTime;
    /**
     * Although the JSON key reads like a flag, this is a long timestamp, and it also travels in
     * the head section of the parcel.
     */
    @SerializedName("lastCheckIsLiving")
    public long mLastCheckLivingTime = 0;
    @SerializedName("displayLikeCount")
    public String mDisplayLikeCount;
    @SerializedName("displayWatchingCount")
    public String mDisplayWatchingCount;
    /**
     * Has no JSON key. It only exists in memory and in the tail section of the parcel.
     */
    public long mDragSlideDuration;
    public long mEndCurrPosition;
    /**
     * Marked transient, but still written and read by the parcel code: the transient keyword has
     * no effect on Parcel, only on Java serialization and reflective Gson.
     */
    private transient int mEndCode;
    private int mEnterRoomSource;
    /**
     * Raw string from "livePreviewInfo". It is not parcelled, unlike the structured
     * mEcoCardInfoModel.
     */
    @SerializedName("livePreviewInfo")
    public String mEcoCardInfo;
    @SerializedName("liveRequestType")
    public String mLiveRequestType;
    public long mFirstPlayTime = 0;
    /**
     * Transient and absent from both the JSON adapter and the parcel, so it is lost whenever the
     * config is rebuilt from either form.
     */
    private transient LiveTag mFromDrawTag;
    @SerializedName("previewGiftFeed")
    public String mGiftFeed;
    private int mGiftId;
    public boolean mHasAutoEnterNextPhoto;
    @SerializedName("host-name")
    public String mHostname;
    /**
     * Transient, yet parcelled in the head section. Its only writer shown is setIsLiveEnd, and
     * isLiveEnd reads it.
     */
    private transient boolean mIsLiveEnd;
    /**
     * In neither the JSON nor the parcel form, so it resets to false on any rebuild.
     */
    public transient boolean mIsChatting;
    @SerializedName("isDelay")
    public boolean mIsDelay;
    @SerializedName("isEndUpdate")
    public boolean mIsEndUpdate;
    public boolean mIsFromCachePool;
    @SerializedName("isMuted")
    public boolean mIsMuted;
    /**
     * An int under the JSON key "liveType". It is unrelated to the LiveTag lists, and it is not
     * parcelled.
     */
    @SerializedName("liveType")
    public int mLiveTag;
    public String mLiveExitAction;
    private String mLiveScheme;
    /**
     * Private, so the Stag adapter goes through setLiveSource and getLiveSource. It is parcelled
     * in the head section.
     */
    @SerializedName("liveSource")
    private String mLiveSource;
    private String mOperationId;
    private String mOperationSource;
    @SerializedName("liveOfficialOperator")
    public boolean mLiveOfficial;
    @SerializedName("liveConfig")
    public LiveConfigBean mLiveConfig;
    @SerializedName("likeCount")
    public int mLikeCount;
    @SerializedName("liveLabel")
    public LiveLabel mLiveLabel;
    @SerializedName("endTime")
    public long mEndTime;
    @SerializedName("oldEndTime")
    public long mOldEndTime;
    @SerializedName("negativeMask")
    public NegativeMask mNegativeMask;
    @SerializedName("klinkTag")
    public String mKlinkTag;
    @SerializedName("watchingCount")
    public int mWatchingCount;
    @SerializedName("result")
    public int mResult;
    @SerializedName("aryaToken")
    public String mAryaToken;
    @SerializedName("partyRoomBgUrl")
    public String mAudioRoomBackground;
    /**
     * Starts as an empty list. A JSON null or a parcelled null list can replace it with null,
     * because writeTypedList(null) is read back by createTypedArrayList as null.
     */
    @SerializedName("noticeList")
    public ArrayList<NoticeContent> mNoticeList = new ArrayList<>();
    @SerializedName("noticeDisplayDuration")
    public int mNoticeDisplayDuration;
    @SerializedName("shouldShowAd")
    public boolean mShouldShowAd;
    @SerializedName("playUrls")
    public PlayUrlsBean mPlayUrls;
    /**
     * Starts empty. getSocketServer hands out this same list. A null written with writeStringList
     * comes back as null from createStringArrayList.
     */
    @SerializedName("socketServer")
    public ArrayList<String> mSocketServer = new ArrayList<>();
    @SerializedName("locale")
    public String mLocale;
    @SerializedName("exploreLocale")
    public String mExploreLocale;
    @SerializedName("token")
    public String mToken;
    @SerializedName("liveStreamId")
    public String mLiveStreamId;
    @SerializedName("liveStatus")
    public String mLiveStatus;
    @SerializedName("startTime")
    public long mStartTime;
    @SerializedName("oldStartTime")
    public long mOldStartTime;
    /**
     * Fed by JSON key "liveOriginalSource". isAudioLive, isAudioRoom and isCloudLive compare it
     * against fixed strings, and getLiveStreamType returns it.
     */
    @SerializedName("liveOriginalSource")
    public String mLivePushSource;
    /**
     * Neither field below carries a JSON key. mRealStayWatchTime is also left out of the parcel,
     * while mRequestCostTime is the very first value in it.
     */
    public long mRealStayWatchTime;
    public long mRequestCostTime;
    @SerializedName("ztPlayConfig")
    public String mZtPlayConfig;
    /**
     * Not in JSON or the parcel, so after a parcel round trip it is null and isPk returns false.
     */
    private PkStatus mPkStatus;
    public long mTagReceiveTime = 0;
    public long mTagRefreshTime = 0;
    public long mTagSyncTime = 0;
    /**
     * The JSON key keeps the "m" prefix to match the adapter. The value is parcelled in the head
     * section.
     */
    @SerializedName("mNewRequestType")
    public int mNewRequestType = 0;
    private String mPageCursor;
    private boolean mPageRefresh;
    @SerializedName("liveTags")
    public List<LiveTag> mLiveTags;
    @SerializedName("anchorLiveTags")
    public List<LiveTag> mAnchorLiveTags;
    @SerializedName("authorHeadUrl")
    public String mAuthorHeadUrl;
    @SerializedName("authorName")
    public String mAuthorName;
    @SerializedName("authorCountry")
    public String mAuthorCountry;
    /**
     * Set only through setLivePkInfo, and not parcelled.
     */
    private LivePkInfo mLivePkInfo;
    /**
     * Not in JSON. It is parcelled in the tail section, assigned via asyncRoomStateInfo, and read
     * by getLiveRoomConfig.
     */
    private LiveRoomStateInfo mLiveRoomStateInfo;
    @SerializedName("optimusElement")
    public LivePreviewOptimusElement mElement;
    @SerializedName("livePreviewInfoModel")
    public LiveEcoCardInfo mEcoCardInfoModel;
    public int mDistIndex = 0;
    @SerializedName("newRequestTime")
    public long mNewRequestTime = 0;
    @SerializedName("newRequestCount")
    public long mNewRequestCount = 0;
    public String mReplaceLiveId;
    @SerializedName("replaceNotFound")
    public String mReplaceNotFound;
    /**
     * -1 is the initial value. It only changes through direct assignment or the parcel tail, which
     * keeps -1 if reading stops earlier.
     */
    public int mReplaceType = -1;
    public int mCurrentLiveType;
    @SerializedName("race")
    public Race mRace;
    @SerializedName("roomId")
    public long mRoomId;
    private String mIMParams;

    public QLivePlayConfig() {
    }

    public List<String> getLiveUrlHosts() {
        ArrayList<String> arrayList = null;
        if (this.mPlayUrls != null) {
            arrayList = new ArrayList<>();
            CDNUrl master = this.mPlayUrls.mMaster;
            if (master != null && !TextUtils.isEmpty(master.mUrl)) {
                // URI.create throws IllegalArgumentException on a malformed string, and that
                // exception reaches the caller. getHost can return null for a URI without an
                // authority, and such a null is added as an element.
                arrayList.add(URI.create(this.mPlayUrls.mMaster.mUrl).getHost());
            }
            CDNUrl backup = this.mPlayUrls.mBackup;
            if (backup != null && !TextUtils.isEmpty(backup.mUrl)) {
                URI uri = URI.create(this.mPlayUrls.mBackup.mUrl);
                if (!arrayList.contains(uri.getHost())) {
                    arrayList.add(uri.getHost());
                }
            }
        }
        return arrayList;
    }

    /**
     * Same shape as getLiveUrlHosts, but collects the URL strings themselves. The result is null
     * without mPlayUrls, and empty when neither URL is set.
     */
    public List<String> getLiveUrls() {
        ArrayList<String> arrayList = null;
        if (this.mPlayUrls != null) {
            arrayList = new ArrayList<>();
            CDNUrl master = this.mPlayUrls.mMaster;
            if (master != null && !TextUtils.isEmpty(master.mUrl)) {
                arrayList.add(this.mPlayUrls.mMaster.mUrl);
            }
            CDNUrl backup = this.mPlayUrls.mBackup;
            if (backup != null && !TextUtils.isEmpty(backup.mUrl) && !arrayList.contains(this.mPlayUrls.mBackup.mUrl)) {
                arrayList.add(this.mPlayUrls.mBackup.mUrl);
            }
        }
        return arrayList;
    }

    /**
     * True if either URL is usable or the alternative ztPlayConfig string is non-empty. For
     * example, with no mPlayUrls but mZtPlayConfig "{...}" it returns true.
     */
    public boolean hasValidLivePlayInfo() {
        return hasValidUrls() || !TextUtils.isEmpty(this.mZtPlayConfig);
    }

    public boolean hasValidUrls() {
        CDNUrl master;
        CDNUrl backup;
        PlayUrlsBean playUrlsBean = this.mPlayUrls;
        return (playUrlsBean == null || ((master = playUrlsBean.mMaster) == null || TextUtils.isEmpty(master.mUrl)) && ((backup = this.mPlayUrls.mBackup) == null || TextUtils.isEmpty(backup.mUrl))) ? false : true;
    }

    public boolean isAudioLive() {
        return "PHONE_AUDIO".equals(this.mLivePushSource);
    }

    public boolean isAudioRoom() {
        return "PARTY_ROOM".equals(this.mLivePushSource);
    }

    public boolean isCloudLive() {
        return "CLOUD".equals(this.mLivePushSource);
    }

    public boolean isAudioRoomLive() {
        return false;
    }

    public boolean isLiveEnd() {
        return this.mIsLiveEnd;
    }

    /**
     * Any positive show time counts as shown. Zero, the default, and negative values mean not
     * shown.
     */
    public boolean isLiveShowed() {
        return this.mLiveShowTime > 0;
    }

    public boolean isPk() {
        // Only the PLAYING and PUNISH states count. A null status, which is the default, yields
        // false.
        return getPkStatus() == PkStatus.PLAYING || getPkStatus() == PkStatus.PUNISH;
    }

    public boolean shouldShowAd() {
        return this.mShouldShowAd;
    }

    /**
     * Only stores the reference. getLiveRoomConfig and getLiveRoomStateInfo read it back later.
     */
    public void asyncRoomStateInfo(LiveRoomStateInfo liveRoomStateInfo) {
        this.mLiveRoomStateInfo = liveRoomStateInfo;
    }

    public long getAudioRoomId() {
        return this.mRoomId;
    }

    public String getAudioRoomToken() {
        return this.mAryaToken;
    }

    public String getAuthorCountry() {
        return this.mAuthorCountry;
    }

    public int getCurrentLiveType() {
        return this.mCurrentLiveType;
    }

    public int getEnterRoomSource() {
        return this.mEnterRoomSource;
    }

    public String getExploreLocale() {
        return this.mExploreLocale;
    }

    public LiveTag getFromDrawTag() {
        return this.mFromDrawTag;
    }

    public int getGiftId() {
        return this.mGiftId;
    }

    public String getIMParams() {
        return this.mIMParams;
    }

    public int getLiveEndCode() {
        return this.mEndCode;
    }

    public String getLiveExitAction() {
        return this.mLiveExitAction;
    }

    public LiveLabel getLiveLabel() {
        return this.mLiveLabel;
    }

    public LivePkInfo getLivePkInfo() {
        return this.mLivePkInfo;
    }

    public String getLiveRequestType() {
        return this.mLiveRequestType;
    }

    /**
     * Unwraps the room config from the stored state info, returning null when no state info has
     * been set.
     */
    public LiveRoomConfig getLiveRoomConfig() {
        LiveRoomStateInfo liveRoomStateInfo = this.mLiveRoomStateInfo;
        if (liveRoomStateInfo != null) {
            return liveRoomStateInfo.mLiveRoomConfig;
        }
        return null;
    }

    public LiveRoomStateInfo getLiveRoomStateInfo() {
        return this.mLiveRoomStateInfo;
    }

    public String getLiveScheme() {
        return this.mLiveScheme;
    }

    public String getLiveSource() {
        return this.mLiveSource;
    }

    public String getLiveStreamId() {
        return this.mLiveStreamId;
    }

    /**
     * Returns the same mLivePushSource value that the isAudioLive, isAudioRoom and isCloudLive
     * checks test.
     */
    public String getLiveStreamType() {
        return this.mLivePushSource;
    }

    public String getOperationId() {
        return this.mOperationId;
    }

    public String getOperationSource() {
        return this.mOperationSource;
    }

    public String getPageCursor() {
        return this.mPageCursor;
    }

    public boolean getPageRefresh() {
        return this.mPageRefresh;
    }

    public PkStatus getPkStatus() {
        return this.mPkStatus;
    }

    public long getRealStayWatchTime() {
        return this.mRealStayWatchTime;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list are visible in this config.
     */
    public List<String> getSocketServer() {
        return this.mSocketServer;
    }

    public void setCurrentLiveType(int currentLiveType) {
        this.mCurrentLiveType = currentLiveType;
    }

    public void setEnterRoomSource(int enterRoomSource) {
        this.mEnterRoomSource = enterRoomSource;
    }

    public void setFromDrawTag(LiveTag liveTag) {
        this.mFromDrawTag = liveTag;
    }

    public void setGiftId(int giftId) {
        this.mGiftId = giftId;
    }

    public void setIMParams(String imParams) {
        this.mIMParams = imParams;
    }

    public void setIsLiveEnd(boolean isLiveEnd) {
        this.mIsLiveEnd = isLiveEnd;
    }

    public void setLiveEndCode(int endCode) {
        this.mEndCode = endCode;
    }

    public void setLiveExitAction(String liveExitAction) {
        this.mLiveExitAction = liveExitAction;
    }

    public void setLivePkInfo(LivePkInfo livePkInfo) {
        this.mLivePkInfo = livePkInfo;
    }

    public void setLiveRequestType(String liveRequestType) {
        this.mLiveRequestType = liveRequestType;
    }

    /**
     * An empty argument is ignored, so an earlier scheme is kept rather than cleared. The two
     * setters below behave the same way for their fields.
     */
    public void setLiveScheme(String liveScheme) {
        if (TextUtils.isEmpty(liveScheme)) {
            return;
        }
        this.mLiveScheme = liveScheme;
    }

    public void setLiveSource(String liveSource) {
        this.mLiveSource = liveSource;
    }

    public void setOperationId(String operationId) {
        if (TextUtils.isEmpty(operationId)) {
            return;
        }
        this.mOperationId = operationId;
    }

    public void setOperationSource(String operationSource) {
        if (TextUtils.isEmpty(operationSource)) {
            return;
        }
        this.mOperationSource = operationSource;
    }

    public void setPageCursor(String pageCursor) {
        this.mPageCursor = pageCursor;
    }

    public void setPageRefresh(boolean pageRefresh) {
        this.mPageRefresh = pageRefresh;
    }

    public void setPkStatus(PkStatus pkStatus) {
        this.mPkStatus = pkStatus;
    }

    public void setRealStayWatchTime(long realStayWatchTime) {
        this.mRealStayWatchTime = realStayWatchTime;
    }

    public void setWatchingCount(int watchingCount) {
        this.mWatchingCount = watchingCount;
    }

    /**
     * Lists only a subset of fields, starting with mRequestCostTime. Many fields, such as the time
     * values and the author data, are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QLivePlayConfig{mRequestCostTime=");
        sb.append(this.mRequestCostTime);
        sb.append(", mWatchingCount=");
        sb.append(this.mWatchingCount);
        sb.append(", mRace=");
        sb.append(this.mRace);
        sb.append(", mLikeCount=");
        sb.append(this.mLikeCount);
        sb.append(", mDisplayWatchingCount='");
        sb.append(this.mDisplayWatchingCount).append('\'').append(", mHostname='");
        sb.append(this.mHostname).append('\'').append(", mDisplayLikeCount='");
        sb.append(this.mDisplayLikeCount).append('\'').append(", mLiveStreamId='");
        sb.append(this.mLiveStreamId).append('\'').append(", mNoticeDisplayDuration=");
        sb.append(this.mNoticeDisplayDuration);
        sb.append(", mLiveConfig=");
        sb.append(this.mLiveConfig);
        sb.append(", mNoticeList=");
        sb.append(this.mNoticeList);
        sb.append(", mPlayUrls=");
        sb.append(this.mPlayUrls);
        sb.append(", mSocketServer=");
        sb.append(this.mSocketServer);
        sb.append(", mLocale='");
        sb.append(this.mLocale).append('\'').append(", mToken='");
        sb.append(this.mToken).append('\'').append(", mBucket=");
        sb.append(this.mBucket);
        sb.append(", mIsMuted=");
        sb.append(this.mIsMuted);
        sb.append(", mAttach='");
        sb.append(this.mAttach).append('\'').append(", mChatUserId=");
        sb.append(this.mChatUserId);
        sb.append(", mChatRoomId=");
        sb.append(this.mChatRoomId);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The head section must always be
     * present. Inserting, removing or reordering a read here without the matching write change
     * shifts every later value into the wrong field.
     */
    public QLivePlayConfig(Parcel parcel) {
        this.mRequestCostTime = parcel.readLong();
        this.mWatchingCount = parcel.readInt();
        // Each nested Parcelable is read with its own class's loader, so its CREATOR can be found.
        this.mRace = (Race) parcel.readParcelable(Race.class.getClassLoader());
        this.mLikeCount = parcel.readInt();
        this.mDisplayWatchingCount = parcel.readString();
        this.mLiveOfficial = parcel.readByte() != 0;
        this.mHostname = parcel.readString();
        this.mResult = parcel.readInt();
        this.mDisplayLikeCount = parcel.readString();
        this.mLiveStreamId = parcel.readString();
        this.mNoticeDisplayDuration = parcel.readInt();
        // Gives null when a null list was written, replacing the empty-list default.
        this.mNoticeList = parcel.createTypedArrayList(NoticeContent.CREATOR);
        this.mPlayUrls = (PlayUrlsBean) parcel.readParcelable(PlayUrlsBean.class.getClassLoader());
        this.mSocketServer = parcel.createStringArrayList();
        this.mLocale = parcel.readString();
        this.mToken = parcel.readString();
        this.mBucket = parcel.readInt();
        this.mIsMuted = parcel.readByte() != 0;
        this.mLiveStatus = parcel.readString();
        this.mAttach = parcel.readString();
        this.mLiveConfig = (LiveConfigBean) parcel.readParcelable(LiveConfigBean.class.getClassLoader());
        this.mChatUserId = parcel.readLong();
        this.mChatRoomId = parcel.readLong();
        this.mChatUserName = parcel.readString();
        this.mChatUserUrl = parcel.readString();
        this.mIsLiveEnd = parcel.readByte() != 0;
        this.mEndCode = parcel.readInt();
        this.mLiveSource = parcel.readString();
        this.mLiveScheme = parcel.readString();
        this.mOperationSource = parcel.readString();
        this.mOperationId = parcel.readString();
        this.mIMParams = parcel.readString();
        this.mLiveRequestType = parcel.readString();
        this.mFirstPlayTime = parcel.readLong();
        this.mLastCheckLivingTime = parcel.readLong();
        this.mTagSyncTime = parcel.readLong();
        this.mTagRefreshTime = parcel.readLong();
        this.mTagReceiveTime = parcel.readLong();
        this.mDistIndex = parcel.readInt();
        this.mLiveShowTime = parcel.readLong();
        this.mEndCurrPosition = parcel.readLong();
        this.mCheckIsLiving = parcel.readByte() != 0;
        this.mNewRequestTime = parcel.readLong();
        this.mNewRequestType = parcel.readInt();
        this.mNewRequestCount = parcel.readLong();
        this.mCheckEndTime = parcel.readLong();
        this.mLiveExitAction = parcel.readString();
        this.mAuthorHeadUrl = parcel.readString();
        this.mAuthorName = parcel.readString();
        this.mKlinkTag = parcel.readString();
        this.mPageCursor = parcel.readString();
        this.mPageRefresh = parcel.readByte() != 0;
        // Fields appended in later versions; older parcels may end before them
        try {
            // mLiveOfficial and mResult were already read in the head section. Reading them again
            // here overwrites those values with the second copies, which writeToParcel fills from
            // the same fields, so both positions must stay in step.
            this.mLiveOfficial = parcel.readByte() != 0;
            this.mResult = parcel.readInt();
            this.mStartTime = parcel.readLong();
            this.mEndTime = parcel.readLong();
            this.mZtPlayConfig = parcel.readString();
            this.mLivePushSource = parcel.readString();
            this.mLiveTags = parcel.createTypedArrayList(LiveTag.CREATOR);
            this.mAnchorLiveTags = parcel.createTypedArrayList(LiveTag.CREATOR);
            this.mLiveLabel = (LiveLabel) parcel.readParcelable(LiveLabel.class.getClassLoader());
            this.mLiveRoomStateInfo = (LiveRoomStateInfo) parcel.readParcelable(LiveRoomStateInfo.class.getClassLoader());
            this.mEnterRoomSource = parcel.readInt();
            this.mDragSlideDuration = parcel.readLong();
            this.mIsEndUpdate = parcel.readByte() != 0;
            this.mIsFromCachePool = parcel.readByte() != 0;
            this.mAryaToken = parcel.readString();
            this.mRoomId = parcel.readLong();
            this.mAudioRoomBackground = parcel.readString();
            this.mShouldShowAd = parcel.readByte() != 0;
            this.mExploreLocale = parcel.readString();
            this.mAuthorCountry = parcel.readString();
            this.mEcoCardInfoModel = (LiveEcoCardInfo) parcel.readParcelable(LiveEcoCardInfo.class.getClassLoader());
            this.mGiftId = parcel.readInt();
            this.mElement = (LivePreviewOptimusElement) parcel.readParcelable(LivePreviewOptimusElement.class.getClassLoader());
            this.mGiftFeed = parcel.readString();
            this.mReplaceType = parcel.readInt();
            this.mReplaceLiveId = parcel.readString();
            this.mCheckedNotFound = parcel.readByte() != 0;
            this.mReplaceNotFound = parcel.readString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.mRequestCostTime);
        parcel.writeInt(this.mWatchingCount);
        parcel.writeParcelable(this.mRace, flags);
        parcel.writeInt(this.mLikeCount);
        parcel.writeString(this.mDisplayWatchingCount);
        parcel.writeByte((byte) (this.mLiveOfficial ? 1 : 0));
        parcel.writeString(this.mHostname);
        parcel.writeInt(this.mResult);
        parcel.writeString(this.mDisplayLikeCount);
        parcel.writeString(this.mLiveStreamId);
        parcel.writeInt(this.mNoticeDisplayDuration);
        parcel.writeTypedList(this.mNoticeList);
        parcel.writeParcelable(this.mPlayUrls, flags);
        parcel.writeStringList(this.mSocketServer);
        parcel.writeString(this.mLocale);
        parcel.writeString(this.mToken);
        parcel.writeInt(this.mBucket);
        parcel.writeByte((byte) (this.mIsMuted ? 1 : 0));
        parcel.writeString(this.mLiveStatus);
        parcel.writeString(this.mAttach);
        parcel.writeParcelable(this.mLiveConfig, flags);
        parcel.writeLong(this.mChatUserId);
        parcel.writeLong(this.mChatRoomId);
        parcel.writeString(this.mChatUserName);
        parcel.writeString(this.mChatUserUrl);
        parcel.writeByte((byte) (this.mIsLiveEnd ? 1 : 0));
        parcel.writeInt(this.mEndCode);
        parcel.writeString(this.mLiveSource);
        parcel.writeString(this.mLiveScheme);
        parcel.writeString(this.mOperationSource);
        parcel.writeString(this.mOperationId);
        parcel.writeString(this.mIMParams);
        parcel.writeString(this.mLiveRequestType);
        parcel.writeLong(this.mFirstPlayTime);
        parcel.writeLong(this.mLastCheckLivingTime);
        parcel.writeLong(this.mTagSyncTime);
        parcel.writeLong(this.mTagRefreshTime);
        parcel.writeLong(this.mTagReceiveTime);
        parcel.writeInt(this.mDistIndex);
        parcel.writeLong(this.mLiveShowTime);
        parcel.writeLong(this.mEndCurrPosition);
        parcel.writeByte((byte) (this.mCheckIsLiving ? 1 : 0));
        parcel.writeLong(this.mNewRequestTime);
        parcel.writeInt(this.mNewRequestType);
        parcel.writeLong(this.mNewRequestCount);
        parcel.writeLong(this.mCheckEndTime);
        parcel.writeString(this.mLiveExitAction);
        parcel.writeString(this.mAuthorHeadUrl);
        parcel.writeString(this.mAuthorName);
        parcel.writeString(this.mKlinkTag);
        parcel.writeString(this.mPageCursor);
        parcel.writeByte((byte) (this.mPageRefresh ? 1 : 0));
        // Mirrors the guarded read block entry for entry. An exception here prints its trace and
        // leaves the parcel ending at whichever value failed.
        try {
            parcel.writeByte((byte) (this.mLiveOfficial ? 1 : 0));
            parcel.writeInt(this.mResult);
            parcel.writeLong(this.mStartTime);
            parcel.writeLong(this.mEndTime);
            parcel.writeString(this.mZtPlayConfig);
            parcel.writeString(this.mLivePushSource);
            parcel.writeTypedList(this.mLiveTags);
            parcel.writeTypedList(this.mAnchorLiveTags);
            parcel.writeParcelable(this.mLiveLabel, flags);
            parcel.writeParcelable(this.mLiveRoomStateInfo, flags);
            parcel.writeInt(this.mEnterRoomSource);
            parcel.writeLong(this.mDragSlideDuration);
            parcel.writeByte((byte) (this.mIsEndUpdate ? 1 : 0));
            parcel.writeByte((byte) (this.mIsFromCachePool ? 1 : 0));
            parcel.writeString(this.mAryaToken);
            parcel.writeLong(this.mRoomId);
            parcel.writeString(this.mAudioRoomBackground);
            parcel.writeByte((byte) (this.mShouldShowAd ? 1 : 0));
            parcel.writeString(this.mExploreLocale);
            parcel.writeString(this.mAuthorCountry);
            parcel.writeParcelable(this.mEcoCardInfoModel, flags);
            parcel.writeInt(this.mGiftId);
            parcel.writeParcelable(this.mElement, flags);
            parcel.writeString(this.mGiftFeed);
            parcel.writeInt(this.mReplaceType);
            parcel.writeString(this.mReplaceLiveId);
            parcel.writeByte((byte) (this.mCheckedNotFound ? 1 : 0));
            parcel.writeString(this.mReplaceNotFound);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors or other special objects are carried in the
        // parcel.
        return 0;
    }

    /**
     * Holds a master and a backup CDN URL, a push CDN string and a retry count. It is used by the
     * URL helpers above and parcelled as one nested Parcelable.
     */
    public static class PlayUrlsBean implements Parcelable {
        public static final Parcelable.Creator<PlayUrlsBean> CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel source) {
                return new PlayUrlsBean(source);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int size) {
                return new PlayUrlsBean[size];
            }
        };
        @SerializedName("master")
        public CDNUrl mMaster;
        @SerializedName("backup")
        public CDNUrl mBackup;
        @SerializedName("pushCdn")
        public String mPushCdn;
        @SerializedName("retry")
        public int mRetry;

        public PlayUrlsBean() {
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PlayUrlsBean{mMaster=");
            sb.append(this.mMaster);
            sb.append(", mBackup=");
            sb.append(this.mBackup);
            sb.append(", mPushCdn='");
            sb.append(this.mPushCdn).append('\'').append(", mRetry=");
            sb.append(this.mRetry);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Reads master, backup, pushCdn and retry, in that order, which must match writeToParcel
         * below.
         */
        public PlayUrlsBean(Parcel parcel) {
            this.mMaster = (CDNUrl) parcel.readParcelable(CDNUrl.class.getClassLoader());
            this.mBackup = (CDNUrl) parcel.readParcelable(CDNUrl.class.getClassLoader());
            this.mPushCdn = parcel.readString();
            this.mRetry = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(this.mMaster, flags);
            parcel.writeParcelable(this.mBackup, flags);
            parcel.writeString(this.mPushCdn);
            parcel.writeInt(this.mRetry);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One notice entry of four strings. mContent defaults to "" but can be overwritten with null
     * by JSON or by the parcel.
     */
    public static class NoticeContent implements Parcelable {
        public static final Parcelable.Creator<NoticeContent> CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel source) {
                return new NoticeContent(source);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int size) {
                return new NoticeContent[size];
            }
        };
        @SerializedName("content")
        public String mContent = "";
        @SerializedName("userId")
        public String mUserId;
        @SerializedName("userName")
        public String mUserName;
        @SerializedName("userGender")
        public String mUserGender;

        public NoticeContent() {
        }

        /**
         * The read order here is userId, userName, userGender, content, matching writeToParcel
         * below. This differs from the JSON write order, which has no bearing on the parcel.
         */
        public NoticeContent(Parcel parcel) {
            this.mUserId = parcel.readString();
            this.mUserName = parcel.readString();
            this.mUserGender = parcel.readString();
            this.mContent = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.mUserId);
            parcel.writeString(this.mUserName);
            parcel.writeString(this.mUserGender);
            parcel.writeString(this.mContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Groups a buffer upper bound, a raw config string and the nested buffer settings. It is
     * parcelled and converted to JSON as one unit.
     */
    public static class LiveConfigBean implements Parcelable {
        public static final Parcelable.Creator<LiveConfigBean> CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public Object createFromParcel(Parcel source) {
                return new LiveConfigBean(source);
            }

            @Override // android.os.Parcelable.Creator
            public Object[] newArray(int size) {
                return new LiveConfigBean[size];
            }
        };
        @SerializedName("bufferTimeMax")
        public int mBufferTimeMax;
        @SerializedName("configJson")
        public String mConfigJson;
        @SerializedName("bufferConfig")
        public BufferConfigBean mBufferConfig;

        public LiveConfigBean() {
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LiveConfigBean{mBufferTimeMax=");
            sb.append(this.mBufferTimeMax);
            sb.append(", mConfigJson='");
            sb.append(this.mConfigJson).append('\'').append(", mBufferConfig=");
            sb.append(this.mBufferConfig);
            sb.append('}');
            return sb.toString();
        }

        /**
         * Reads an int, a string and then the nested bean, matching writeToParcel. A null bean
         * written with writeParcelable reads back as null.
         */
        public LiveConfigBean(Parcel parcel) {
            this.mBufferTimeMax = parcel.readInt();
            this.mConfigJson = parcel.readString();
            this.mBufferConfig = (BufferConfigBean) parcel.readParcelable(BufferConfigBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.mBufferTimeMax);
            parcel.writeString(this.mConfigJson);
            parcel.writeParcelable(this.mBufferConfig, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five int buffer settings, all defaulting to 0, parcelled in declaration order.
         */
        public static class BufferConfigBean implements Parcelable {
            public static final Parcelable.Creator<BufferConfigBean> CREATOR = new Parcelable.Creator() {
                @Override // android.os.Parcelable.Creator
                public Object createFromParcel(Parcel source) {
                    return new BufferConfigBean(source);
                }

                @Override // android.os.Parcelable.Creator
                public Object[] newArray(int size) {
                    return new BufferConfigBean[size];
                }
            };
            @SerializedName("bufferStrategy")
            public int mBufferStrategy;
            @SerializedName("firstBufferTime")
            public int mFirstBufferTime;
            @SerializedName("minBufferTime")
            public int mMinBufferTime;
            @SerializedName("bufferIncrementStep")
            public int mBufferIncrementStep;
            @SerializedName("bufferSmoothTime")
            public int mBufferSmoothTime;

            public BufferConfigBean() {
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("BufferConfigBean{mBufferStrategy=");
                sb.append(this.mBufferStrategy);
                sb.append(", mFirstBufferTime=");
                sb.append(this.mFirstBufferTime);
                sb.append(", mMinBufferTime=");
                sb.append(this.mMinBufferTime);
                sb.append(", mBufferIncrementStep=");
                sb.append(this.mBufferIncrementStep);
                sb.append(", mBufferSmoothTime=");
                sb.append(this.mBufferSmoothTime);
                sb.append('}');
                return sb.toString();
            }

            /**
             * Reads the five ints in the same order writeToParcel writes them. Swapping any two
             * lines here would silently swap those values.
             */
            public BufferConfigBean(Parcel parcel) {
                this.mBufferStrategy = parcel.readInt();
                this.mFirstBufferTime = parcel.readInt();
                this.mMinBufferTime = parcel.readInt();
                this.mBufferIncrementStep = parcel.readInt();
                this.mBufferSmoothTime = parcel.readInt();
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeInt(this.mBufferStrategy);
                parcel.writeInt(this.mFirstBufferTime);
                parcel.writeInt(this.mMinBufferTime);
                parcel.writeInt(this.mBufferIncrementStep);
                parcel.writeInt(this.mBufferSmoothTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
