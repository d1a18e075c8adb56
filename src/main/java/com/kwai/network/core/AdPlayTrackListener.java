/*
 * Sends ad playback tracking for player actions. onPrepared reads ACTION_TYPE from the action's
 * params and builds a request parameter map from the current play time and those params. It tells
 * the listener when the action type is 23, then fires a TrackRequest for each non-empty URL of the
 * first track entry whose action type matches. When no request goes out, it logs a failure event
 * instead. The other player callbacks are passed unchanged to PlayerEventCallbacks.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.full.IKwaiFullScreenAdListener;

import ad.sdk.PlayerEventCallbacks;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class AdPlayTrackListener implements PlayerWrapper {
    public final KNAdInfo adInfo;
    public final String trackId;
    public final IKwaiInterstitialAdListener listener;
    /**
     * Called once per onPrepared to stamp PLAY_TIME into the tracking parameters.
     */
    public final Function0<Long> playTimeSupplier;

    public AdPlayTrackListener(KNAdInfo adInfo, String trackId, IKwaiInterstitialAdListener listener, Function0<Long> playTimeInvoke) {
        this.adInfo = adInfo;
        this.trackId = trackId;
        this.listener = listener;
        this.playTimeSupplier = playTimeInvoke;
    }

    @Override
    public void onPrepared(TemplateParams action) {
        try {
            Map<String, String> map = action.params;
            // With no params map, null is passed to toIntOrZero.
            int actionType = AdUtil.toIntOrZero(map != null ? map.get("ACTION_TYPE") : null);
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            // PLAY_TIME goes in first, so a PLAY_TIME key in the action params overwrites it in
            // the putAll below.
            linkedHashMap.put("PLAY_TIME", String.valueOf(((Number) this.playTimeSupplier.invoke()).longValue()));
            Map<String, String> actionParams = action.params;
            if (actionParams != null) {
                linkedHashMap.putAll(actionParams);
            }
            // The completion callback fires before tracking, whether or not any tracking URL
            // exists.
            if (actionType == 23) {
                IKwaiFullScreenAdListener iKwaiFullScreenAdListener = this.listener;
                if (iKwaiFullScreenAdListener != null) {
                    iKwaiFullScreenAdListener.onAdPlayComplete();
                }
            }
            String str = this.trackId;
            KNAdInfo kNAdInfo = this.adInfo;
            Long creativeId = kNAdInfo != null ? Long.valueOf(kNAdInfo.creativeId) : null;
            KNAdInfo kNAdInfo2 = this.adInfo;
            Iterable adTrackInfo = kNAdInfo2 != null ? kNAdInfo2.adTrackInfo : null;
            // Stays false when adInfo is null, no entry matches the action type, or every URL of
            // the matching entry is empty.
            boolean tracked = false;
            if (adTrackInfo != null) {
                Iterator iterator = adTrackInfo.iterator();
                while (iterator.hasNext()) {
                    AdTrackInfo trackInfo = (AdTrackInfo) iterator.next();
                    if (actionType == trackInfo.actionType) {
                        Iterable adTrackUrl = trackInfo.adTrackUrl;
                        if (adTrackUrl != null) {
                            for (AdTrackInfo.AdTrackUrl trackUrl : (Iterable<AdTrackInfo.AdTrackUrl>) adTrackUrl) {
                                if (!TextUtils.isEmpty(trackUrl.url)) {
                                    tracked = true;
                                    TrackRequest urlTask = new TrackRequest(trackUrl.url);
                                    // All requests from one call share the same parameter map
                                    // instance.
                                    ExecutorFactory.execute(urlTask, linkedHashMap);
                                }
                            }
                        }
                        // only the first entry with a matching action type is reported
                        break;
                    }
                }
            }
            // Logs the track id, the creative id (null without adInfo) and the action type as msg,
            // so missing tracking setups can be spotted.
            if (!tracked) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("track_id", str);
                jSONObject.put("creative_id", creativeId);
                jSONObject.put("msg", String.valueOf(actionType));
                AllianceSdk.logger.logCustomEvent("alliance_ad_log_failed", jSONObject);
            }
        } catch (Throwable throwable) {
            // Rethrows unchanged, including checked exceptions such as a JSONException from put,
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * These callbacks have no custom handling and go straight to PlayerEventCallbacks.
     */
    @Override
    public void onProgress(int code) {
        PlayerEventCallbacks.onProgress(this, code);
    }

    @Override
    public void onError(PlayerError data) {
        PlayerEventCallbacks.onError(this, data);
    }

    @Override
    public void onCompletion(CompletionInfo payload) {
        PlayerEventCallbacks.onCompletion(this, payload);
    }

    @Override
    public void onInfo(PlayerInfo request) {
        PlayerEventCallbacks.onInfo(this, request);
    }

    @Override
    public void onBuffering(StringMapMessage result) {
        PlayerEventCallbacks.onBuffering(this, result);
    }

    @Override
    public void onEvent(String name, JSONObject params) {
        PlayerEventCallbacks.onEvent(this, name, params);
    }

    @Override
    public void onRetry(int status) {
        PlayerEventCallbacks.onRetry(this, status);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable escapes as is.
        throw (T) thrown;
    }
}
