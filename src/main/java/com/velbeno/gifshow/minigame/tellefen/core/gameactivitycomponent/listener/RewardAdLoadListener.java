/*
 * Relays the SDK's rewarded-ad load progress to AdComponent. Load start and the load result are
 * logged as load events tagged REWARD. The outcome goes to onRewardLoaded: the ad and a generated
 * id on success, or nulls and an error message on failure.
 */
package com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

import app.text.KotlinStrings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import aderror.AdError;

import zt.game.activityui.AdComponent;

public final class RewardAdLoadListener implements AdLoadListener<KwaiRewardAd> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "RewardAdLoadListener";
    private final AdComponent adComponent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RewardAdLoadListener(AdComponent adComponent) {
        this.adComponent = adComponent;
    }

    @Override
    public void onAdLoadFailed(String trackId, AdError adError) {
        // For code 5 and msg "no fill" this builds "onAdLoadFailed code = 5 msg = no fill", which
        // is reused for the console line, the load event and onRewardLoaded.
        String errorMessage = "onAdLoadFailed code = " + adError.getCode() + " msg = " + adError.getMsg();
        ZtGameLog.consoleLog(TAG, KotlinStrings.replace("onAdLoadFailed：" + errorMessage + "，trackId: " + trackId, "\n", "", false, 4));
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_RESULT", AdComponent.AdType.REWARD, "fail", errorMessage);
        // A null ad and a null id, together with the message, are how a failed load reaches the
        // component.
        this.adComponent.onRewardLoaded(null, null, errorMessage);
    }

    @Override
    public void onAdLoadStart(String trackId) {
        ZtGameLog.d(TAG, "onAdLoadStart：" + trackId);
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_START", AdComponent.AdType.REWARD, "", "");
    }

    @Override
    public void onAdLoadSuccess(String trackId, KwaiRewardAd kwaiRewardAd) {
        // The ad's price appears only in this debug line.
        ZtGameLog.d(TAG, "onAdLoadSuccess：" + ("onAdLoaded: " + kwaiRewardAd.getPrice()) + "，trackId: " + trackId);
        ZtGameLog.consoleLog(TAG, KotlinStrings.replace("onAdLoadSuccess trackId: " + trackId, "\n", "", false, 4));
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_RESULT", AdComponent.AdType.REWARD, "success", "");
        // The id is "reward_" followed by the current time in milliseconds, so loads finishing in
        // the same millisecond share an id.
        this.adComponent.onRewardLoaded(kwaiRewardAd, "reward_" + System.currentTimeMillis(), "");
    }
}
