/*
 * Gson-mapped popup content with an icon, title, description, button text and coin count; the
 * title and description JSON keys map to fields named titleText and descriptionInfo.
 */
package com.velbeno.gifshow.minigame.tellefen.gametask.data;

import com.google.gson.annotations.SerializedName;

public class MiniGameCoinPopupInfo {
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String titleText;
    @SerializedName("description")
    public String descriptionInfo;
    @SerializedName("buttonText")
    public String buttonText;
    @SerializedName("coinCount")
    public int coinCount;
}
