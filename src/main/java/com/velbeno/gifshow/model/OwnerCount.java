package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by OwnerCount$TypeAdapter.
 */
public class OwnerCount {
    @SerializedName("follow")
    public int follow;
    @SerializedName("fan")
    public int fan;
    @SerializedName("like")
    public int like;
    @SerializedName("photo")
    public int photo;
    /** Kept when a user is turned into a QUser and back; the server's count JSON has neither. */
    public int likedByOther;
    public int visitor;
}
