package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import app.toast.ToastModel;

/**
 * JSON model read and written by LikePhotoResponse$TypeAdapter.
 */
public class LikePhotoResponse {
    @SerializedName("liked_remain_count")
    public int mLikeRemainCount;
    @SerializedName("toast")
    public ToastModel mToastModel;
}
