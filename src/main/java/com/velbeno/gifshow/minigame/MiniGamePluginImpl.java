/*
 * Implements the host's mini-game plugin contract on top of the Frog game SDK and the Kwai ad SDK.
 * onApplicationCreate starts the game SDK and then asks the ad SDK to initialise; the ad SDK's
 * callback sets isAdSDKInitSuccess and reports the outcome. launch is the main path: it rewrites
 * the "from" and "scene_from" query values, records the launch source and stats, warms the game
 * through an upgrade task or a muted pre-download, then builds a launcher and starts the game.
 * State is shared through singletons: SoGameLaunchManager.urlMap is filled by launch and read by
 * restartGameAlreadyExist, so a restart works only for a game id that launch has already seen.
 * GameLaunchSource holds the from and scene_from values that later steps read back.
 */
package com.velbeno.gifshow.minigame;

import prefs.PrefsWriter;

import aegon.chrome.net.GameUpgradeTask;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.appevents.n;
import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.MiniGamePlugin;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.KSFrogSDK;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.StringUtils;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.velbeno.gifshow.minigame.network.TelleFenNetWorkService;
import com.velbeno.gifshow.minigame.tellefen.core.activity.ZtGameTransitLaunchExpandActivity;
import com.velbeno.gifshow.minigame.tellefen.pay.TelleFenThirdPayResultEvent;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.device.DeviceInfo2;
import config.AppConfig;

import app.runtime.IpcLogSink;

import org.greenrobot.eventbus.EventBus;

import froglaunch.FrogLaunchHelper;

import gamelaunch.LaunchSubscriber;
import gamelaunch.LaunchUrls;
import gamelaunch.SoGameLaunchManager;

import game.stats.FrogGameStats;

import gsonutil.JsonObjects;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.List;
import java.util.Set;

import launchdelegate.LauncherDelegate;

import launchsource.GameLaunchSource;

import launchstate.LaunchRecorder;
import launchstate.LaunchState;

import params.ElementParams;

import org.json.JSONObject;

import schedulers.AppSchedulers;

import me.SharePanelParams;

import tellefen.TelleFenPreferences;

import executor.TaskExecutor;

