package com.kwai.network.sdk.loader.business.interstitial.interf;

import com.kwai.network.sdk.loader.common.full.IKwaiFullScreenAdListener;

/**
 * Full-screen ad listener of an interstitial ad.
 */
public interface IKwaiInterstitialAdListener extends IKwaiFullScreenAdListener {
}
