/*
 * Holds the product activity configuration response as public fields, with nested static classes
 * for the camera entry icon, the resident icon, bubble guides, photo movie limits and a magic face
 * hot update. Each @SerializedName key equals the string key hard-coded in the matching type
 * adapter, so renaming a key on only one side breaks the match. Field initializers set the
 * defaults that remain when a key is absent, because each adapter's createModel returns a fresh
 * instance and primitive reads fall back to the current value.
 */
package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.model.common.Action;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.ShootActivityConfig;
import com.velbeno.gifshow.model.dialog.DialogModel;
import com.velbeno.gifshow.model.eoy.data.EoyDataResponse;
import com.google.gson.annotations.SerializedName;
import app.response.GuideBubbleConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 产品化运营配置响应
 */
public class ProductActivityConfig {

    /**
     * Filled from the cameraBubbleGuide key; like several fields here, its name differs from its
     * JSON key.
     */
    @SerializedName("cameraBubbleGuide")
    public GuideBubbleConfig cameraGuideBubble;

    /**
     * The JSON key is cameraIconActivity.
     */
    @SerializedName("cameraIconActivity")
    public ProductEntryConfig entryConfig;

    /**
     * The JSON key is residentCameraIcon.
     */
    @SerializedName("residentCameraIcon")
    public ProductAlwaysStayConfig alwaysStayConfig;

    @SerializedName("shootActivityWidget")
    public ShootActivityConfig activityConfig;

    // 照片电影，提取配置
    @SerializedName("photoMovie")
    public PhotoMovieConfig photoMovieConfig;

    /**
     * Stays false when the response omits the key.
     */
    @SerializedName("enableUploadHD")
    public boolean enableUploadHD;

    /**
     * The JSON key is shootPageAlert.
     */
    @SerializedName("shootPageAlert")
    public DialogModel dialogModel;

    /**
     * The JSON key is magicEntrance.
     */
    @SerializedName("magicEntrance")
    public MagicFaceHotUpdate magicFaceHotUpdate;

    /**
     * -1 remains when the key is absent, which tells a missing value apart from an explicit 0; the
     * same applies to fewDayImportPhotoCount.
     */
    @SerializedName("fewDayPhotoCount")
    public int fewDayPhotoCount = -1;
    @SerializedName("fewDayImportPhotoCount")
    public int fewDayImportPhotoCount = -1;
    /**
     * Has no initializer, so it is 0 when absent.
     */
    @SerializedName("galleryUnitTimeMs")
    public int galleryUnitTimeMs;

    @SerializedName("shootChainBubbleGuide")
    public ShootChainBubbleGuide shootChainBubbleGuide;

    /**
     * A raw JSON tree of any shape, kept unparsed.
     */
    @SerializedName("extInfo")
    public com.google.gson.JsonElement extInfo;

    /**
     * Filled from the key named in the annotation, through the adapter Gson provides for
     * EoyDataResponse.
     */
    @SerializedName("eoy2023")
    public EoyDataResponse eoyDataResponse;

    /**
     * Two primitives that start at false and 0, and toString prints both under their JSON key
     * names.
     */
    public static class PhotoMovieConfig {
        @SerializedName("bucketSupport")
        public boolean mBucketSupport;
        @SerializedName("maxImageCount")
        public int mMaxImageCount;

        @Override
        public String toString() {
            return "PhotoMovieConfig{" +
                    "bucketSupport=" + mBucketSupport +
                    ", maxImageCount=" + mMaxImageCount +
                    '}';
        }
    }

    /**
     * Here id and extInfo are strings read with Gson's string adapter; toString leaves out
     * noahResourceId, triggerType, videoProgress, animationCount and iconStyle.
     */
    public static class ProductEntryConfig {
        @SerializedName("id")
        public String id;

        @SerializedName("noahResourceId")
        public String noahResourceId;

        @SerializedName("entryType")
        public String type;

        /**
         * A long that is always written, as 0 when it was never set.
         */
        @SerializedName("animationType")
        public long animationType;
        @SerializedName("triggerType")
        public int triggerType;
        @SerializedName("videoProgress")
        public double videoProgress;

        // 动画重复次数
        @SerializedName("animationCount")
        public long animationCount;
        // 显示时长
        @SerializedName("showPeriodTime")
        public long showPeriodTime;
        @SerializedName("zoomLimitTime")
        public long zoomLimitTime;

        // 入口 icon
        @SerializedName("cameraIcon")
        public CDNUrl[] cameraIcon;

        @SerializedName("bubblePic")
        public CDNUrl[] bubblePic;

        @SerializedName("iconAction")
        public Action iconAction;

        /**
         * The JSON key has a leading underscore that the field name lacks.
         */
        @SerializedName("_iconStyle")
        public int iconStyle;

