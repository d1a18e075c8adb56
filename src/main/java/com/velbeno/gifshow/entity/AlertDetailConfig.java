/*
 * Holds the content of one alert popup as JSON-mapped fields, with the nested AlertWinDesc filled
 * from the "alertWinDesc" key. Both classes are Serializable, so the whole object tree can be
 * passed around as one value.
 */
package com.velbeno.gifshow.entity;

import java.io.Serializable;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
public class AlertDetailConfig implements Serializable {
    /**
     * Changing this value stops Java deserialization of instances that were written with the old
     * value.
     */
    private static final long serialVersionUID = 2240443037056023843L;

    /**
     * Stays null when the JSON has no alertWinDesc object, so readers must check it before use.
     */
    @SerializedName("alertWinDesc")
    public AlertWinDesc mAlertWinDesc;

    /**
     * Plain data holder. Any key missing from the JSON leaves its field at the Java default: null
     * for strings and the map, 0 for the ints.
     */
    public static class AlertWinDesc implements Serializable {
        private static final long serialVersionUID = -3571598653229752438L;

        @SerializedName("title")
        public String mTitle;

        /**
         * 标题 Icon 图片链接
         */
        @SerializedName("iconUrl")
        public String mTitleIconUrl;

        /**
         * 大图链接
         */
        @SerializedName("imageUrl")
        public String mLargeImageUrl;

        /**
         * 描述文本
         */
        @SerializedName("desc")
        public String mDesc;

        /**
         * 按钮文本内容
         */
        @SerializedName("buttonText")
        public String mButtonText;

        /**
         * 跳转链接
         */
        @SerializedName("jumpUrl")
        public String mJumpUrl;

        /**
         * 弹窗类型
         */
        @SerializedName("popupType")
        public int mPopupType;

        @SerializedName("extInfo")
        public String mExtInfo;

        @SerializedName("extra")
        public String mExtra;

        @SerializedName("frequency")
        public String mFrequency;

        /**
         * Values are untyped Objects, so readers must cast each entry to the type they expect.
         */
        @SerializedName("placeholderMap")
        public Map<String , Object> mPlaceholderMap;

        @SerializedName("scene")
        public String mScene;

        /**
         * Left at 0 when the key is absent, so 0 cannot be told apart from a missing key.
         */
        @SerializedName("tabId")
        public int mTabId;

        @SerializedName("giftId")
        public int mGiftId;
    }
}
