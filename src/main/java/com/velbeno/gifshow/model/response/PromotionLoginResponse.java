/*
 * Models the promotion-login answer: a result code plus a data object holding the login page's
 * titles, icon, running-lamp entries and channel styles. The data object points at the other three
 * static classes, and absent keys leave fields null or 0.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by PromotionLoginResponse$TypeAdapter.
 */
public class PromotionLoginResponse {
    /**
     * Read as an int; 0 when the key is absent.
     */
    @SerializedName("result")
    public int mResult;
    @SerializedName("data")
    public PromotionLoginResponse.PromotionLoginData data;

    /**
     * JSON model read and written by PromotionLoginResponse$PromotionLoginChannelBg$TypeAdapter.
     */
    public static class PromotionLoginChannelBg {
        /**
         * Kept as the raw string the server sends, not as a parsed color value.
         */
        @SerializedName("strokeColor")
        public String strokeColor;
        @SerializedName("corner")
        public float corner;
        @SerializedName("strokeWidth")
        public float strokeWidth;
    }

    /**
     * JSON model read and written by PromotionLoginResponse$PromotionLoginData$TypeAdapter.
     */
    public static class PromotionLoginData {
        /**
         * Each element of the JSON array becomes one PromotionLoginRunningLamp; the list is null
         * when the key is missing.
         */
        @SerializedName("runningLampText")
        public List<PromotionLoginResponse.PromotionLoginRunningLamp> runningLampText;
        @SerializedName("title")
        public String title;
        @SerializedName("title2")
        public String title2;
        @SerializedName("icon")
        public String icon;
        /**
         * Read from packedUpLoginPlatformsConfig; the annotation, not the field name, selects the
         * key.
         */
        @SerializedName("packedUpLoginPlatformsConfig")
        public PromotionLoginResponse.PromotionLoginPlatformsConfig platformExpandAreaConfig;
        /**
         * The normal and enhanced channel backgrounds share the PromotionLoginChannelBg shape and
         * are read independently.
         */
        @SerializedName("loginChannelBgNormal")
        public PromotionLoginResponse.PromotionLoginChannelBg channelBgNormal;
        @SerializedName("loginChannelBgEnhanced")
        public PromotionLoginResponse.PromotionLoginChannelBg channelBgEnhanced;
    }

    /**
     * JSON model read and written by PromotionLoginResponse$PromotionLoginPlatformsConfig$TypeAdapter.
     */
    public static class PromotionLoginPlatformsConfig {
        @SerializedName("textColor")
        public String textColor;
        /**
         * The key is textSize although the field is texSize; the JSON number is read into a float.
         */
        @SerializedName("textSize")
        public float texSize;
    }

    /**
     * JSON model read and written by PromotionLoginResponse$PromotionLoginRunningLamp$TypeAdapter.
     */
    public static class PromotionLoginRunningLamp {
        @SerializedName("headUrl")
        public String headUrl;
        @SerializedName("text")
        public String text;
        @SerializedName("icon")
        public String icon;
    }
}
