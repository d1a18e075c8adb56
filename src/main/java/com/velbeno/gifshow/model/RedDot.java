package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by RedDot$TypeAdapter.
 */
public class RedDot {
    @SerializedName("tabIdentifier")
    public String mTabIdentifier;
    @SerializedName("biz")
    public String mBiz;
    @SerializedName("event")
    public String mEvent;
    @SerializedName("icon")
    public String mIcon;
    @SerializedName("style")
    public String mStyle;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("resetTimeRange")
    public String mTimeRange;
}