public final class MiniGamePluginImpl implements MiniGamePlugin {
    /**
     * Starts false and is set to true only by the ad SDK's onSuccess callback. It is never reset,
     * so after a failed init it stays false.
     */
    public boolean isAdSDKInitSuccess;

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public List<File> getTelleFenResourceDir() {
        // Returns the game SDK's resource cache directories as FrogStorage gives them.
        return FrogStorage.getGameResourceCacheDir();
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public boolean isAdSDKInitSuccess() {
        return this.isAdSDKInitSuccess;
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void refreshTelleFenCacheAndCleanTelleFenProcess() {
        // Stops the helper's game process before the SDK's game cache is cleared.
        FrogLaunchHelper.Holder.INSTANCE.cleanGameProcess();
        KSFrogSDK.cleanGameCache();
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void tryPreLoadGameProcess(String str) {
        // The id string is passed unchanged to the launch helper's process preload.
        FrogLaunchHelper.Holder.INSTANCE.preloadGameProcess(str);
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void onApplicationCreate(Context context) {
        ZtGameLog.consoleLog("MiniGamePlugin", "onApplicationCreate");
        // The game SDK is started first. The ad SDK's result arrives only through its callback, so
        // isAdSDKInitSuccess can still be false when this method returns.
        startGameSdk(context);
        initAdSdk(context);
    }

    /**
     * Starts the game SDK on the host's device id, name and build type, with the app's network
     * service: a game slot's start with the plug-in, the launcher's through PluginInitTask.
     */
    public static void startGameSdk(Context context) {
        AppConfig appConfig = new AppConfig();
        appConfig.deviceId = DeviceInfo2.deviceId;
        // appName is the label the system shows for the app, resolved through the PackageManager,
        // not the package name.
        appConfig.appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        appConfig.debug = DeviceInfo2.debugEnabled;
        KSFrogSDK.init(context, appConfig);
        // Game commands and reports go through the app's own client to the game server.
        KSFrogSDK.registerNetworkService(new TelleFenNetWorkService());
    }

    /**
     * Both outcomes are reported through reportSDKInitDig. A failure sends its code and message as
     * "code-msg", so code 101 with message "timeout" gives ext "101-timeout". Success passes an
     * empty ext, which reportSDKInitDig leaves out.
     */
    private void initAdSdk(Context context) {
        KwaiAdSDK.init(context, new SdkConfig.Builder().appId("YOUR_APP_ID").token("YOUR_TOKEN").appName("Prirobex Coin").setInitCallback(new KwaiInitCallback() {
            @Override // com.kwai.network.sdk.api.KwaiInitCallback
            public void onFail(int code, String msg) {
                reportSDKInitDig(false, code + "-" + msg);
                ZtGameLog.e("MiniGamePlugin", "onFail: " + code + "-" + msg);
            }

            @Override // com.kwai.network.sdk.api.KwaiInitCallback
            public void onSuccess() {
                isAdSDKInitSuccess = true;
                reportSDKInitDig(true, "");
                ZtGameLog.d("MiniGamePlugin", "onSuccess");
            }
        }).build());
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void restartGameAlreadyExist(String gameId) {
        MiniGameEntrancePlugin miniGameEntrancePlugin;
        // The map holds the URL exactly as it was passed to launch, before any "from" or
        // "scene_from" rewriting. The restart therefore goes through the entrance plugin with that
        // URL.
        String originalUrl = SoGameLaunchManager.Holder.INSTANCE.urlMap.get(gameId);
        // Does nothing if launch never recorded this game id or if the entrance plugin cannot be
        // obtained.
        if (originalUrl == null || (miniGameEntrancePlugin = PluginManager.get(MiniGameEntrancePlugin.class)) == null) {
            return;
        }
        miniGameEntrancePlugin.startGameActivity(Uri.parse(originalUrl));
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void openSharePanel(Activity activity, SharePanelParams requestHostInfo) {
        // The share intent is built from the share panel parameters by the transit activity's
        // companion and started from the caller's activity.
        activity.startActivity(ZtGameTransitLaunchExpandActivity.Companion.createShareIntent(requestHostInfo));
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public boolean isAvailable() {
        // Unconditionally reports the plugin as usable.
        return true;
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void launch(Uri uri, boolean z) {
        // targetUri collects each rewrite of the query, while uri stays as given and is the source
        // of originalUrl.
        Uri targetUri = uri;
        SoGameLaunchManager launchManager = SoGameLaunchManager.Holder.INSTANCE;
        ZtGameLog.consoleLog("SoGameLaunchManager", "\u6267\u884c SoGameLaunchManager.launch()");
        ZtGameLog.d("SoGameLaunchManager", "uri = " + uri);
        // The manager is initialised lazily on the worker scheduler as a fire-and-forget
        // subscription. This launch goes on without waiting for it to finish.
        if (!launchManager.initialized) {
            Observable observable = Observable.create(new LaunchSubscriber(launchManager));
            Scheduler scheduler = AppSchedulers.WORKER;
            observable.observeOn(scheduler).subscribeOn(scheduler).subscribe();
        }
        // Any game process that is still running, and any pending launch, are cleared before the
        // new launch is set up.
        FrogLaunchHelper.Holder.INSTANCE.cleanGameProcess();
        LaunchState.getInstance().setPendingLaunch(null);
        String originalUrl = uri.toString();
        // A non-hierarchical URI, such as "mailto:x", has no query to read. It goes to the else
        // branch, which only reports an error stat.
        if (uri.isHierarchical()) {
            String from = n.queryParameter(uri, "from");
            // An invite URL without a "from" value is marked "im_invite". The non-empty value then
            // skips the default block below.
            if (TextUtils.isEmpty(from) && uri.toString().startsWith(LaunchUrls.INVITE_URL_PREFIX)) {
                from = "im_invite";
                targetUri = Uri.parse(TextUtils.setQueryParameter(uri.toString(), "from", "im_invite"));
            }
            // A blank "from" or "UNKNOWN" in any case, after trimming, becomes "default".
            if (TextUtils.isEmpty(from) || "UNKNOWN".equalsIgnoreCase(from.trim())) {
                from = "default";
                targetUri = Uri.parse(TextUtils.setQueryParameter(targetUri.toString(), "from", "default"));
                if (TextUtils.isEmpty(targetUri.getQueryParameter("from"))) {
                    // Rebuild the query by hand so that "from" carries the default value
                    StringBuilder builder = new StringBuilder(targetUri.toString()
                            .substring(0, targetUri.toString().indexOf(targetUri.getEncodedQuery())));
                    Set<String> queryParameterNames = targetUri.getQueryParameterNames();
                    if (queryParameterNames != null) {
                        int index = 0;
                        // The names come from a Set, so a repeated name yields one pair, carrying
                        // the first value getQueryParameter returns for it.
                        for (String paramName : queryParameterNames) {
                            if (!"from".equals(paramName)) {
                                builder.append(Uri.encode(paramName));
                                builder.append("=");
                                builder.append(Uri.encode(targetUri.getQueryParameter(paramName)));
                            } else {
                                PrefsWriter.append(builder, paramName, "=", "default");
                            }
                            // Puts "&" between pairs but not after the last one, by comparing the
                            // running index with the set size.
                            if (index != queryParameterNames.size() - 1) {
                                builder.append("&");
                            }
                            index++;
                        }
                    }
                    targetUri = Uri.parse(builder.toString());
                }
            }
            Uri launchUri = TextUtils.isEmpty(n.queryParameter(targetUri, "scene_from"))
                    ? Uri.parse(TextUtils.setQueryParameter(targetUri.toString(), "scene_from", from))
                    : targetUri;
            String launchFrom = n.queryParameter(launchUri, "from");
            String sceneFrom = n.queryParameter(launchUri, "scene_from");
            String ext = n.queryParameter(launchUri, "ext");
            GameLaunchSource launchSource = GameLaunchSource.getInstance();
            String fromNotNull = StringUtils.getStringNotNull(launchFrom);
            String sceneFromNotNull = StringUtils.getStringNotNull(sceneFrom);
            StringUtils.getStringNotNull(ext);
            // These null-safe values are stored on the GameLaunchSource singleton. Later steps in
            // this method read them back, such as the retention_apk check and the pre-download
            // call.
            launchSource.from = fromNotNull;
            launchSource.sceneFrom = sceneFromNotNull;
            if (fromNotNull != null) {
                // These are substring matches, so "game_center_banner" sets the game-center flag.
                // Both flags are only ever set to true here.
                if (fromNotNull.contains("game_center_")) {
                    TelleFenPreferences.getPreferences().edit().putBoolean("key_start_from_game_center", true).apply();
                }
                if (fromNotNull.contains("sidebar_miniprogram")) {
                    TelleFenPreferences.getPreferences().edit().putBoolean("key_start_from_min_params", true).apply();
                }
            }
            String gameId = n.queryParameter(launchUri, "gameid");
            String appId = n.queryParameter(launchUri, "appId");
            // The lowercase "gameid" takes precedence and "gameId" is the fallback. gameId can
            // still be null after this.
            if (TextUtils.isEmpty(gameId)) {
                gameId = n.queryParameter(launchUri, "gameId");
            }
            LaunchRecorder.record(gameId, launchFrom, sceneFrom, originalUrl, null);
            // Null values are logged as the literal "null", so a missing from and scene_from give
            // game_message "null_null".
            IpcLogSink.putConfig("game_id", gameId == null ? "null" : gameId);
            IpcLogSink.putConfig("game_message",
                    new StringBuilder().append(launchFrom == null ? "null" : launchFrom).append('_')
                    .append(sceneFrom != null ? sceneFrom : "null").toString());
            // The key can be null. The value is the unmodified URL that restartGameAlreadyExist
            // later reopens.
            launchManager.urlMap.put(gameId, originalUrl);
            GameLaunchSource.getInstance().logLaunchStage(gameId, 1, launchFrom, 0L);
            ZtGameLog.i("TelleFenLaunchManager_start_proc", "begin startGame");
            JsonObject launchEvent = new JsonObject();
            launchEvent.addProperty("event", "beginStartGame");
            launchManager.fillLaunchInfo(launchEvent, z, gameId, launchFrom, sceneFrom);
            FrogGameStats.report("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", launchEvent.toString());
            MiniGamePreferenceUtil.recordLaunchedGame(gameId);
            // Reads "from" back from the singleton set above, so this matches only a launch whose
            // from is exactly "retention_apk".
            if (TextUtils.equals("retention_apk", GameLaunchSource.getInstance().from)) {
                ZtGameLog.d("PlayStationManager", "addApkBoxLaunchPoint: from  retention_apk gameId:" + gameId);
                ElementParams shortcutParams = new ElementParams();
                String sourceFrom = GameLaunchSource.getInstance().from;
                shortcutParams.params.put("from", TextUtils.emptyIfNull(sourceFrom));
                String sourceSceneFrom = GameLaunchSource.getInstance().sceneFrom;
                shortcutParams.params.put("scene_from", TextUtils.emptyIfNull(sourceSceneFrom));
                shortcutParams.params.put("gameid", TextUtils.emptyIfNull(gameId));
                Integer event = 3;
                shortcutParams.params.put("event", event);
                Integer type = 1;
                shortcutParams.params.put("type", type);
                FrogGameStats.report("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_SHORTCUT_APK", shortcutParams.toJson());
            }
            String eid = n.queryParameter(launchUri, "eid");
            n.queryParameter(launchUri, "roomId");
            FrogGameInfo cachedInfo;
            // The game-info cache is consulted only when no eid is present, so an eid always leads
            // to the upgrade task with null info.
            if (TextUtils.isEmpty(eid)) {
                cachedInfo = FrogGameInfoCache.getInstance().getCache(gameId);
            } else {
                cachedInfo = null;
            }
            // With no eid and no cached info, the muted pre-download runs only if the config
            // enables it, and it receives the empty eid. Otherwise the upgrade task runs with the
            // eid and any cached info.
            if (cachedInfo == null && TextUtils.isEmpty(eid)) {
                boolean enablePreDownloadGameMute = MiniGamePreferenceUtil.getConfig().enablePreDownloadGameMute;
                ZtGameLog.d("PlayStationManager", "info is null preload->" + enablePreDownloadGameMute);
                if (enablePreDownloadGameMute) {
                    KSFrogSDK.preDownloadGameMute(gameId, appId, eid, GameLaunchSource.getInstance().from);
                }
            } else {
                TaskExecutor.execute(new GameUpgradeTask(eid, cachedInfo, 2));
            }
            // Clears the preview info cached for this game id.
            FrogPreviewInfoCache.Companion.getINSTANCE().cleanGameInfo(gameId);
            ZtGameLog.i("PlayStationManager_start_proc", "startKwaiGame");
            // Without a game id nothing is launched, although the launch stats above have already
            // been reported.
            if (!TextUtils.isEmpty(gameId)) {
                String roomId = n.queryParameter(launchUri, "roomId");
                // An invite URL that carries a roomId gets an extra "extension" parameter holding
                // a JSON object with that roomId.
                if ((launchUri == null ? false : launchUri.toString().startsWith(LaunchUrls.INVITE_URL_PREFIX))
                        && !TextUtils.isEmpty(roomId)) {
                    String launchUrl = launchUri.toString();
                    StringBuilder extension = new StringBuilder("extension=");
                    ElementParams roomParams = new ElementParams();
                    roomParams.params.put("roomId", TextUtils.emptyIfNull(roomId));
                    launchUri = Uri.parse(TextUtils.appendQuery(launchUrl, extension.append(roomParams.toJson()).toString()));
                }
                if (launchUri != null) {
                    if (!TextUtils.isEmpty(gameId)) {
                        // The game id is appended to the query without checking whether it is
                        // already there.
                        launchUri = Uri.parse(TextUtils.appendQuery(launchUri.toString(), "gameid=" + gameId));
                    }
                    ZtGameLog.i("FrogManager_start_proc", "startGame " + launchUri);
                    KSFrogGameLauncher launcher = KSFrogSDK.createLauncher(launchUri);
                    // If the SDK returns no launcher or no launch parameters, the method ends
                    // without launching.
                    if (launcher != null && launcher.getKsFrogLaunchParam() != null) {
                        ZtGameLog.i("FrogManager_start_proc",
                                new StringBuilder("startGameWithGameLauncher gameId:")
                                .append(launcher.getKsFrogLaunchParam().gameId).append(" uri:")
                                .append(launcher.getKsFrogLaunchParam().uri).toString());
                        // Setup is skipped when the game is already running, but launchGame is
                        // still called with the launcher's parameters unchanged.
                        if (!KSFrogSDK.isInGaming(launcher.getKsFrogLaunchParam().gameId)) {
                            Uri paramUri = launcher.getKsFrogLaunchParam().uri;
                            String launcherGameId = launcher.getKsFrogLaunchParam().gameId;
                            // The options object is {"appEnv":"release","is_vip_game":false}. A
                            // failure to build it is only logged, and the launch continues.
                            JSONObject launchOptions = new JSONObject();
                            try {
                                launchOptions.put("appEnv", "release");
                                launchOptions.put("is_vip_game", false);
                            } catch (Exception e) {
                                ZtGameLog.e("FrogManager", e.getMessage());
                            }
                            String launchOptionsJson = launchOptions.toString();
                            if (paramUri != null && !TextUtils.isEmpty(launchOptionsJson)) {
                                Uri optionsUri = Uri.parse(TextUtils.appendQuery(launcher.getKsFrogLaunchParam().uri.toString(),
                                        "launch_option_from_app=" + launchOptionsJson));
                                // The updated URI replaces the one in the launcher's parameter
                                // object, so the setup calls and launchGame read the appended
                                // options.
                                launcher.getKsFrogLaunchParam().uri = optionsUri;
                            }
                            // Launch parameters, callbacks and the delegate are all attached
                            // before launchGame is called.
                            FrogLaunchHelper.setupLaunchParams(launcher);
                            FrogLaunchHelper.setupLaunchCallbacks(launcher);
                            launcher.setLauncherDelegate(new LauncherDelegate());
                        }
                        launcher.launchGame();
                    }
                }
            }
        } else {
            JsonObject errorEvent = JsonObjects.of("error", "isNotHierarchical");
            // Only the error stat is sent, with null game id and sources. Neither urlMap nor
            // GameLaunchSource is touched.
            launchManager.fillLaunchInfo(errorEvent, z, null, null, null);
            FrogGameStats.report("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", errorEvent.toString());
        }
    }

    /**
     * Sends the ad SDK init outcome as a stats event. A failure gives
     * {"isAdInitSuccess":false,"ext":"101-timeout"}, while success gives just
     * {"isAdInitSuccess":true}.
     */
    public final void reportSDKInitDig(boolean z, String str) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isAdInitSuccess", z);
        if (!TextUtils.isEmpty(str)) {
            jsonObject.addProperty("ext", str);
        }
        ZtGameLog.d("MiniGamePlugin", "reportSDKInitDig " + jsonObject);
        FrogGameStats.report("PRIROBEX_COMMON_PAGE", "PRIROBEX_AD_SDK_INIT_RESULT", jsonObject.toString());
    }

    @Override // com.dalrario.oversea.game.MiniGamePlugin
    public void callThirdPayResult(Integer num, Boolean bool, String str) {
        ZtGameLog.d("TelleFenPayThirdActivity", "setPayResult, payRes: " + num + " isCloseContainer: " + bool + " gameId: " + str);
        // Null inputs get defaults before the event is posted: game id "", result -1 and
        // close-container true. So callThirdPayResult(null, null, null) posts ("", -1, true).
        String regexSafeFilter = str;
        if (regexSafeFilter == null) {
            regexSafeFilter = "";
        }
        int intValue = num != null ? num.intValue() : -1;
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        // Subscribers registered on the default EventBus for TelleFenThirdPayResultEvent receive
        // the result.
        EventBus.getDefault().post(new TelleFenThirdPayResultEvent(regexSafeFilter, intValue, booleanValue));
    }
}
