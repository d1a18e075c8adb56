/*
 * Receives action and player events for a reward ad. A conversion event notifies the reward
 * listener of a click, opens the landing page from the action's url or deeplink, and logs a custom
 * event with the track id, creative id, url and deeplink when that call returns non-null. Player
 * callbacks are forwarded to PlayerEventCallbacks with this listener as the source.
 */
package com.kwai.network.core;

import android.content.Context;

import checks.NullChecks;

import ad.sdk.PlayerEventCallbacks;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.full.IKwaiFullScreenAdListener;

import org.json.JSONObject;

public final class RewardAdActionListener implements ActionListener {
    public final Context context;
    public final String trackId;
    public final Long creativeId;
    /**
     * May be null; the click notification is then skipped, but the landing page is still opened.
     */
    public final IKwaiRewardAdListener listener;

    public RewardAdActionListener(
            Context context, String trackId, Long creativeId, IKwaiRewardAdListener listener) {
        this.context = context;
        this.trackId = trackId;
        this.creativeId = creativeId;
        this.listener = listener;
    }

    @Override
    public void onConversionEvent(ConversionAction action) {
        try {
            // A null action fails here, before any logging or listener call, and the catch below
            // rethrows that exception.
            NullChecks.checkNotNull(action, "action");
            TrackLogger.instance.logInfo(this.trackId,
                    "onConversionEvent " + action.url + ' ' + action.deeplink);
            IKwaiRewardAdListener rewardListener;
            rewardListener = this.listener;
            // onAdClick is reached through IKwaiFullScreenAdListener, so the listener object must
            // be of that type.
            if (rewardListener != null) {
                ((IKwaiFullScreenAdListener) rewardListener).onAdClick();
            }
            // A non-null result from openLandPage triggers the alliance_open_land_page_failed
            // event; a null result skips logging.
            if (GameConfigManager.openLandPage(this.context, action.url, action.deeplink) != null) {
                String id = this.trackId;
                Long creative = this.creativeId;
                String url = action.url;
                String deeplink = action.deeplink;
                JSONObject json = new JSONObject();
                // track_id, creative_id, url and deeplink are added only when non-null, so absent
                // values are left out of the JSON.
                if (id != null) {
                    json.put("track_id", id);
                }
                if (creative != null) {
                    creative.longValue();
                    json.put("creative_id", creative.longValue());
                }
                json.put("msg", id);
                if (url != null) {
                    json.put("url", url);
                }
                if (deeplink != null) {
                    json.put("deeplink", deeplink);
                }
                AllianceSdk.logger.logCustomEvent("alliance_open_land_page_failed", json);
            }
        } catch (Throwable thrown) {
            // Throwables, including the checked JSONException that put can throw, propagate
            // unchanged instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // ActionListener
    public void onProgress(int i) {
        PlayerEventCallbacks.onProgress(this, i);
    }

    @Override // ActionListener
    public void onInfo(PlayerInfo info) {
        PlayerEventCallbacks.onInfo(this, info);
    }

    @Override // ActionListener
    public void onError(PlayerError error) {
        PlayerEventCallbacks.onError(this, error);
    }

    @Override // ActionListener
    public void onBuffering(StringMapMessage buffering) {
        PlayerEventCallbacks.onBuffering(this, buffering);
    }

    @Override // ActionListener
    public void onPrepared(TemplateParams prepared) {
        PlayerEventCallbacks.onPrepared(this, prepared);
    }

    @Override // ActionListener
    public void onEvent(String str, JSONObject jsonObject) {
        PlayerEventCallbacks.onEvent(this, str, jsonObject);
    }

    @Override // ActionListener
    public void onRetry(int i) {
        PlayerEventCallbacks.onRetry(this, i);
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
