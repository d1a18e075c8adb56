/*
 * Bundles a reward ad's load listener, held by AdConfig, with an optional reward event listener.
 * Instances come only from the nested Builder, because the constructor is private.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import adbase.AdConfig;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiRewardAdConfig extends AdConfig<KwaiRewardAd> {

    /**
     * Null unless the Builder was given a listener before build.
     */
    public IKwaiRewardAdListener rewardAdListener;

    public IKwaiRewardAdListener getRewardAdListener() {
        return rewardAdListener;
    }

    private KwaiRewardAdConfig(AdLoadListener<KwaiRewardAd> adLoadListener) {
        super(adLoadListener);
    }

    /**
     * The load listener is fixed at Builder creation. Each build makes a new config with the
     * listener set at that moment.
     */
    public static class Builder {
        private final AdLoadListener<KwaiRewardAd> adLoadListener;

        public KwaiRewardAdConfig build() {
            KwaiRewardAdConfig config = new KwaiRewardAdConfig(adLoadListener);
            config.rewardAdListener = rewardAdListener;
            return config;
        }

        private IKwaiRewardAdListener rewardAdListener;

        public Builder(AdLoadListener<KwaiRewardAd> adLoadListener) {
            this.adLoadListener = adLoadListener;
        }

        public Builder withKwaiRewardAdListener(IKwaiRewardAdListener value) {
            rewardAdListener = value;
            return this;
        }
    }
}
