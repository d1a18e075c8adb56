/*
 * Holds a configuration that Gson maps from JSON: feature resource strings, URL prefixes, a
 * like-effect setting and a preload model made of per-network-type string lists. The three
 * emptiness checks walk the nested preload chain and treat any missing link as empty. Cloning
 * gives the copy its own prefix list but shares every other reference field. Clearing the resource
 * version blanks only two of the strings.
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceVersionConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = -3467331090557395647L;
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


    @SerializedName("kwaiPreloadModels")
    public MagicPreloadModel mMagicPreloadModel;
    @SerializedName("prefixes")
    public List<String> mUrlPrefixes;

    @SerializedName("commentEffectsConfig")
    public String mCommentEffectConfig;

    @SerializedName("commentLikeConf")
    public LikeEffectConfig mLikeEffectConfig;

    @Override
    public ResourceVersionConfig clone() {
        ResourceVersionConfig config;
        try {
            config = (ResourceVersionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        // The clone gets its own list, so adding or removing prefixes on the clone leaves the
        // original's list unchanged; the String elements are still shared.
        config.mUrlPrefixes = mUrlPrefixes == null ? null : new ArrayList<>(mUrlPrefixes);
        return config;
    }

    public boolean is4GEmpty()
    {
        // The || chain stops at the first null link, so later fields are never read through a
        // null; for example, a present model whose config is null gives true.
        return mMagicPreloadModel == null || mMagicPreloadModel.mMagicPreloadModelConfig == null || mMagicPreloadModel.mMagicPreloadModelConfig.m4G == null || mMagicPreloadModel.mMagicPreloadModelConfig.m4G.isEmpty();
    }

    public boolean isWifiEmpty()
    {
        return mMagicPreloadModel == null || mMagicPreloadModel.mMagicPreloadModelConfig == null || mMagicPreloadModel.mMagicPreloadModelConfig.mWifi == null || mMagicPreloadModel.mMagicPreloadModelConfig.mWifi.isEmpty();
    }

    public boolean isOtherEmpty()
    {
        return mMagicPreloadModel == null || mMagicPreloadModel.mMagicPreloadModelConfig == null || mMagicPreloadModel.mMagicPreloadModelConfig.mOther == null || mMagicPreloadModel.mMagicPreloadModelConfig.mOther.isEmpty();
    }

    /**
     * Only mDefaultResource and mCommentEffectConfig are cleared; mDefaultResourceV3 and the other
     * resource strings keep their values.
     */
    public void resetResourceVersion() {
        mDefaultResource = null;
        mCommentEffectConfig = null;
    }

    public int getCdnCount(String url) {
        return 0;
    }

    public String getDownloadUrlSuffix(String url, int countIndex) {
        return null;
    }

    /**
     * Three lists, one per network type, named by JSON key; the "2G" key fills mOther, which
     * isOtherEmpty checks.
     */
    public static class PreloadNetworkConfig implements Serializable {
        @SerializedName("wifi")
        public List<String> mWifi;

        @SerializedName("4G")
        public List<String> m4G;

        @SerializedName("2G")
        public List<String> mOther;
    }

    public static class MagicPreloadModel implements Serializable {
        @SerializedName("config")
        public PreloadNetworkConfig mMagicPreloadModelConfig;
    }

    public static class LikeEffectConfig implements Serializable {
        @SerializedName("material_url")
        public String mLikeResource;
        @SerializedName("begin_time")
        public long mEffectStartTime;
        @SerializedName("end_time")
        public long mEffectEndTime;
        @SerializedName("click_interval_time")
        public int mTimeGap = 1;
    }
}
