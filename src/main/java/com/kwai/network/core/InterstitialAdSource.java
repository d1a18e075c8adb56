package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

/**
 * What the SDK reads of a loaded interstitial ad: whether it can be shown, its ids, its ad info,
 * its render config and the app's listener.
 */
public interface InterstitialAdSource {
    boolean isReady();

    boolean isValid();

    long getCreativeId();

    String getAdId();

    KNAdInfo getAdInfo();

    ConfigMessage getConfig();

    IKwaiInterstitialAdListener getListener();
}
