/*
 * Forwards the ad SDK's rewarded-video playback callbacks to the AdComponent given at
 * construction; this listener keeps no state besides that reference. Each callback logs an event
 * tagged REWARD and writes a debug or error line. Show success and show failure go through
 * onShowState. Close clears the play state and the reward-showing flag. Both close and reward
 * earned pass a RewardVideoAD callback name to reportCallback.
 */
package com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import aderror.AdError;

import zt.game.activityui.AdComponent;

public final class RewardAdListener implements IKwaiRewardAdListener {
    /**
     * Companion has no fields or methods, so this instance carries nothing; the null argument only
     * picks its public constructor.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "RewardAdListener";
    private final AdComponent adComponent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RewardAdListener(AdComponent adComponent) {
        this.adComponent = adComponent;
    }

    @Override
    public void onAdClick() {
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_CLICK", 1, AdComponent.AdType.REWARD, "", "", true);
        ZtGameLog.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        // The close event is logged before resetPlayState and setRewardShowing(false) run, and
        // "RewardVideoAD.onClose" is reported last, after that state is cleared.
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_CLOSE", 1, AdComponent.AdType.REWARD, "", "", true);
        this.adComponent.resetPlayState();
        this.adComponent.setRewardShowing(false);
        this.adComponent.reportCallback("RewardVideoAD.onClose");
        ZtGameLog.d(TAG, "onAdClose");
    }

    @Override
    public void onAdPlayComplete() {
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_DONE", 1, AdComponent.AdType.REWARD, "", "", true);
        ZtGameLog.d(TAG, "onAdPlayComplete");
    }

    @Override
    public void onAdShow() {
        // Success is reported to onShowState first, then logged as the first-frame result
        // "success", then sent through reportAdRealTime under "result".
        this.adComponent.onShowState(true, "");
        AdComponent adComponent = this.adComponent;
        AdComponent.AdType adType = AdComponent.AdType.REWARD;
        adComponent.logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, adType, "success", "", true);
        this.adComponent.reportAdRealTime("result", adType);
        ZtGameLog.d(TAG, "onRewardShow");
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        // The error becomes "code_msg": code 3 with msg "timeout" gives "3_timeout". It feeds both
        // onShowState(false, ...) and the log detail. The last logAdEvent flag here is false,
        // unlike the true used on success, and no real-time report is sent.
        AdComponent adComponent = this.adComponent;
        int code = adError.getCode();
        String msg = adError.getMsg();
        adComponent.onShowState(false, code + "_" + msg);
        AdComponent adComponent2 = this.adComponent;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(adError.getCode());
        sb2.append('_');
        sb2.append(adError.getMsg());
        adComponent2.logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, AdComponent.AdType.REWARD, "fail", sb2.toString(), false);
        ZtGameLog.e(TAG, "onAdShowFailed：" + adError.getCode() + '_' + adError.getMsg());
    }

    @Override
    public void onRewardEarned() {
        // Unlike the other callbacks, this one reports through reportCallback before it logs the
        // event.
        this.adComponent.reportCallback("RewardVideoAD.onReward");
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_REWARD", 1, AdComponent.AdType.REWARD, "", "", true);
        ZtGameLog.d(TAG, "onRewardEarned");
    }
}