        @SerializedName("bubbleAction")
        public Action bubbleAction;

        /**
         * Must arrive as a JSON primitive, because the adapter reads it with the string adapter.
         */
        @SerializedName("extInfo")
        public String extInfo;

        @Override
        public String toString() {
            return "ProductEntryConfig{" +
                    "id=" + id +
                    ", type='" + type + '\'' +
                    ", animationType=" + animationType +
                    ", showPeriodTime=" + showPeriodTime +
                    ", zoomLimitTime=" + zoomLimitTime +
                    ", cameraIcon=" + Arrays.toString(cameraIcon) +
                    ", bubblePic=" + Arrays.toString(bubblePic) +
                    ", iconAction=" + iconAction +
                    ", bubbleAction=" + bubbleAction +
                    ", extInfo='" + extInfo + '\'' +
                    '}';
        }
    }

    /**
     * Used twice inside ShootChainBubbleGuide, once for the camera guide and once for the edit
     * guide.
     */
    public static class ImportBubbleGuide {
        @SerializedName("guideDesc")
        public String guideDesc;

        /**
         * 12 remains when the key is absent, since the adapter passes the current value as its
         * fallback.
         */
        @SerializedName("showPeriodTime")
        public long showPeriodTime = 12;

        @SerializedName("pendantImage")
        public CDNUrl[] pendantImage;

        @Override
        public String toString() {
            return "ImportBubbleGuide{" +
                    "guideDesc=" + guideDesc +
                    ", showPeriodTime=" + showPeriodTime +
                    ", pendantImage=" + Arrays.toString(pendantImage) +
                    '}';
        }
    }

    /**
     * Pairs an id with two optional guides, and a missing guide stays null.
     */
    public static class ShootChainBubbleGuide {
        @SerializedName("camera")
        public ImportBubbleGuide mCameraImportBubbleGuide;

        @SerializedName("edit")
        public ImportBubbleGuide mEditImportBubbleGuide;

        /**
         * A long id, unlike the string id of ProductEntryConfig.
         */
        @SerializedName("id")
        public long mId;

        @Override
        public String toString() {
            return "ShootChainBubbleGuide{" +
                    "id=" + mId +
                    ", camera=" + mCameraImportBubbleGuide +
                    ", edit=" + mEditImportBubbleGuide +
                    '}';
        }
    }

    /**
     * Has no toString override, so printing it gives the Object form of class name and hash.
     */
    public static class ProductAlwaysStayConfig {
        /**
         * A long, whereas ProductEntryConfig stores its id as a string.
         */
        @SerializedName("id")
        public long id;

        @SerializedName("entryType")
        public String type;

        // 入口 icon
        @SerializedName("cameraIconForWhiteBar")
        public CDNUrl[] cameraIconForWhite;

        /**
         * The JSON key has a Bar suffix that the field name omits, as for the white-bar icons.
         */
        @SerializedName("cameraIconForBlackBar")
        public CDNUrl[] cameraIconForBlack;
    }

    /**
     * Prints only entryConfig, activityConfig, magicFaceHotUpdate and photoMovieConfig; the other
     * fields are left out of the text.
     */
    @Override
    public String toString() {
        return "ProductConfigResponse{" +
                "entryConfig=" + entryConfig +
                ", activityConfig=" + activityConfig +
                ", magicFaceHotUpdate=" + magicFaceHotUpdate +
                ", photoMovieConfig=" + photoMovieConfig +
                '}';
    }

    /**
     * The icons are held as a List rather than an array, filled by the list adapter in
     * MagicFaceHotUpdate's type adapter.
     */
    public static class MagicFaceHotUpdate {
        @SerializedName("magicFace")
        public MagicEmoji.MagicFace mMagicFace;
        @SerializedName("hotUpdateIcon")
        public List<CDNUrl> mHotUpdateIcon;
        @SerializedName("zoomLimitTime")
        public int mZoomLimitTime;
        /**
         * Filled from the hotUpdateLevel key.
         */
        @SerializedName("hotUpdateLevel")
        public int mConfigRank;
        /**
         * The start and end times are longs read from hotUpdateStartTime and hotUpdateEndTime,
         * both 0 when absent.
         */
        @SerializedName("hotUpdateStartTime")
        public long mStartTime;
        @SerializedName("hotUpdateEndTime")
        public long mEndTime;

        @Override
        public String toString() {
            return "MagicFaceHotUpdate{" +
                    "mMagicFace=" + mMagicFace +
                    ", mHotUpdateIcon=" + mHotUpdateIcon +
                    ", mZoomLimitTime=" + mZoomLimitTime +
                    ", mConfigRank=" + mConfigRank +
                    ", mStartTime=" + mStartTime +
                    ", mEndTime=" + mEndTime +
                    '}';
        }
    }
}
