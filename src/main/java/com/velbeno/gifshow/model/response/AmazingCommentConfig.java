package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by AmazingCommentConfig$TypeAdapter.
 */
public class AmazingCommentConfig {
    @SerializedName("lottieShowDelaySeconds")
    public int mLottieShowDelaySeconds;
    @SerializedName("lottieChangeCount")
    public int mLottieChangeCount;
    @SerializedName("enableVisitorVote")
    public boolean mEnableVisitorVote;
}
