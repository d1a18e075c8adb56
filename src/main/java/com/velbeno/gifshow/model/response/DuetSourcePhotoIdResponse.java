package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by DuetSourcePhotoIdResponse$TypeAdapter.
 */
public class DuetSourcePhotoIdResponse {
    @SerializedName("msg")
    public String mMessage;
    @SerializedName("hashTag")
    public DuetSourcePhotoIdResponse.HashTag mHashTag;
}
