package com.velbeno.gifshow.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Resource version config. It is Serializable, so the serialVersionUID must stay the same for
 * previously stored instances to read back.
 */
public class ResourceVersionConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = -3467331090557395647L;
    @ed.c_2("default_resource_v2")
    public String mDefaultResource;
    @ed.c_2("default_resource_v3")
    public String mDefaultResourceV3;
    @ed.c_2("kwai_emoji_resource_addition")
    public String mKwaiEmojiResource;
    @ed.c_2("amazing_comment_resource")
    public String mAmazingCommentResource;
    @ed.c_2("vote_comment_resource")
    public String mVoteCommentResource;
    @ed.c_2("model_matting_v1")
    public String mModelMatting;
    @ed.c_2("voice_detect_mode_v1")
    public String mVoiceDetect;
    @ed.c_2("voice_denoise_mode")
    public String mVoiceDenoiseMode;


    @ed.c_2("kwaiPreloadModels")
    public MagicPreloadModel mMagicPreloadModel;
    @ed.c_2("prefixes")
    public List<String> mUrlPrefixes;

    @ed.c_2("commentEffectsConfig")
    public String mCommentEffectConfig;

    @ed.c_2("commentLikeConf")
    public LikeEffectConfig mLikeEffectConfig;

    @Override
    public ResourceVersionConfig clone() {
        ResourceVersionConfig config;
        try {
            config = (ResourceVersionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch cannot be reached in practice because the class implements Cloneable.
            // Callers still receive null if it is ever taken.
            return null;
        }
        config.mUrlPrefixes = mUrlPrefixes == null ? null : new ArrayList<>(mUrlPrefixes);
        return config;
    }

    public boolean is4GEmpty()
    {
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
     * Clears only the default resource and the comment effect config. The other resource versions
     * are kept.
     */
    public void resetResourceVersion() {
        mDefaultResource = null;
        mCommentEffectConfig = null;
    }

    public int getCdnCount(String url) {
        // This always reports zero CDNs.
        return 0;
    }

    public String getDownloadUrlSuffix(String url, int countIndex) {
        // This always returns null for any url and index.
        return null;
    }

    public static class PreloadNetworkConfig {
        @ed.c_2("wifi")
        public List<String> mWifi;

        /**
         * The key "2G", below, fills mOther. Networks are grouped as wifi, 4G and other.
         */
        @ed.c_2("4G")
        public List<String> m4G;

        @ed.c_2("2G")
        public List<String> mOther;
    }

    public static class MagicPreloadModel {
        @ed.c_2("config")
        public PreloadNetworkConfig mMagicPreloadModelConfig;
    }

    public static class LikeEffectConfig {
        @ed.c_2("material_url")
        public String mLikeResource;
        @ed.c_2("begin_time")
        public long mEffectStartTime;
        @ed.c_2("end_time")
        public long mEffectEndTime;
        @ed.c_2("click_interval_time")
        public int mTimeGap = 1;
    }
}
