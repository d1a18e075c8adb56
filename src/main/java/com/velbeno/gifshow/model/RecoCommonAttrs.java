package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON model read and written by RecoCommonAttrs$TypeAdapter.
 */
public class RecoCommonAttrs {
    @SerializedName("prefetchPosFromBottom")
    public int feedPrefetchFromBottomPos;
    @SerializedName("device_login_signal")
    public RecoCommonAttrs.PersonalizedLoginConfig mPersonalizedLoginConfig;
    @SerializedName("ad_mix_rank_config")
    public RecoCommonAttrs.AdMixRankConfig mAdMixRankConfig;

    /** The device's login signal for personalized login; read only as a whole here. */
    public static class PersonalizedLoginConfig {
    }

    /** How ads are mixed into the ranked feed; read only as a whole here. */
    public static class AdMixRankConfig {
    }
}
