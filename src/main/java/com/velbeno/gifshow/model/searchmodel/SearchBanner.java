package com.velbeno.gifshow.model.searchmodel;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * JSON model read and written by SearchBanner$TypeAdapter.
 */
public class SearchBanner {
    @SerializedName("mHasShow")
    public boolean enabled;
    @SerializedName("id")
    public int mBannerId;
    @SerializedName("actionUrl")
    public String mActionUrl;
    @SerializedName("resourceUrl")
    public CDNUrl[] mImageUrl;
    @SerializedName("actionType")
    public String mActionType;
}
