package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by ConfigResponse$TypeAdapter.
 */
public class ConfigResponse {
    @SerializedName("prefixes")
    public List<String> mUrlPrefixes;
    @SerializedName("default_resource_v2")
    public String mDefaultResource;
    @SerializedName("default_resource_v3")
    public String mDefaultResourceV3;
    @SerializedName("kwai_emoji_resource_addition")
    public String mKwaiEmojiResource;
    @SerializedName("amazing_comment_resource")
    public String mAmazingCommentResource;
    @SerializedName("vote_comment_resource")
    public String mVoteCommentResource;
    @SerializedName("model_matting_v1")
    public String mModelMatting;
    @SerializedName("voice_detect_mode_v1")
    public String mVoiceDetect;
    @SerializedName("voice_denoise_mode")
    public String mVoiceDenoiseMode;
    @SerializedName("commentEffectsConfig")
    public String mCommentEffectConfig;
    @SerializedName("commentLikeConf")
    public ResourceVersionConfig.LikeEffectConfig mLikeEffectConfig;
    @SerializedName("kwaiPreloadModels")
    public ResourceVersionConfig.MagicPreloadModel mMagicPreloadModel;

    /**
     * JSON model read and written by ConfigResponse$LikeEffectConfig$TypeAdapter.
     */
    public static class LikeEffectConfig {
        @SerializedName("material_url")
        public String mLikeResource;
        @SerializedName("begin_time")
        public long mEffectStartTime;
        @SerializedName("end_time")
        public long mEffectEndTime;
        @SerializedName("click_interval_time")
        public int mTimeGap;
    }

    /**
     * JSON model read and written by ConfigResponse$MagicPreloadModel$TypeAdapter.
     */
    public static class MagicPreloadModel {
        @SerializedName("config")
        public ResourceVersionConfig.PreloadNetworkConfig mMagicPreloadModelConfig;
    }

    /**
     * JSON model read and written by ConfigResponse$MagicPreloadModelConfig$TypeAdapter.
     */
    public static class MagicPreloadModelConfig {
        @SerializedName("wifi")
        public List<String> mWifi;
        @SerializedName("4G")
        public List<String> m4G;
        @SerializedName("2G")
        public List<String> mOther;
    }
}
