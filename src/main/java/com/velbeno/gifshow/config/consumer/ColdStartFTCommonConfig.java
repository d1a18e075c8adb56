package com.velbeno.gifshow.config.consumer;

import app.response.LottieConfig;

import com.google.gson.annotations.SerializedName;

/**
 * Common settings of the cold start config: vote comment animation, overseas commerce, desktop
 * menu order, QR domain and the ad booster entrance.
 */
public class ColdStartFTCommonConfig {

    @SerializedName("voteCommentConfig")
    public LottieConfig mVoteCommentConfig;

    @SerializedName("overseasCommerce")
    public OverseasCommerce mOverseasCommerce;

    @SerializedName("desktop_menu_order")
    public String desktopMenuOrder;

    @SerializedName("qrDomain")
    public String qrDomain;

    @SerializedName("showAdBoosterEntranceSwitch")
    public boolean mShowAdBoosterEntranceSwitch;

    @SerializedName("bigFansJumpUrl")
    public String mBigFansJumpUrl;

    @SerializedName("adBoosterEntranceJumpUrl")
    public String mAdBoosterEntranceJumpUrl;

    /**
     * Commerce settings for overseas users.
     */
    public static class OverseasCommerce {

        @SerializedName("photoBindingDetail")
        public PhotoBindingDetail mPhotoBindingDetail;
    }

    /**
     * Whether photos can be bound to goods, and where the goods list is.
     */
    public static class PhotoBindingDetail {

        @SerializedName("enablePhotoBinding")
        public boolean mEnablePhotoBinding;

        @SerializedName("commodityListUrl")
        public String mCommodityListUrl;
    }
}
