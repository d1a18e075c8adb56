package com.velbeno.gifshow.model.searchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by SearchMVModel$TypeAdapter.
 */
public class SearchMVModel {
    @SerializedName("bucket")
    public String mBucket;
    @SerializedName("photoUsedCount")
    public long mUsedCount;
    @SerializedName("schemaAddr")
    public String mActionUrl;
    @SerializedName("img")
    public String mImage;
    @SerializedName("hashtagId")
    public long mHashTagId;
    @SerializedName("position")
    public int mPosition;
    @SerializedName("effectUsedCount")
    public long mTemplateCount;
    @SerializedName("hashtagName")
    public String mHashTagName;
}
