package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.common.Action;

/**
 * JSON model read and written by CameraIconGuide$TypeAdapter.
 */
public class CameraIconGuide {
    @SerializedName("id")
    public String id;
    @SerializedName("bubbleType")
    public String type;
    @SerializedName("priority")
    public int priority;
    @SerializedName("guideDesc")
    public String desc;
    @SerializedName("guideTopImage")
    public CDNUrl[] topImage;
    @SerializedName("guideBottomImage")
    public CDNUrl[] bottomImage;
    @SerializedName("iconImage")
    public CDNUrl[] iconImage;
    @SerializedName("backGroundColor")
    public String bgColor;
    @SerializedName("textColor")
    public String textColor;
    @SerializedName("showPeriodTime")
    public int duration;
    @SerializedName("bubbleAction")
    public Action action;
    @SerializedName("fansCount")
    public int fans;
    @SerializedName("likeCount")
    public int like;
    @SerializedName("layoutType")
    public int layoutType;
    @SerializedName("entranceUseScheme")
    public boolean entranceUseScheme;
    @SerializedName("pendantImage")
    public CDNUrl[] pendantImage;
}
