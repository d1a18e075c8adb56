package com.velbeno.gifshow.model.response.cube;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by Bubble$TypeAdapter.
 */
public class Bubble {
    @SerializedName("tips")
    public String mTips;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("resetTimeRange")
    public String mTimeRange;
}
