/*
 * Forwards the ad SDK's interstitial playback callbacks to the AdComponent given at construction;
 * this listener holds no state of its own. Each callback logs an event tagged INTERSTITIAL through
 * logAdEvent and writes a debug or error line. Show success and show failure both go through
 * onShowState. Close resets the component's play state, clears its interstitial-showing flag and
 * passes "Interstitial.onClose" to reportCallback.
 */
package com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import zt.game.activityui.AdComponent;

import aderror.AdError;

public final class InterstitialAdListener implements IKwaiInterstitialAdListener {
    /**
     * Companion has no fields or methods, so this instance carries nothing; the null argument only
     * picks its public constructor.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "InterstitialAdListener";
    private final AdComponent adComponent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InterstitialAdListener(AdComponent adComponent) {
        this.adComponent = adComponent;
    }

    @Override
    public void onAdClick() {
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_CLICK", 1, AdComponent.AdType.INTERSTITIAL, "", "", true);
        ZtGameLog.d(TAG, "onAdClick");
    }

    @Override
    public void onAdClose() {
        // The close event is logged before resetPlayState and setInterstitialShowing(false) run,
        // and reportCallback comes last, after the component's state has been cleared.
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_CLOSE", 1, AdComponent.AdType.INTERSTITIAL, "", "", true);
        this.adComponent.resetPlayState();
        this.adComponent.setInterstitialShowing(false);
        this.adComponent.reportCallback("Interstitial.onClose");
        ZtGameLog.d(TAG, "onAdClose");
    }

    @Override
    public void onAdPlayComplete() {
        this.adComponent.logAdEvent("PRIROBEX_AD_PLAY_DONE", 1, AdComponent.AdType.INTERSTITIAL, "", "", true);
        ZtGameLog.d(TAG, "onAdPlayComplete");
    }

    @Override
    public void onAdShow() {
        // Success is reported to onShowState first, then logged as the first-frame result
        // "success", then sent through reportAdRealTime under "result".
        this.adComponent.onShowState(true, "");
        AdComponent adComponent = this.adComponent;
        AdComponent.AdType adType = AdComponent.AdType.INTERSTITIAL;
        adComponent.logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, adType, "success", "", true);
        this.adComponent.reportAdRealTime("result", adType);
        ZtGameLog.d(TAG, "onInterstitialAdShow");
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        // The error becomes "code_msg": code 3 with msg "timeout" gives "3_timeout". The same text
        // goes to onShowState(false, ...) and as the log detail. The last logAdEvent flag here is
        // false, where the success path passes true, and no real-time report is sent.
        AdComponent adComponent = this.adComponent;
        int code = adError.getCode();
        String msg = adError.getMsg();
        adComponent.onShowState(false, code + "_" + msg);
        AdComponent adComponent2 = this.adComponent;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(adError.getCode());
        sb2.append('_');
        sb2.append(adError.getMsg());
        adComponent2.logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, AdComponent.AdType.INTERSTITIAL, "fail", sb2.toString(), false);
        ZtGameLog.e(TAG, "onAdShowFailed：" + adError.getCode() + '_' + adError.getMsg());
    }
}
