/*
 * Serializable Gson model of one hashtag entry; several fields take names that differ from their
 * JSON keys.
 */
package app.search.model;

import java.io.Serializable;

public class HashTagInfo implements Serializable {
    @com.google.gson.annotations.SerializedName("bucket")
    public String mBucket;
    /**
     * Filled from effectUsedCount, not from a key named after templates.
     */
    @com.google.gson.annotations.SerializedName("effectUsedCount")
    public long mTemplateCount;
    @com.google.gson.annotations.SerializedName("hashtagId")
    public long mHashTagId;
    @com.google.gson.annotations.SerializedName("hashtagName")
    public String mHashTagName;
    @com.google.gson.annotations.SerializedName("position")
    public int mPosition;
    /**
     * Filled from photoUsedCount.
     */
    @com.google.gson.annotations.SerializedName("photoUsedCount")
    public long mUsedCount;
    @com.google.gson.annotations.SerializedName("img")
    public String mImage;
    /**
     * Filled from schemaAddr.
     */
    @com.google.gson.annotations.SerializedName("schemaAddr")
    public String mActionUrl;
}
