/*
 * Holds the creator-center entry settings a user's JSON carries, each field bound to its JSON key
 * by @SerializedName.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by CreatorCenterEntryInfo$TypeAdapter.
 */
public class CreatorCenterEntryInfo {
    @SerializedName("levelIconUrl")
    public String levelIconUrl;
    @SerializedName("creatorLevel")
    public int creatorLevel;
    @SerializedName("creatorCenterEntryType")
    public int creatorCenterEntryType;
    @SerializedName("creatorCenterEntryUrl")
    public String creatorCenterEntryUrl;
    @SerializedName("levelIconUrlLeft2Right")
    public String levelIconUrlLeft2Right;
    /**
     * The JSON key is "buttonText"; renaming this field keeps the wire format, changing the
     * annotation does not.
     */
    @SerializedName("buttonText")
    public String snackButtonText;
    @SerializedName("isCreatorActive")
    public boolean isCreatorActive;
    @SerializedName("levelIconUrlRight2Left")
    public String levelIconUrlRight2Left;
    /**
     * Key "levelDetailUrl" maps to the m-prefixed field.
     */
    @SerializedName("levelDetailUrl")
    public String mLevelDetailUrl;
    @SerializedName("enableCreatorCenterEntry")
    public boolean enableCreatorCenterEntry;
}
