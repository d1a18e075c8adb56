/*
 * Bundles an interstitial ad's load listener, held by AdConfig, with an optional event listener.
 * The constructor is private, so instances come only from the nested Builder.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import adbase.AdConfig;

import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiInterstitialAdConfig extends AdConfig<KwaiInterstitialAd> {

    /**
     * Null unless the Builder was given a listener before build.
     */
    public IKwaiInterstitialAdListener interstitialAdListener;

    public IKwaiInterstitialAdListener getInterstitialAdListener() {
        return interstitialAdListener;
    }

    private KwaiInterstitialAdConfig(AdLoadListener<KwaiInterstitialAd> adLoadListener) {
        super(adLoadListener);
    }

    /**
     * The load listener is fixed when the Builder is created. Each build makes a new config and
     * copies the event listener set at that moment, so later with-calls leave configs already
     * built unchanged.
     */
    public static class Builder {
        private final AdLoadListener<KwaiInterstitialAd> adLoadListener;

        public KwaiInterstitialAdConfig build() {
            KwaiInterstitialAdConfig config = new KwaiInterstitialAdConfig(adLoadListener);
            config.interstitialAdListener = interstitialAdListener;
            return config;
        }

        private IKwaiInterstitialAdListener interstitialAdListener;

        public Builder(AdLoadListener<KwaiInterstitialAd> adLoadListener) {
            this.adLoadListener = adLoadListener;
        }

        public Builder withKwaiInterstitialAdListener(IKwaiInterstitialAdListener value) {
            interstitialAdListener = value;
            return this;
        }
    }
}
