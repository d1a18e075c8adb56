/*
 * Contract for a loaded interstitial ad: readiness, showing on an Activity, price and bid
 * controller.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import android.app.Activity;

import bidding.BidController;

public interface KwaiInterstitialAd {

    boolean isReady();

    void show(Activity activity);

    String getPrice();

    BidController getBidController();

}
