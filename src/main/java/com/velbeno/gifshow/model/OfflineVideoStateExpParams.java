/*
 * Gson binds each field by its SerializedName key, so a field may be renamed, but each key must
 * match the JSON exactly.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by OfflineVideoStateExpParams$TypeAdapter.
 */
public class OfflineVideoStateExpParams {
    @SerializedName("sessionInsertIndex")
    public String insertIndex;
    @SerializedName("sessionIndex")
    public String sessionIndex;
    @SerializedName("mNeedUpdateOfflineTrigger")
    public boolean mNeedUpdateOfflineTrigger;
    @SerializedName("networkScore")
    public int networkScore;
    @SerializedName("sessionType")
    public String sessionType;
    @SerializedName("sessionId")
    public String sessionId;
    /**
     * Boxed, so an absent key leaves null instead of 0.
     */
    @SerializedName("validCacheCount")
    public Integer validCacheCount;
}
