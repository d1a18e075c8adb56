package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

/**
 * JSON model read and written by PromotionLoginConfig$TypeAdapter.
 */
public class PromotionLoginConfig {
    @SerializedName("effectiveSwitch")
    public boolean mEffectiveSwitch;
    @SerializedName("backgroundUrl")
    public String mBackgroundUrl;
    @SerializedName("closeViewUrl")
    public String mCloseImgUrl;
    @SerializedName("newCloseViewUrl")
    public String mNewCloseImgUrl;
    @SerializedName("marqueeBackgroundUrl")
    public String mMarqueeBackgroundUrl;
    @SerializedName("protocolCheckedBoxIcon")
    public String mProtocolCheckedBoxIcon;
    @SerializedName("protocolUnCheckBoxIcon")
    public String mProtocolUnCheckBoxIcon;
    @SerializedName("protocolTextColor")
    public String mProtocolTextColor;
    @SerializedName("protocolLinkColor")
    public String mProtocolLinkColor;
    @SerializedName("autoTouchOff")
    public Map<String, String> autoTouchOff;
}
