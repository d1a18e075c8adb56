package com.velbeno.gifshow.model.response;

import app.toast.ToastModel;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by LikePhotoResponse$TypeAdapter.
 */
public class LikePhotoResponse {
    @SerializedName("liked_remain_count")
    public int mLikeRemainCount;
    @SerializedName("toast")
    public ToastModel mToastModel;
}
