/*
 * Handles two ad commands from the game: an availability check and a handle or show report. When
 * an engine is attached, it queries ad info for the game on the IO scheduler and hands the result
 * to a shared consumer on the main thread. The check command then needs a publisher id for the
 * game and an ad id for the position in AdIdCache, and starts a fresh query whenever either is
 * missing. The report command posts events to RelayPublishManager and, for shows, tracks Adjust
 * events with a persisted show counter.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;

import drm.ErrorLogger;
import aegon.chrome.base.LogStringBuilder;
import app.connection.EqualityUtils;
import gameapi.GameApiProvider;
import schedulers.AppSchedulers;
import tellefen.service.RelayPublishManager;
import adcache.AdIdCache;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public final class ZtGameAdBridge extends ZtGameBridgeInterceptor {
    /**
     * Latest ad-info query, kept so onEngineDestroy can dispose it; each loadAdInfo call replaces
     * it.
     */
    public Disposable adQuerySubscription;

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();

        // Stays null if no query ever started because the engine or game id was missing.
        if (adQuerySubscription != null) {
            adQuerySubscription.dispose();
        }
    }

    @Override
    public String[] registerCMDs() {
        return new String[]{
                "KwaiGame.Ad.Check",
                "KwaiGame.Ad.Report"
        };
    }

    public final void loadAdInfo() {
        if (mGameEngine == null) {
            return;
        }
        final String gameId = mGameEngine.getGameId();
        if (gameId == null) {
            return;
        }
        // The query runs on the IO scheduler, and its result goes to the shared AdInfoConsumer
        // instance on the main thread.
        adQuerySubscription = GameApiProvider.forGame(gameId).queryByGameId(gameId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.MAIN)
                .subscribe(ZtGameAdBridge$AdInfoConsumer.INSTANCE, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged; a later check that still finds ids missing
                        // starts another query.
                        Log.w("ZtGameAdBridges", "loadAdInfo failed", throwable);
                    }
                });
    }

    @Override
    public void initKwaiGameEngine(IGameEngine iGameEngine) {
        super.initKwaiGameEngine(iGameEngine);

        // The query starts as soon as an engine is attached rather than on the first check.
        loadAdInfo();
    }

    @Override
    public void postHandler(CMDRequest cmdRequest) {
        // A null request is dropped without a response.
        if (cmdRequest == null) {
            return;
        }
        String cmd = cmdRequest.getCmd();
        String param = cmdRequest.getParam();
        CmdHandlerCompleteListener cmdHandlerCompleteListener = cmdRequest.getCmdHandlerCompleteListener();
        if (EqualityUtils.objectsEqual(cmd, "KwaiGame.Ad.Check")) {
            try {
                JSONObject paramJSON = new JSONObject(param);
                // A missing positionId becomes an empty key for the lookup below, and unparsable
                // param JSON throws and is answered as params error.
                String positionId = paramJSON.optString("positionId");

                if (mGameEngine == null) {
                    cmdHandlerCompleteListener.onResponse(-1, "gameId is null", null, null);
                    return;
                }

                final String gameId = mGameEngine.getGameId();
                if (gameId == null) {
                    cmdHandlerCompleteListener.onResponse(-1, "gameId is null", null, null);
                    return;
                }

                // Both ids must already be cached: one is keyed by game id and one by position id.
                Integer publisherId = AdIdCache.getInstance().gamePublisherIds.get(gameId);
                Integer adId = AdIdCache.getInstance().positionAdIds.get(positionId);

                // Example: a cached publisher id with no ad id for the position gives the flags
                // false-true after the separator, and a new query starts so a later check can
                // succeed.
                if (publisherId == null || adId == null) {
                    loadAdInfo();
                    cmdHandlerCompleteListener.onResponse(-1, "ad error" + "\uff1a" + (publisherId == null) + "-" + (adId == null), null, null);
                } else {
                    cmdHandlerCompleteListener.onResponse(1, "", null, null);
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, LogStringBuilder.create("CMD_GAME_AD_CHECK ex "), "ZtGameAdBridges");
                cmdHandlerCompleteListener.onResponse(-1, "params error", null, null);
            }
        } else if (EqualityUtils.objectsEqual(cmd, "KwaiGame.Ad.Report")) {
            try {
                JSONObject paramJSON = new JSONObject(param);
                String adType = paramJSON.optString("adType");
                // Any reportType other than handle, including a missing one, counts as a show and
                // takes the priced branch.
                if (EqualityUtils.objectsEqual(paramJSON.optString("reportType"), "handle")) {
                    if (EqualityUtils.objectsEqual(adType, "reward")) {
                        // Handle reports send event code 11 for reward ads and 12 for every other
                        // ad type, with no price.
                        RelayPublishManager.getInstance().reportGameEvent(getGameEngine().getGameId(), 11, "", 0L);
                    } else {
                        RelayPublishManager.getInstance().reportGameEvent(getGameEngine().getGameId(), 12, "", 0L);
                    }
                } else {
                    String price = paramJSON.optString("price");
                    if (EqualityUtils.objectsEqual(adType, "reward")) {
                        // Show reports post code 13 or 14 the same way and carry the price string,
                        // which is empty if absent.
                        RelayPublishManager.getInstance().postGameEvent(getGameEngine().getGameId(), 13, "", 0L, price);
                    } else {
                        RelayPublishManager.getInstance().postGameEvent(getGameEngine().getGameId(), 14, "", 0L, price);
                    }

                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_AD_SHOW"));

                    SharedPreferences preferences = MiniGamePreferenceUtil.preferences;
                    // The show count lives in shared preferences and grows by one per show, and
                    // milestone events fire only when the new count is exactly 5, 10, 15 or 20.
                    // Example: a stored 4 becomes 5, fires the 5-show event and is saved as 5;
                    // from 21 on, only the plain show event fires.
                    int successCount = preferences.getInt("key_game_ad_success_count", 0);
                    successCount++;
                    if (successCount == 5) {
                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_AD_SHOW_5"));
                    } else if (successCount == 10) {
                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_AD_SHOW_10"));
                    } else if (successCount == 15) {
                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_AD_SHOW_15"));
                    } else if (successCount == 20) {
                        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_AD_SHOW_20"));
                    }
                    preferences.edit().putInt("key_game_ad_success_count", successCount).apply();
                }
            } catch (Exception e) {
                // Neither branch of the Report command calls the listener, on success or on
                // failure.
                ErrorLogger.logError(e, LogStringBuilder.create("reportAdRealTime ex "), "ZtGameAdBridges");
            }

        }
    }
}
