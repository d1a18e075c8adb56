/*
 * Contract for an interstitial ad: its id, view config, listener, ad info, expiry time, and ready
 * and showing states.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

public interface InterstitialAd extends AdBase {

    String getAdId();

    ConfigMessage getAdView();

    IKwaiInterstitialAdListener getListener();

    KNAdInfo getAdInfo();

    long getExpireTime();

    boolean isReady();

    boolean isShowing();
}
