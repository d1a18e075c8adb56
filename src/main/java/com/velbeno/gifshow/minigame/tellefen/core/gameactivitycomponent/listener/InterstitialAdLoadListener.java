/*
 * Relays the SDK's interstitial load progress to AdComponent. Load start and the load result are
 * logged as load events tagged INTERSTITIAL. The outcome then reaches onInterstitialLoaded: on
 * success it gets the ad and a generated id, and on failure it gets nulls and an error message.
 */
package com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

import app.text.KotlinStrings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import aderror.AdError;

import zt.game.activityui.AdComponent;

public final class InterstitialAdLoadListener implements AdLoadListener<KwaiInterstitialAd> {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "InterstitialAdLoadListener";
    private final AdComponent adComponent;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InterstitialAdLoadListener(AdComponent adComponent) {
        this.adComponent = adComponent;
    }

    @Override
    public void onAdLoadFailed(String trackId, AdError adError) {
        // For code 5 and msg "no fill" this builds "onAdLoadFailed code = 5 msg = no fill". The
        // one string is used for the console line, the load event and the onInterstitialLoaded
        // call.
        String errorMessage = "onAdLoadFailed code = " + adError.getCode() + " msg = " + adError.getMsg();
        ZtGameLog.consoleLog(TAG, KotlinStrings.replace("onAdLoadFailed：" + errorMessage + "，trackId: " + trackId, "\n", "", false, 4));
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_RESULT", AdComponent.AdType.INTERSTITIAL, "fail", errorMessage);
        // A null ad and a null id, together with the message, are how a failed load reaches the
        // component.
        this.adComponent.onInterstitialLoaded(null, null, errorMessage);
    }

    @Override
    public void onAdLoadStart(String trackId) {
        ZtGameLog.d(TAG, "onAdLoadStart：" + trackId);
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_START", AdComponent.AdType.INTERSTITIAL, "", "");
    }

    @Override
    public void onAdLoadSuccess(String trackId, KwaiInterstitialAd kwaiInterstitialAd) {
        // The ad's price appears only in this debug line and is not passed on.
        ZtGameLog.d(TAG, "onAdLoadSuccess：" + ("onAdLoaded: " + kwaiInterstitialAd.getPrice()) + "，trackId: " + trackId);
        ZtGameLog.consoleLog(TAG, KotlinStrings.replace("onAdLoadSuccess trackId: " + trackId, "\n", "", false, 4));
        this.adComponent.logLoadEvent("PRIROBEX_AD_LOAD_RESULT", AdComponent.AdType.INTERSTITIAL, "success", "");
        // The id is "interstitial_" followed by the current time in milliseconds, so two loads
        // finishing in the same millisecond get the same id.
        this.adComponent.onInterstitialLoaded(kwaiInterstitialAd, "interstitial_" + System.currentTimeMillis(), "");
    }
}
