/*
 * Describes one mini-game feed card as the JSON gives it: texts and their colors, cover, thumbnail
 * and video urls with the video size, the game id, several schemes, and raw statistics.
 */
package com.velbeno.gifshow.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by MiniGameFeedCardItemBean$TypeAdapter.
 */
public class MiniGameFeedCardItemBean {
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * Colors arrive as strings and are stored unparsed.
     */
    @SerializedName("titleColor")
    public String titleColor;
    @SerializedName("buttonTitle")
    public String buttonTitle;
    /**
     * videoWidth and videoHeight are whole numbers; when their key is absent from the JSON they
     * stay 0.
     */
    @SerializedName("videoWidth")
    public int videoWidth;
    @SerializedName("tagText")
    public String tagText;
    @SerializedName("gameId")
    public String gameId;
    @SerializedName("tagColor")
    public String tagColor;
    @SerializedName("buttonBackgroundColor")
    public String buttonBackgroundColor;
    @SerializedName("thumbnailURL")
    public String thumbnailURL;
    @SerializedName("coverURL")
    public String coverURL;
    @SerializedName("id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("gameCenterScheme")
    public String gameCenterScheme;
    @SerializedName("coverActionScheme")
    public String coverActionScheme;
    @SerializedName("videoHeight")
    public int videoHeight;
    /**
     * thumbnailScale is the one fractional field.
     */
    @SerializedName("thumbnailScale")
    public double thumbnailScale;
    /**
     * statisticsInfo stays a Gson JsonObject, so its keys are not checked or mapped when read.
     */
    @SerializedName("statisticsInfo")
    public JsonObject statisticsInfo;
    @SerializedName("buttonTitleColor")
    public String buttonTitleColor;
    @SerializedName("subtitleColor")
    public String subtitleColor;
    @SerializedName("videoURL")
    public String videoURL;
    @SerializedName("actionScheme")
    public String actionScheme;
    @SerializedName("tagBackgroundColor")
    public String tagBackgroundColor;
}
