package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.model.Action;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.ShootActivityConfig;
import com.velbeno.gifshow.model.dialog.DialogModel;
import com.velbeno.gifshow.model.eoy.data.EoyDataResponse;
import ed.c_2;
import app.response.GuideBubbleConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 产品化运营配置响应
 */
public class ProductActivityConfig {

    /**
     * Each field is bound to the JSON key in its annotation, not to the field name; the
     * hand-written adapters repeat these keys, so a renamed key must change in both places.
     */
    @c_2("cameraBubbleGuide")
    public GuideBubbleConfig cameraGuideBubble;

    @c_2("cameraIconActivity")
    public ProductEntryConfig entryConfig;

    @c_2("residentCameraIcon")
    public ProductAlwaysStayConfig alwaysStayConfig;

    @c_2("shootActivityWidget")
    public ShootActivityConfig activityConfig;

    // 照片电影，提取配置
    @c_2("photoMovie")
    public PhotoMovieConfig photoMovieConfig;

    @c_2("enableUploadHD")
    public boolean enableUploadHD;

    @c_2("shootPageAlert")
    public DialogModel dialogModel;

    @c_2("magicEntrance")
    public MagicFaceHotUpdate magicFaceHotUpdate;

    /**
     * Defaults to -1 and the adapter passes the current value as the fallback when reading, so -1
     * survives whenever the key is absent and can stand for "not sent by the server".
     */
    @c_2("fewDayPhotoCount")
    public int fewDayPhotoCount = -1;
    /**
     * Same -1 default as fewDayPhotoCount, kept when the key is missing.
     */
    @c_2("fewDayImportPhotoCount")
    public int fewDayImportPhotoCount = -1;
    @c_2("galleryUnitTimeMs")
    public int galleryUnitTimeMs;

    @c_2("shootChainBubbleGuide")
    public ShootChainBubbleGuide shootChainBubbleGuide;

    /**
     * Kept as a raw Gson tree rather than a typed model, so any JSON shape under "extInfo" is
     * accepted.
     */
    @c_2("extInfo")
    public com.google.gson.i_2 extInfo;

    @c_2("eoy2023")
    public EoyDataResponse eoyDataResponse;

    public static class PhotoMovieConfig {
        @c_2("bucketSupport")
        public boolean mBucketSupport;
        @c_2("maxImageCount")
        public int mMaxImageCount;

        @Override
        public String toString() {
            return "PhotoMovieConfig{" +
                    "bucketSupport=" + mBucketSupport +
                    ", maxImageCount=" + mMaxImageCount +
                    '}';
        }
    }

    public static class ProductEntryConfig {
        @c_2("id")
        public String id;

        @c_2("noahResourceId")
        public String noahResourceId;

        /**
         * The JSON key is "entryType", while the Java field is named type.
         */
        @c_2("entryType")
        public String type;

        @c_2("animationType")
        public long animationType;
        @c_2("triggerType")
        public int triggerType;
        @c_2("videoProgress")
        public double videoProgress;

        // 动画重复次数
        @c_2("animationCount")
        public long animationCount;
        // 显示时长
        @c_2("showPeriodTime")
        public long showPeriodTime;
        @c_2("zoomLimitTime")
        public long zoomLimitTime;

        // 入口 icon
        @c_2("cameraIcon")
        public CDNUrl[] cameraIcon;

        @c_2("bubblePic")
        public CDNUrl[] bubblePic;

        @c_2("iconAction")
        public Action iconAction;

        /**
         * The JSON key carries a leading underscore; the adapter matches "_iconStyle" exactly.
         */
        @c_2("_iconStyle")
        public int iconStyle;

        @c_2("bubbleAction")
        public Action bubbleAction;

        /**
         * Unlike the top-level extInfo, this one is read as a plain string.
         */
        @c_2("extInfo")
        public String extInfo;

        /**
         * Logs only part of the fields: noahResourceId, triggerType, videoProgress, animationCount
         * and iconStyle are left out.
         */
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

    public static class ImportBubbleGuide {
        @c_2("guideDesc")
        public String guideDesc;

        /**
         * Defaults to 12; parsing passes this value as the fallback, so a guide without
         * "showPeriodTime" keeps 12, not 0.
         */
        @c_2("showPeriodTime")
        public long showPeriodTime = 12;

        @c_2("pendantImage")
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

    public static class ShootChainBubbleGuide {
        @c_2("camera")
        public ImportBubbleGuide mCameraImportBubbleGuide;

        @c_2("edit")
        public ImportBubbleGuide mEditImportBubbleGuide;

        @c_2("id")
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

    public static class ProductAlwaysStayConfig {
        @c_2("id")
        public long id;

        @c_2("entryType")
        public String type;

        // 入口 icon
        @c_2("cameraIconForWhiteBar")
        public CDNUrl[] cameraIconForWhite;

        @c_2("cameraIconForBlackBar")
        public CDNUrl[] cameraIconForBlack;
    }

    /**
     * Covers only four of the nested configs; the other fields do not show up in logs.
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

    public static class MagicFaceHotUpdate {
        @c_2("magicFace")
        public MagicEmoji.MagicFace mMagicFace;
        @c_2("hotUpdateIcon")
        public List<CDNUrl> mHotUpdateIcon;
        @c_2("zoomLimitTime")
        public int mZoomLimitTime;
        /**
         * The JSON key is "hotUpdateLevel", but the field is named mConfigRank.
         */
        @c_2("hotUpdateLevel")
        public int mConfigRank;
        @c_2("hotUpdateStartTime")
        public long mStartTime;
        @c_2("hotUpdateEndTime")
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
