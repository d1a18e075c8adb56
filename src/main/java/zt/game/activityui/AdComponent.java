/*
 * Serves the game's "RewardVideoAD" and "Interstitial.show" commands by showing a reward-video or
 * an interstitial ad from the ad SDK. Both kinds are preloaded when the component is created. A
 * game request first asks the main process over IPC whether play is allowed, then shows a ready
 * ad, waits on a load already running, or starts a load marked to play on arrival. Load results
 * come back through onRewardLoaded and onInterstitialLoaded, which store the ad or retry. A single
 * pendingCallback and the idle flag let only one play request be in flight, and action logs go to
 * the main process as JSON.
 */
package zt.game.activityui;

import androidx.fragment.app.FragmentActivity;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.velbeno.gifshow.fragment.NewProgressFragment;
import com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener.InterstitialAdListener;
import com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener.InterstitialAdLoadListener;
import com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener.RewardAdListener;
import com.velbeno.gifshow.minigame.tellefen.core.gameactivitycomponent.listener.RewardAdLoadListener;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.AdLoader;
import drm.ErrorLogger;

/**
 * Each ad type keeps its own parallel set of fields: ad, loader, id string, play-pending flag,
 * retry count, loading flag and showing flag.
 */
public class AdComponent extends BaseZtGameActivityComponent {

    /**
     * The last successfully loaded ad of each type; every new load sets it to null first, so a
     * non-null value means the latest load succeeded.
     */
    public KwaiRewardAd rewardAd;
    public KwaiInterstitialAd interstitialAd;

    // 激励视频加载器
    public AdLoader<KwaiRewardAdRequest> rewardAdLoader;
    // 插屏广告加载器
    public AdLoader<KwaiInterstitialAdRequest> interstitialAdLoader;
    /**
     * Listener of the play request now in flight; while it is non-null, requestAdPlay refuses new
     * requests until resetPlayState clears it or 30 seconds pass since requestTime.
     */
    public CmdHandlerCompleteListener pendingCallback;
    /**
     * Time in milliseconds when the in-flight request was accepted; it starts at 0, so the first
     * request always passes the 30-second check.
     */
    public long requestTime;

    /**
     * Id string stored with each loaded ad; it is cleared on each new load and sent in logs only
     * when logAdEvent is asked for ad info.
     */
    public String rewardLlsid = "";
    public String interstitialLlsid = "";

    /**
     * requestAdPlay accepts a request only while this is true and pendingCallback is null.
     */
    public boolean idle = true;

    public NewProgressFragment progressFragment;

    /**
     * Set when the ad should be shown as soon as the running load finishes; the load callbacks
     * read it to choose between showing the ad and failing the waiting request.
     */
    public boolean rewardPlayPending;
    public boolean interstitialPlayPending;

    /**
     * Counts consecutive failed loads; a successful load or an approved play request resets it to
     * 0, and it caps automatic reloads at three.
     */
    public int rewardLoadRetries;
    public int interstitialLoadRetries;

    /**
     * True from the start of a load until its callback arrives, so a play request can wait for
     * that load instead of starting a second one.
     */
    public boolean rewardLoading;
    public boolean interstitialLoading;

    /**
     * Cleared when an ad of that type closes.
     */
    public boolean rewardShowing;
    public boolean interstitialShowing;

    public void setRewardShowing(boolean showing) {
        rewardShowing = showing;
    }

    public void setInterstitialShowing(boolean showing) {
        interstitialShowing = showing;
    }

    /**
     * Hides the loading dialog shown by requestAdPlay; does nothing if the dialog was never
     * created.
     */
    public final void dismissProgress() {
        if (progressFragment != null) {
            progressFragment.dismiss();
        }
    }

    public enum AdType {
        REWARD, INTERSTITIAL;
    }

    /**
     * Frees the single play slot so the next requestAdPlay is accepted; the loading dialog is left
     * as it is.
     */
    public void resetPlayState() {
        idle = true;
        pendingCallback = null;
    }

    /**
     * Starts both preloads without playing, then builds the loading dialog, which the back action
     * can dismiss but a touch outside cannot.
     */
    @Override
    public void onCreate() {
        // 加载广告
        loadRewardAd(false);
        loadInterstitialAd(false);

        progressFragment = new NewProgressFragment();
        progressFragment.setCancelable(true);
        progressFragment.setCancelOnTouchOutside(false);
    }

    @Override
    public void onDestroy() {
        // Releases both loaders; nulling them makes a later load skip its release step.
        super.onDestroy();

        if (rewardAdLoader != null) {
            rewardAdLoader.release();
            rewardAdLoader = null;
        }

        if (interstitialAdLoader != null) {
            interstitialAdLoader.release();
            interstitialAdLoader = null;
        }
    }

