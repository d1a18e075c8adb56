package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.toast.ToastModel;

/**
 * JSON model read and written by FollowResponse$TypeAdapter.
 */
public class FollowResponse {
    @SerializedName("toast")
    public ToastModel mToastModel;
    @SerializedName("isCascadingDelete")
    public boolean mIsCascadingDelete;
    @SerializedName("followStatus")
    public int mFollowStatus;
}
