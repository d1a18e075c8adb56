package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by BlockUser$TypeAdapter.
 */
public class BlockUser {
    @SerializedName("blockedUser")
    public QUser mBlockedUser;
    @SerializedName("assistant")
    public QUser mAdmin;
    @SerializedName("blockedTime")
    public long mBlockedTime;
}
