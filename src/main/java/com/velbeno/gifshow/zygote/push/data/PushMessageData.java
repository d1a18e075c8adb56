/*
 * Holds one push notification's payload as a mutable record that can be filled from JSON by Gson
 * using the serialized names, passed between Android components as a Parcelable, and printed back
 * as JSON by toString. The parcel constructor and writeToParcel must walk the same fields in the
 * same order, because a parcel stores values without names. Two messages are equal when their mId
 * values match, whatever their other fields hold. setCurrentState keeps a running trail of state
 * names in mStateStr next to the latest numeric mState, and both travel through the parcel.
 */
package com.velbeno.gifshow.zygote.push.data;

import util.ExceptionLogger;

import aegon.chrome.base.o_2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.q_2;

import logging.LogBuilder;

import com.velbeno.gifshow.Gsons;
import com.velbeno.utility.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PushMessageData implements Parcelable, Cloneable {
    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild instances;
     * createFromParcel hands the parcel to the parcel constructor, which reads the values back in
     * the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PushMessageData> CREATOR = new Parcelable.Creator<PushMessageData>() {
        @Override
        public PushMessageData createFromParcel(Parcel parcel) {
            return new PushMessageData(parcel);
        }

        @Override
        public PushMessageData[] newArray(int size) {
            return new PushMessageData[size];
        }
    };
    @SerializedName("badge")
    public int mBadgeCount;
    @SerializedName("body")
    public String mBody;
    @SerializedName("button")
    public String mButton;
    @SerializedName("google.delivered_priority")
    public String mDeliveredPriority;
    @SerializedName("show_ita")
    public String mIntervalTimeAbbreviation;
    @SerializedName("cache_msg")
    public int mCacheMsg;
    @SerializedName("createTime")
    public long mCreateTime;
    @SerializedName("default_picture")
    public String mDefaultPicture;
    /**
     * Holds a code rather than a flag: 1 makes isHighPriceDevice true, 2 makes isLowPriceDevice
     * true, and any other value, including the default 0, makes both false.
     */
    @SerializedName("device_value")
    public int mIsHighPriceDevice;
    /**
     * Starts at -2 so a JSON payload without heads_up keeps -2, because Gson runs the public
     * no-argument constructor and its field initializers before filling fields; the parcel
     * constructor and the DynamicTabsConfig builder both overwrite it.
     */
    @SerializedName("heads_up")
    public int mHeadsUp = -2;
    @SerializedName("id")
    public String mId;
    @SerializedName("image")
    public String mBigPicture;
    public String mInappExtraInfoValue;
    @SerializedName("inappPushDowngrade")
    public boolean mInappPushDowngrade;
    public transient boolean mIsSetSilentNotify;
    @SerializedName("pull_live_main_process")
    public int mIsPullMainProcess;
    public transient String mProcessTime;
    @SerializedName("msgImg")
    public String mMsgImg;
    public String mOfflinePushType;
    @SerializedName("offlineExpireMillis")
    public long mOfflineExpireMillis;
    @SerializedName("google.original_priority")
    public String mOriginalPriority;
    @SerializedName("preload_duration")
    public double mPushPreloadDuration;
    @SerializedName("pull_source")
    public String mPullSource;
    @SerializedName("push_photo")
    public String mPushPhotoStr;
    @SerializedName("reco_pctr")
    public double mRecoPctr;
    @SerializedName("priority")
    public int mPriority;
    @SerializedName("click_payload")
    public boolean mPayloadToPushChannel;
    @SerializedName("preload")
    public int mShouldPreload;
    @SerializedName("show_mdd")
    public String mMaximumDailyDisplay;
    @SerializedName("server_key")
    public String mServerKey;
    @SerializedName("shown_time")
    public long mShownTime;
    @SerializedName("skip_frequency_control")
    public boolean mSkipFrequencyControl;
    @SerializedName("small_picture")
    public String mSmallPicture;
    @SerializedName("small_picture_list")
    public String mSmallPictureListStr;
    private transient String mMessageType;
    private transient String mTextFirstCategory;
    private transient String mTextSecondCategory;
    @SerializedName("uri")
    public String mUri;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("sound")
    public String mSound;
    @SerializedName("style")
    public int mStyle;
    @SerializedName("show_type")
    public int mShowType;
    @SerializedName("provider")
    public String mProvider;
    /**
     * Written only by setCurrentState and stays null until the first call; unlike the transient
     * fields it is carried through the parcel, so the trail survives a hand-off between
     * components.
     */
    private String mStateStr;
    private int mState;
    @SerializedName("message_badge")
    public String mMessageBadge;
    @SerializedName("group_key")
    public String mGroupKey;
    @SerializedName("inappBiz")
    public String mInappBiz;
    @SerializedName("inappPushStyle")
    public int mInappPushStyle;
    @SerializedName("tag")
    public String mTag;
    @SerializedName("styleButton")
    public String mStyleButton;
    @SerializedName("landingPageReturnTo")
    public int mLandingPageReturnTo;

    @Override // java.lang.Object
    public PushMessageData clone() {
        // Object.clone makes a shallow copy, so the copy shares the same String objects, which is
        // harmless because strings are immutable; the class implements Cloneable, so the catch
        // branch only exists to satisfy the checked exception and would return this same instance.
        try {
            return (PushMessageData) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean invalidData() {
        // Returns true only when all six identity and content fields are empty as judged by
        // TextUtils.isEmpty; a single non-empty field, for example just mTitle, makes the message
        // count as valid.
        return TextUtils.isEmpty(this.mId) && TextUtils.isEmpty(this.mUri) && TextUtils.isEmpty(this.mTitle) && TextUtils.isEmpty(this.mBody) && TextUtils.isEmpty(this.mBigPicture) && TextUtils.isEmpty(this.mSmallPicture);
    }

    public boolean isHighPriceDevice() {
        return this.mIsHighPriceDevice == 1;
    }

    public boolean isLowPriceDevice() {
        return this.mIsHighPriceDevice == 2;
    }

    @Override // java.lang.Object
    public String toString() {
        try {
            // Serializes the whole object through the shared Gson instance; any failure is logged
            // with its message, when there is one, and an empty string is returned so logging
            // callers never see an exception.
            return Gsons.gson.toJson(this);
        } catch (Throwable th) {
            String message = th.getMessage();
            if (message == null || message.length() == 0) {
                q_2.logTag('[', "PushMessageData", '-', "toString", ']');
                return "";
            }
            LogBuilder.start('[', "PushMessageData", '-', "toString", "][").append(message).append(']');
            return "";
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the rest of the
     * object. mDefaultPicture, mInappExtraInfoValue, mPullSource and the transient fields are not
     * part of the parcel, so they come back with their Java defaults.
     */
    public PushMessageData(Parcel parcel) {
        // Booleans travel as a single byte, where 1 means true and any non-zero byte reads back as
        // true.
        this.mPayloadToPushChannel = parcel.readByte() != 0;
        this.mId = parcel.readString();
        this.mUri = parcel.readString();
        this.mTitle = parcel.readString();
        this.mBody = parcel.readString();
        this.mSound = parcel.readString();
        this.mServerKey = parcel.readString();
        this.mBigPicture = parcel.readString();
        this.mSmallPicture = parcel.readString();
        this.mStyle = parcel.readInt();
        this.mShowType = parcel.readInt();
        this.mProvider = parcel.readString();
        this.mBadgeCount = parcel.readInt();
        this.mPriority = parcel.readInt();
        this.mOfflineExpireMillis = parcel.readLong();
        this.mCreateTime = parcel.readLong();
        this.mHeadsUp = parcel.readInt();
        this.mSkipFrequencyControl = parcel.readByte() != 0;
        this.mStateStr = parcel.readString();
        this.mState = parcel.readInt();
        this.mPushPhotoStr = parcel.readString();
        this.mDeliveredPriority = parcel.readString();
        this.mOriginalPriority = parcel.readString();
        this.mOfflinePushType = parcel.readString();
        this.mShownTime = parcel.readLong();
        this.mButton = parcel.readString();
        this.mMessageBadge = parcel.readString();
        this.mIntervalTimeAbbreviation = parcel.readString();
        this.mMaximumDailyDisplay = parcel.readString();
        this.mCacheMsg = parcel.readInt();
        this.mGroupKey = parcel.readString();
        this.mInappBiz = parcel.readString();
        this.mSmallPictureListStr = parcel.readString();
        this.mInappPushStyle = parcel.readInt();
        this.mInappPushDowngrade = parcel.readByte() != 0;
        this.mTag = parcel.readString();
        this.mStyleButton = parcel.readString();
        this.mMsgImg = parcel.readString();
        this.mRecoPctr = parcel.readDouble();
        this.mIsPullMainProcess = parcel.readInt();
        this.mShouldPreload = parcel.readInt();
        this.mIsHighPriceDevice = parcel.readInt();
        this.mPushPreloadDuration = parcel.readDouble();
        this.mLandingPageReturnTo = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with the parcel constructor field by field; each boolean is written as
        // byte 1 or 0 so the reader's non-zero test restores it.
        parcel.writeByte(this.mPayloadToPushChannel ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mId);
        parcel.writeString(this.mUri);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mBody);
        parcel.writeString(this.mSound);
        parcel.writeString(this.mServerKey);
        parcel.writeString(this.mBigPicture);
        parcel.writeString(this.mSmallPicture);
        parcel.writeInt(this.mStyle);
        parcel.writeInt(this.mShowType);
        parcel.writeString(this.mProvider);
        parcel.writeInt(this.mBadgeCount);
        parcel.writeInt(this.mPriority);
        parcel.writeLong(this.mOfflineExpireMillis);
        parcel.writeLong(this.mCreateTime);
        parcel.writeInt(this.mHeadsUp);
        parcel.writeByte(this.mSkipFrequencyControl ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mStateStr);
        parcel.writeInt(this.mState);
        parcel.writeString(this.mPushPhotoStr);
        parcel.writeString(this.mDeliveredPriority);
        parcel.writeString(this.mOriginalPriority);
        parcel.writeString(this.mOfflinePushType);
        parcel.writeLong(this.mShownTime);
        parcel.writeString(this.mButton);
        parcel.writeString(this.mMessageBadge);
        parcel.writeString(this.mIntervalTimeAbbreviation);
        parcel.writeString(this.mMaximumDailyDisplay);
        parcel.writeInt(this.mCacheMsg);
        parcel.writeString(this.mGroupKey);
        parcel.writeString(this.mInappBiz);
        parcel.writeString(this.mSmallPictureListStr);
        parcel.writeInt(this.mInappPushStyle);
        parcel.writeByte(this.mInappPushDowngrade ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mTag);
        parcel.writeString(this.mStyleButton);
        parcel.writeString(this.mMsgImg);
        parcel.writeDouble(this.mRecoPctr);
        parcel.writeInt(this.mIsPullMainProcess);
        parcel.writeInt(this.mShouldPreload);
        parcel.writeInt(this.mIsHighPriceDevice);
        parcel.writeDouble(this.mPushPreloadDuration);
        parcel.writeInt(this.mLandingPageReturnTo);
    }

    /**
     * Used by Gson when parsing JSON and by PushMessageDataBuilder, so field initializers such as
     * mHeadsUp = -2 apply on both paths.
     */
    public PushMessageData() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PushMessageData)) {
            return false;
        }
        // Identity rests on mId alone: two messages with the same id but different titles or
        // bodies compare equal, and comparison relies on TextUtils.isEqual for the null handling
        // of the two ids.
        return TextUtils.isEqual(((PushMessageData) obj).mId, this.mId);
    }

    // Appends the state to the "->" separated trail of states
    public void setCurrentState(String state) {
        String append = o_2.concat(state, "->");
        // The first state starts the trail without anything in front of it; each later call adds
        // its piece after the existing text, so the trail keeps the order of calls.
        if (TextUtils.isEmpty(this.mStateStr)) {
            this.mStateStr = append;
            return;
        }
        this.mStateStr = ExceptionLogger.append(new StringBuilder(), this.mStateStr, append);
    }

    /**
     * Records the name in the trail before storing the numeric state, so mState always matches the
     * last name appended; the boolean argument does not change the result.
     */
    public void setCurrentState(int state, String stateName, boolean flag) {
        setCurrentState(stateName);
        this.mState = state;
    }

    /**
     * SOURCE retention means this marker exists only for source-level checks and is gone from the
     * compiled class; PushButtonName and PushState use the default retention instead.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DevicePriceType {
    }

    public @interface PushButtonName {
    }

    public @interface PushState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
    }
}
