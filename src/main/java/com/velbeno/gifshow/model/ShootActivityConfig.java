package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by ShootActivityConfig$TypeAdapter.
 */
public class ShootActivityConfig {
    @SerializedName("cameraIcon")
    public CDNUrl[] mCameraIconUrl;
    @SerializedName("entryFloat")
    public ShootActivityConfig.EntryFloat mEntryFloat;
    @SerializedName("action")
    public ShootActivityConfig.Action mAction;
    @SerializedName("bubbleTimesPerDay")
    public int mBubbleTimesPerDay;
    @SerializedName("floatClosePeriod")
    public int mFloatClosePeriod;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("floatCloseSwitch")
    public boolean mHasCloseSwitch;
    @SerializedName("noahResourceId")
    public String noahResourceId;
    @SerializedName("bubblePic")
    public CDNUrl[] mBubblePicUrl;
    @SerializedName("iconTimesPerDay")
    public int mIconTimesPerDay;
    @SerializedName("showPeriodTime")
    public int mShowPeriodTime;
    @SerializedName("floatCloseTimesPerDay")
    public int mFloatCloseTimesPerDay;

    /** The floating entry's settings; its adapter comes from Gson and no caller reads a member. */
    public static class EntryFloat {
    }

    /** What a tap on the entry does; its adapter comes from Gson and no caller reads a member. */
    public static class Action {
    }
}
