/*
 * Presents a full-screen reward ad: it drives the player handle through pause, resume and release
 * with the page lifecycle, adds up how long the page has been resumed, and tells the ad's
 * full-screen listener about closing and failed shows. Timing uses resumeTime as a start mark,
 * where 0 means not counting, and playDuration as the running total. onShowFailed also reveals the
 * empty view and sends a custom report event.
 */
package com.kwai.network.core;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment;
import com.kwai.network.sdk.loader.common.full.IKwaiFullScreenAdListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardFullScreenPresenter extends BaseRewardPresenter {
    public AdPlayerHandle viewUtils;
    public long resumeTime;
    public long playDuration;

    public RewardFullScreenPresenter(KwaiRewardFragment view) {
        super(view);
    }

    @Override
    public void onShow() {
        this.resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        RewardPageLog.logger.logLifecycle(getAdId(), "onPause");
        AdPlayerHandle viewUtils = this.viewUtils;
        if (viewUtils != null) {
            viewUtils.pause();
        }
        if (this.resumeTime > 0L) {
            // For example, resumed at 1000 ms and paused at 4000 ms adds 3000 to playDuration;
            // resetting to 0 keeps a second onPause from counting it again.
            this.playDuration += SystemClock.elapsedRealtime() - this.resumeTime;
            this.resumeTime = 0L;
        }
    }

    @Override
    public void onResume() {
        RewardPageLog.logger.logLifecycle(getAdId(), "onResume");
        AdPlayerHandle viewUtils = this.viewUtils;
        if (viewUtils != null) {
            viewUtils.resume();
        }
        // The guard keeps an onResume right after onShow from moving the start mark forward.
        if (this.resumeTime <= 0L) {
            this.resumeTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onDestroy() {
        RewardPageLog.logger.logLifecycle(getAdId(), "onDestroy");
        AdPlayerHandle viewUtils = this.viewUtils;
        if (viewUtils != null) {
            viewUtils.release();
        }
        // The player is released before the listener hears onAdClose, and the base class cleans up
        // last.
        RewardAdInfo adInfo = (RewardAdInfo) this.adInfo;
        if (adInfo != null) {
            IKwaiFullScreenAdListener rewardListener = adInfo.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onAdClose();
            }
        }
        super.onDestroy();
    }

    @Override
    public String getAdId() {
        RewardAdInfo adInfo = (RewardAdInfo) this.adInfo;
        return adInfo != null ? adInfo.getAdId() : null;
    }

    @Override
    public void onShowFailed(int code, String message) {
        try {
            RewardView rewardView = this.rewardView;
            if (rewardView != null) {
                // The cast requires rewardView to be a KwaiRewardFragment.
                FrameLayout frameLayout = ((KwaiRewardFragment) rewardView).rewardEmptyView;
                frameLayout.setVisibility(View.VISIBLE);
            }
            PageLogger logger = RewardPageLog.logger;
            RewardAdInfo adInfo3 = (RewardAdInfo) this.adInfo;
            logger.logShowFailed((adInfo3 != null) ? adInfo3.getAdId() : null, message);
            RewardAdInfo adInfo2 = (RewardAdInfo) this.adInfo;
            Long timestamp;
            if (adInfo2 != null) {
                timestamp = adInfo2.getTimestamp();
            } else {
                timestamp = null;
            }
            RewardAdInfo adInfo4 = (RewardAdInfo) this.adInfo;
            String adId2;
            if (adInfo4 != null) {
                adId2 = adInfo4.getAdId();
            } else {
                adId2 = null;
            }
            // The event sets success to 0 and leaves out track_id or creative_id when the ad info
            // or its value is missing; creative_id carries the getTimestamp value.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("success", 0);
            jsonObject.put("msg", message);
            if (adId2 != null) {
                jsonObject.put("track_id", adId2);
            }
            if (timestamp != null) {
                jsonObject.put("creative_id", timestamp.longValue());
            }
            AllianceSdk.reporter.logCustomEvent("alliance_page_show_finish", jsonObject);
            RewardAdInfo adInfo5 = (RewardAdInfo) this.adInfo;
            if (adInfo5 != null) {
                IKwaiFullScreenAdListener rewardListener = adInfo5.getRewardListener();
                if (rewardListener != null) {
                    // The listener is told only after the report event is logged.
                    rewardListener.onAdShowFailed(AdErrorFactory.create(code, message));
                }
            }
        } catch (JSONException e) {
            // JSONObject.put declares JSONException, which this override cannot throw, so it is
            // rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
