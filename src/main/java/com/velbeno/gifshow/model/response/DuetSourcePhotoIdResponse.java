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
    @SerializedName("sourcePhotoId")
    private long mPhotoId;

    public long getPhotoId() {
        return mPhotoId;
    }

    public void setPhotoId(long photoId) {
        mPhotoId = photoId;
    }

    /**
     * The hashtag the duet is published under.
     */
    public static class HashTag {
        @SerializedName("name")
        public String mName;
    }
}
