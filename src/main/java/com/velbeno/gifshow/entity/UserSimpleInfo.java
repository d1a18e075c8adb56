/*
 * Holds a user as seen in messaging as public fields filled by JSON key, plus two private flags
 * reached through accessors. The nested MessageBanner is read the same way.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * JSON model read and written by UserSimpleInfo$TypeAdapter.
 */
public class UserSimpleInfo {
    /**
     * Both this array and mHeadUrl below are read; each stays null when its key is absent.
     */
    @SerializedName("headUrls")
    public CDNUrl[] mHeadUrls;
    @SerializedName("user_head_wear")
    public UserHeadWear mUserHeadWear;
    /**
     * An int flag read as sent; its values are not decoded here.
     */
    @SerializedName("denyMessageFlag")
    public int mDenyMessageFlag;
    @SerializedName("gender")
    public String mGender;
    @SerializedName("headUrl")
    public String mHeadUrl;
    @SerializedName("userId")
    public String mId;
    @SerializedName("userName")
    public String mName;
    @SerializedName("disableSendImage")
    public boolean mDisableSendImage;
    @SerializedName("isBlocked")
    public boolean mIsBlocked;
    @SerializedName("isBlockedByOwner")
    public boolean mIsBlockedByOwner;
    @SerializedName("following")
    public boolean mIsFollowing;
    @SerializedName("messageToast")
    public String mMessageToast;
    @SerializedName("userBanned")
    public boolean mUserBanned;
    @SerializedName("messageBanner")
    public UserSimpleInfo.MessageBanner mMessageBanner;
    @SerializedName("insertType")
    public int mInsertType;
    @SerializedName("isOnline")
    public boolean mIsOnline;
    @SerializedName("verifiedInfo")
    public CreatorVerifiedModel mCreatorVerified;
    /**
     * The key "userDecoration" fills mUserIdentify.
     */
    @SerializedName("userDecoration")
    public int mUserIdentify;
    /**
     * Serialized under the literal key "mIsShared", so the flag survives a JSON write and read.
     */
    @SerializedName("mIsShared")
    private boolean mIsShared;
    /**
     * Like mIsShared, kept under its own field name as the key.
     */
    @SerializedName("mIsSelected")
    private boolean mIsSelected;

    /**
     * Reads the private flag; JSON and setShared are the only shown ways to set it.
     */
    public boolean isShared() {
        return mIsShared;
    }

    public void setShared(boolean shared) {
        mIsShared = shared;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    /**
     * JSON model read and written by UserSimpleInfo$MessageBanner$TypeAdapter.
     */
    public static class MessageBanner {
        /**
         * Each banner field stays null or zero when its key is absent.
         */
        @SerializedName("text")
        public String mText;
        @SerializedName("actionText")
        public String mActionText;
        @SerializedName("actionUrl")
        public String mActionUrl;
        @SerializedName("actionType")
        public int mActionType;
        @SerializedName("bannerType")
        public int mBannerType;
    }
}
