/*
 * Interstitial ad request identified only by the scene id handed to AdRequest.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import adbase.AdRequest;

public class KwaiInterstitialAdRequest extends AdRequest {
    public KwaiInterstitialAdRequest(String sceneId) {
        super(sceneId);
    }
}
