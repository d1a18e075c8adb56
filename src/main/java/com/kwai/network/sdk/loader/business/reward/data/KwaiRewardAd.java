/*
 * Contract for a loaded reward ad: readiness, showing on an Activity, price and bid controller.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import android.app.Activity;

import bidding.BidController;

public interface KwaiRewardAd {

    boolean isReady();

    void show(Activity activity);

    String getPrice();

    BidController getBidController();

}