    @Override
    public String[] registerGameProcessImplCommands() {
        // receiveGameCommand switches on the same two strings.
        return new String[]{"RewardVideoAD", "Interstitial.show"};
    }

    /**
     * Sends data to the game with an empty JSON object as payload and the current time in
     * milliseconds as the third argument; skipped when there is no host.
     */
    public void reportCallback(String data) {
        if (mHost != null) {
            mHost.sendMessageToGame(data, "{}", String.valueOf(System.currentTimeMillis()), false);
        }
    }

    /**
     * Starts a fresh interstitial load; isNeedPlay says whether onInterstitialLoaded should show
     * the ad as soon as it arrives.
     */
    public void loadInterstitialAd(boolean isNeedPlay) {
        ZtGameLog.d("ZtGameAdComponent", "loadInterstitialAd，isNeedPlay：" + isNeedPlay);

        interstitialLoading = true;
        interstitialPlayPending = isNeedPlay;
        // The old ad and id are dropped before the request, so an earlier ad is neither shown nor
        // logged for this load.
        interstitialAd = null;
        interstitialLlsid = "";
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // The previous loader is released before a new one replaces it.
            if (interstitialAdLoader != null) {
                interstitialAdLoader.release();
            }
            this.interstitialAdLoader = kwaiAdLoaderManager.buildInterstitialAdLoader(
                    new KwaiInterstitialAdConfig.Builder(new InterstitialAdLoadListener(this))
                            .withKwaiInterstitialAdListener(new InterstitialAdListener(this))
                            .build());

            interstitialAdLoader.loadAd(new KwaiInterstitialAdRequest("YOUR_INTERSTITIAL_AD_UNIT_ID"));

        }
    }

    // 拉取广告
    public void loadRewardAd(boolean isNeedPlay) {
        // Same steps as loadInterstitialAd, using the reward fields and listeners.
        ZtGameLog.d("ZtGameAdComponent", "loadRewardAd，isNeedPlay：" + isNeedPlay);

        rewardLoading = true;
        rewardPlayPending = isNeedPlay;
        rewardAd = null;
        rewardLlsid = "";
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // 创建激励视频拉取 loader
            if (rewardAdLoader != null) {
                rewardAdLoader.release();
            }
            this.rewardAdLoader = kwaiAdLoaderManager.buildRewardAdLoader(
                    new KwaiRewardAdConfig.Builder(new RewardAdLoadListener(this))
                            .withKwaiRewardAdListener(new RewardAdListener(this))
                            .build());

            this.rewardAdLoader.loadAd(new KwaiRewardAdRequest("YOUR_REWARD_AD_UNIT_ID"));
        }
    }

    // 展示广告
    public void showInterstitialAd(KwaiInterstitialAd ad, String msg) {
        // Shows only a ready ad. Otherwise it logs a failed first-frame play and, if a request is
        // waiting, answers it with -1 and msg and frees the play slot.
        if (ad != null && ad.isReady()) {
            ad.show(mGameActivity);
        } else {
            logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, AdComponent.AdType.INTERSTITIAL,
                    "fail", msg, false);
            if (pendingCallback != null) {
                pendingCallback.onResponse(-1, msg, null, msg);
                resetPlayState();
            }
        }
    }

    /**
     * Reward counterpart of showInterstitialAd.
     */
    public void showRewardAd(KwaiRewardAd ad, String msg) {
        if (ad != null && ad.isReady()) {
            ad.show(mGameActivity);
        } else {
            logAdEvent("PRIROBEX_AD_FIRST_FRAME_PLAY_RESULT", 1, AdComponent.AdType.REWARD,
                    "fail", msg, false);

            if (pendingCallback != null) {
                pendingCallback.onResponse(-1, msg, null, msg);
                resetPlayState();
            }
        }
    }

    /**
     * Answers the waiting request with 1 and "ok" on success or -1 and msg on failure, then hides
     * the dialog; with no request waiting it does nothing.
     */
    public void onShowState(boolean result, String msg) {
        if (pendingCallback != null) {

            if (result) {
                pendingCallback.onResponse(1, "ok", null, null);
            } else {
                pendingCallback.onResponse(-1, msg, null, msg);
            }

            dismissProgress();
        }
    }

    /**
     * Sends a report to the main process over IPC with the report type, "reward" or
     * "interstitial", and the loaded ad's price when there is one.
     */
    public void reportAdRealTime(String reportType, AdComponent.AdType adType) {
        try {
            String price = "";
            String adTypeStr = "interstitial";
            if (adType == AdComponent.AdType.REWARD) {
                adTypeStr = "reward";
                if (rewardAd != null) {
                    price = rewardAd.getPrice();
                }
            } else {
                if (interstitialAd != null) {
                    price = interstitialAd.getPrice();
                }
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reportType", reportType);
            jsonObject.put("adType", adTypeStr);
            // Price is left out when it is empty, which includes the case where no ad of that type
            // is loaded.
            if (!com.velbeno.utility.TextUtils.isEmpty(price)) {
                jsonObject.put("price", price);
            }

            sendMessageToMainProcessByIPC("KwaiGame.Ad.Report",
                    jsonObject.toString(), null);
        } catch (Exception e) {
            // Any error while building the JSON is logged and swallowed, so reporting cannot break
            // the play flow.
            ErrorLogger.logError("reportAdRealTime error:", e, "ZtGameAdComponent");
        }
    }

    /**
     * Accepts a play request only when no other is in flight, asks the main process to check it
     * with the game's data, and then plays, waits or loads depending on the cached ad and load
     * state.
     */
    public final void requestAdPlay(final AdComponent.AdType adType, String data,
                                    final CmdHandlerCompleteListener listener) {
        logAdEvent("PRIROBEX_AD_PLAY_REQUEST", 1, adType, "", "", false);
        // a play request older than 30 seconds no longer blocks new ones
        if ((System.currentTimeMillis() - requestTime) > 30000) {
            resetPlayState();
        }

        // Suppose a request accepted at t=0 ms is never answered. A second request at t=20000 is
        // refused with "ad is playing", while one at t=31000 passes because the check above reset
        // the state.
        if (idle && pendingCallback == null) {
            logAdEvent("PRIROBEX_AD_PLAY_REQUEST_HANDLE", 1, adType, "", "", false);
            reportAdRealTime("handle", adType);
            // Stored before the IPC check, so later show failures and load callbacks answer this
            // same listener.
            pendingCallback = listener;
            requestTime = System.currentTimeMillis();

            // The dialog needs a FragmentManager, so it is shown only for a FragmentActivity; its
            // cancel listener is handed the request's listener.
            if (mGameActivity instanceof FragmentActivity) {
                if (progressFragment != null) {
                    progressFragment.cancelListener = new DialogCancelForwarder(listener);
                    progressFragment.show(((FragmentActivity) mGameActivity).getSupportFragmentManager(),
                            null);
                }
            }

            sendMessageToMainProcessByIPC("KwaiGame.Ad.Check", data,
                    new CmdHandlerCompleteListener() {
                        @Override
                        public void onResponse(int status, String errMsg, JSONObject jsonObject,
                                               String originalResult) {

                            // Status 1 means the main process allowed the play; the retry count
                            // restarts from zero so a new load gets its full three reloads.
                            if (status == 1) {
                                switch (adType) {
                                    case REWARD:
                                        rewardLoadRetries = 0;
                                        // A ready cached ad plays right away. Otherwise a load
                                        // already running is told to play on arrival, and a new
                                        // load with play set starts only when none is running.
                                        if (rewardAd != null && rewardAd.isReady() && mGameActivity != null) {
                                            rewardAd.show(mGameActivity);
                                        } else if (rewardLoading) {
                                            rewardPlayPending = true;
                                        } else {
                                            loadRewardAd(true);
                                        }
                                        break;
                                    case INTERSTITIAL:
                                        interstitialLoadRetries = 0;
                                        if (interstitialAd != null && interstitialAd.isReady()
                                                && mGameActivity != null) {
                                            interstitialAd.show(mGameActivity);
                                        } else if (interstitialLoading) {
                                            interstitialPlayPending = true;
                                        } else {
                                            loadInterstitialAd(true);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // When the check is refused, the listener gets -1 with the main
                                // process's message, the slot is freed and the dialog is hidden.
                                listener.onResponse(-1, errMsg, null, errMsg);
                                resetPlayState();
                                dismissProgress();
                            }
                        }
                    });
        } else {
            // A busy component answers the new caller at once and leaves the in-flight request
            // untouched; a null listener gets no answer.
            if (listener != null) {
                listener.onResponse(-1,
                        "ad is playing", null, "ad is playing");
            }
        }
    }

    /**
     * A null ad is treated as a failed load, with errorMsg as the reason.
     */
    public void onInterstitialLoaded(KwaiInterstitialAd ad, String llsid, String errorMsg) {
        interstitialLoading = false;
        if (ad == null) {
            // A waiting play request is failed through showInterstitialAd, which answers the
            // listener, and then the dialog is hidden.
            if (interstitialPlayPending) {
                interstitialPlayPending = false;
                // 预拉取 失败时 展示
                showInterstitialAd(null, errorMsg);
                dismissProgress();
            }
            // The post-increment caps automatic reloads. Counts 0, 1 and 2 pass, so after the
            // first failure at most three reloads run. On the fourth straight failure the count 3
            // fails the test, and loading stops until a success or an approved request resets the
            // count.
            if (interstitialLoadRetries++ < 3) {
                loadInterstitialAd(false);
            }
        } else {
            // Success stores the ad and its id for later plays and logs, and shows the ad at once
            // if a request is waiting.
            interstitialLoadRetries = 0;
            interstitialAd = ad;
            interstitialLlsid = llsid;
            if (interstitialPlayPending) {
                showInterstitialAd(ad, "");
            }
        }
    }

    /**
     * Reward counterpart of onInterstitialLoaded, with the same three-reload cap.
     */
    public void onRewardLoaded(KwaiRewardAd ad, String llsid, String errorMsg) {
        rewardLoading = false;
        if (ad == null) {
            if (rewardPlayPending) {
                rewardPlayPending = false;
                // 预拉取 失败时 展示
                showRewardAd(null, errorMsg);
                dismissProgress();
            }
            if (rewardLoadRetries++ < 3) {
                loadRewardAd(false);
            }
        } else {
            rewardLoadRetries = 0;
            rewardAd = ad;
            rewardLlsid = llsid;
            if (rewardPlayPending) {
                showRewardAd(ad, "");
            }
        }
    }

    @Override
    public void receiveGameCommand(String command, String body,
                                   CmdHandlerCompleteListener callback) {
        // Nothing is handled when the host has no game id, and the callback is not answered in
        // that case.
        if (TextUtils.isEmpty(mHost.getGameId())) {
            return;
        }
        // Unknown commands are ignored without answering the callback.
        switch (command) {
            case "Interstitial.show":
                requestAdPlay(AdComponent.AdType.INTERSTITIAL, body, callback);
                break;
            case "RewardVideoAD":
                requestAdPlay(AdComponent.AdType.REWARD, body, callback);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a load action log with the game id, the ad type and any non-empty load status and
     * ext, then sends it to the main process as JSON under "ActionLog". Errors are logged and
     * swallowed.
     */
    public void logLoadEvent(String name, AdComponent.AdType adType, String loadStatus, String ext) {
        try {
            // ad_type is 2 for reward and 1 for interstitial, as in logAdEvent.
            int type = (adType == AdComponent.AdType.REWARD) ? 2 : 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("game_id", mHost.getGameId());
            params.put("ad_type", type);
            if (!TextUtils.isEmpty(loadStatus)) {
                params.put("load_status", loadStatus);
            }
            if (!TextUtils.isEmpty(ext)) {
                params.put("ext", ext);
            }
            // The action type is fixed at 1 here, while logAdEvent takes it as an argument.
            ZtGameActionLog cmuActionLog = new ZtGameActionLog(name, 1,
                    "PRIROBEX_COMMON_PAGE", params);

            if (mHost != null) {
                mHost.sendMessageToMainProcessByIPC("ActionLog",
                        FrogUtils.toJson(cmuActionLog), String.valueOf(System.currentTimeMillis()), null);
            }
        } catch (Exception e) {
            ErrorLogger.logError("reportAdLoadDig error:", e, "ZtGameAdComponent");
        }
    }

    /**
     * Like logLoadEvent but for play events; price and the stored id are added only when hasAdInfo
     * is true and an ad of that type is loaded.
     */
    public void logAdEvent(String name, int type, AdType adType, String playStatus, String ext,
                              boolean hasAdInfo) {
        try {
            int cmuAdType = 1;
            String llsid = "";
            String price = "";
            // Example: a REWARD event with a loaded reward ad and hasAdInfo true sends ad_type 2
            // plus price and game_ad_llsid. The same event with hasAdInfo false sends only ad_type
            // 2 plus any non-empty play_status and ext.
            if (adType == AdType.REWARD) {
                cmuAdType = 2;
                if (rewardAd != null) {
                    llsid = rewardLlsid;
                    price = rewardAd.getPrice();
                }
            } else {
                if (interstitialAd != null) {
                    llsid = interstitialLlsid;
                    price = interstitialAd.getPrice();
                }
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("game_id", mHost.getGameId());
            params.put("ad_type", cmuAdType);
            if (!TextUtils.isEmpty(playStatus)) {
                params.put("play_status", playStatus);
            }
            if (!TextUtils.isEmpty(price) && hasAdInfo) {
                params.put("price", price);
            }
            if (!TextUtils.isEmpty(llsid) && hasAdInfo) {
                params.put("game_ad_llsid", llsid);
            }
            if (!TextUtils.isEmpty(ext)) {
                params.put("ext", ext);
            }
            // type is passed straight through; every call in this class passes 1.
            ZtGameActionLog cmuActionLog = new ZtGameActionLog(name, type,
                    "PRIROBEX_COMMON_PAGE", params);

            if (mHost != null) {
                mHost.sendMessageToMainProcessByIPC("ActionLog",
                        FrogUtils.toJson(cmuActionLog), String.valueOf(System.currentTimeMillis()), null);
            }
        } catch (Exception e) {
            ErrorLogger.logError("reportDig error:", e, "ZtGameAdComponent");
        }
    }
}
