/*
 * Holds the state of a live room as carried in JSON: nested config objects, lists of pendants and
 * tags, a guide string and four boolean flags, each bound to its key by @SerializedName. The
 * nested static classes are plain field holders for the smaller sub-objects. It also implements
 * Parcelable, but writeToParcel and the Parcel constructor carry only four nested objects and
 * three of the booleans, in one fixed order that both sides must share.
 */
package com.velbeno.gifshow.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LiveRoomStateInfo implements Parcelable {
    /**
     * Rebuilds each instance through the Parcel constructor; newArray only allocates a null-filled
     * array of the requested size.
     */
    public static final Creator<LiveRoomStateInfo> CREATOR = new Creator() {
        @Override
        public LiveRoomStateInfo createFromParcel(Parcel parcel) {
            return new LiveRoomStateInfo(parcel);
        }

        @Override
        public LiveRoomStateInfo[] newArray(int i) {
            return new LiveRoomStateInfo[i];
        }
    };
    /**
     * A reference field stays null and a boolean stays false whenever its key is missing from the
     * parsed JSON.
     */
    @SerializedName("bizLimits")
    public LiveBizLimits mBizLimits;
    @SerializedName("bizSwitch")
    public LiveBizSwitch mBizSwitch;
    @SerializedName("liveHeadAuthentication")
    public DirectSignConfig mDirectSignConfig;
    @SerializedName("giftAccessGuideContent")
    public String mGiftAccessGuideContent;
    @SerializedName("stayInfo")
    public LiveStayInfo mLiveStayInfo;
    @SerializedName("operationLike")
    public OperationLike mOperationLike;
    @SerializedName("popupGuideConfig")
    public PopupGuideConfig mPopGuideConfig;
    @SerializedName("rechargeConfig")
    public LiveRechargeGuideInfo mRechargeGuideInfo;
    @SerializedName("giftSendTaskInfo")
    public LiveSendGiftIncentiveInfo mSendGiftIncentiveInfo;
    @SerializedName("showGiftSlotPendant")
    public boolean mShowGiftSlotPendant;
    @SerializedName("tag")
    public List<String> mTagList;
    @SerializedName("roomPendant")
    public List<WhitePendant> mWhitePendants;
    @SerializedName("pendantConfigs")
    public List<PendantConfig> pendantConfigs;

    /**
     * The JSON key liveRoomConfigMore fills mLiveRoomConfig, so the key and the field name differ.
     */
    @SerializedName("liveRoomConfigMore")
    public LiveRoomConfig mLiveRoomConfig;

    @SerializedName("lastWeekRank")
    public LastWeekRank mLastWeekRank;

    @SerializedName("sticker")
    public LiveSticker mLiveSticker;

    @SerializedName("livePushConfig")
    public LivePushConfig mLivePushConfig;

    @SerializedName("isSpecialFollowing")
    public boolean mIsSpecialFollowing;

    @SerializedName("canShowFollowToast")
    public boolean mCanShowFollowToast;

    @SerializedName("partyApplySwitch")
    public boolean mPartyApplySwitch;

    public LiveRoomStateInfo() {}

    /**
     * Type of mDirectSignConfig, read from liveHeadAuthentication; its JSON key iconUrl fills
     * imageUrl.
     */
    public static class DirectSignConfig {

        @SerializedName("backgroundColors")
        public String[] backgroundColors;

        @SerializedName("enterDelay")
        public int enterDelay;

        @SerializedName("enterDuration")
        public int enterDuration;

        @SerializedName("exitDuration")
        public int exitDuration;

        @SerializedName("iconUrl")
        public String imageUrl;

        @SerializedName("showDuration")
        public int showDuration;

        @SerializedName("text")
        public String text;

    }

    /**
     * The JSON key resource fills resourceUrl, and both timestamps are read as longs.
     */
    public static class OperationLike {

        @SerializedName("endTimestamp")
        public long endTimestamp;

        @SerializedName("id")
        public String id;

        @SerializedName("resource")
        public String resourceUrl;

        @SerializedName("startTimestamp")
        public long startTimestamp;

    }

    public static class PendantConfig {

        @SerializedName("bizName")
        public String bizName;

        @SerializedName("desc")
        public String desc;

        @SerializedName("iconUrl")
        public String iconUrl;

        @SerializedName("jumpUrl")
        public String jumpUrl;

    }

    /**
     * The JSON key interval fills intervalTimes.
     */
    public static class PopupGuideConfig {

        @SerializedName("bizName")
        public String bizName;

        @SerializedName("delayDisplay")
        public long delayDisplay;

        @SerializedName("interval")
        public long intervalTimes;

        @SerializedName("jumpUrl")
        public String jumpUrl;

    }

    /**
     * Element type of the roomPendant list. None of these nested classes implements Parcelable,
     * and writeToParcel does not write them.
     */
    public static class WhitePendant {

        @SerializedName("authorId")
        public long mAuthorId;

        @SerializedName("endTime")
        public long mEndTime;

        @SerializedName("guideColor")
        public String mGuideColor;

        @SerializedName("hopType")
        public int mHopType;

        @SerializedName("hopUrl")
        public String mHopUrl;

        @SerializedName("materialUrl")
        public String mMaterialUrl;

        @SerializedName("pendantId")
        public long mPendantId;

        @SerializedName("priority")
        public long mPriority;

        @SerializedName("scheme")
        public String mScheme;

    }


    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public LastWeekRank getLastWeekRank() {
        return this.mLastWeekRank;
    }

    public LiveRoomConfig getLiveRoomConfig() {
        return this.mLiveRoomConfig;
    }

    public LiveSticker getLiveSticker() {
        return this.mLiveSticker;
    }

    public List<WhitePendant> getWhitePendants() {
        return this.mWhitePendants;
    }

    public void setLastWeekRank(LastWeekRank lastWeekRank) {
        this.mLastWeekRank = lastWeekRank;
    }

    public void setLiveRoomConfig(LiveRoomConfig liveRoomConfig) {
        this.mLiveRoomConfig = liveRoomConfig;
    }

    public void setLiveSticker(LiveSticker liveSticker) {
        this.mLiveSticker = liveSticker;
    }

    public void setWhitePendants(List<WhitePendant> list) {
        this.mWhitePendants = list;
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: four parcelables, then three ints;
     * reordering either side shifts every later value. An int becomes true only when it equals 1,
     * so the written 1/0 round-trips. Fields not read here keep their defaults, so mBizLimits,
     * mTagList and mShowGiftSlotPendant, for example, come back null or false.
     */
    public LiveRoomStateInfo(Parcel parcel) {
        this.mLiveRoomConfig = (LiveRoomConfig) parcel.readParcelable(LiveRoomConfig.class.getClassLoader());
        this.mLastWeekRank = (LastWeekRank) parcel.readParcelable(LastWeekRank.class.getClassLoader());
        this.mLiveSticker = (LiveSticker) parcel.readParcelable(LiveSticker.class.getClassLoader());
        this.mLivePushConfig = (LivePushConfig) parcel.readParcelable(LivePushConfig.class.getClassLoader());
        this.mIsSpecialFollowing = parcel.readInt() == 1;
        this.mCanShowFollowToast = parcel.readInt() == 1;
        this.mPartyApplySwitch = parcel.readInt() == 1;
    }

    /**
     * A null nested object also goes through writeParcelable, and readParcelable yields null for
     * it on the other side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.mLiveRoomConfig, i);
        parcel.writeParcelable(this.mLastWeekRank, i);
        parcel.writeParcelable(this.mLiveSticker, i);
        parcel.writeParcelable(this.mLivePushConfig, i);
        parcel.writeInt(this.mIsSpecialFollowing ? 1 : 0);
        parcel.writeInt(this.mCanShowFollowToast ? 1 : 0);
        parcel.writeInt(this.mPartyApplySwitch ? 1 : 0);
    }
}
