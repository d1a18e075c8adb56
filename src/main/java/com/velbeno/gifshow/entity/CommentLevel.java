/*
 * Maps a comment level number and its link and icon URL from JSON; absent keys leave 0 or null.
 */
package com.velbeno.gifshow.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields breaks older serialized copies.
 */
public class CommentLevel implements Serializable {
    @SerializedName("level")
    public int mLevel;

    @SerializedName("deepLink")
    public String mDeepLink;

    @SerializedName("iconUrl")
    public String mIconUrl;
}
