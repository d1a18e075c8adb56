package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * JSON model read and written by NotifyFollowFeedBadgeResponse$TypeAdapter.
 */
public class NotifyFollowFeedBadgeResponse {
    @SerializedName("redDotType")
    public int mRedDotType;
    @SerializedName("userId")
    public String mUserId;
    @SerializedName("itemId")
    public String mItemId;
    @SerializedName("showType")
    public int mShowType;
    @SerializedName("styleType")
    public int mStyleType;
    @SerializedName("landingPage")
    public int mLandingPage;
    @SerializedName("headurls")
    public CDNUrl[] mHeadUrls;
    @SerializedName("tag")
    public String mTag;
    @SerializedName("llsid")
    public String mLlsid;
}
