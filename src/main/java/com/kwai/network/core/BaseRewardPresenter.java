package com.kwai.network.core;

/**
 * The presenter of a reward ad page: the page hands it its lifecycle, and it keeps the page and
 * the info of the ad shown on it.
 */
public abstract class BaseRewardPresenter {
    public RewardView rewardView;
    public BaseAdInfo adInfo;

    public BaseRewardPresenter(RewardView rewardView) {
        this.rewardView = rewardView;
    }

    public abstract void onShow();

    public abstract void onPause();

    public abstract void onResume();

    /** Lets go of the page and the ad. */
    public void onDestroy() {
        this.rewardView = null;
        this.adInfo = null;
    }

    public abstract String getAdId();

    public abstract void onShowFailed(int code, String message);
}
