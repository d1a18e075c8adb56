/*
 * Starts, restarts and recovers game engines from launch URIs, and clears recent-task entries that
 * belong to them. For a URI with an eid, startGame snapshots the game's registered components and
 * bridge interceptors and kills any running copy. It then posts a runnable on Handlers.HANDLER
 * that re-registers the snapshot, copies URI attribution into the cached game info, and calls
 * createEngine and then load. createEngine builds two JSON payloads (launch options and
 * multi-process extras) into a KRTStartInfo, configures EngineHost, reuses the registered engine
 * for the game id or obtains a new one, and attaches an engine context. The pending lists and flag
 * are instance state shared between startGame and the runnable it posts.
 */
package app.frog.launch;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskHandler;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackItem;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackManager;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackUtil;
import com.kwai.frog.game.engine.adapter.IGameAliveNotifyListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.engine.adapter.data.KRTStartInfo;
import com.kwai.frog.game.ztminigame.KSFrogActivityWrapper;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.delegate.ZtGameDelegate;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import aegon.chrome.base.LogStringBuilder;
import app.engine.bridge.GameCmdAdapter;
import appcontext.AppContextHolder;
import game.engine.EngineContext2;
import game.engine.EngineHost;
import game.engine.GameEngineRegistry;
import drm.ErrorLogger;

import org.json.JSONObject;

public class GameReadyChecker {
    /**
     * Created lazily by getInstance, which checks it once outside and once inside a lock on the
     * class, so concurrent first calls build a single instance.
     */
    public static GameReadyChecker instance;

    /**
     * Components that startGame snapshots for an eid launch before the kill step; the posted
     * runnable replays them through registerComponents after the kill and then clears the list.
     */
    public List<String> pendingComponents = new ArrayList<>();
    /**
     * Bridge interceptors snapshotted and replayed the same way as pendingComponents, through
     * registerBridgeInterceptor.
     */
    public List<ZtGameBridgeInterceptor> pendingInterceptors = new ArrayList<>();
    /**
     * Set only by eid launches; the posted runnable replays the two lists only while this is true
     * and then resets it to false.
     */
    public boolean pendingLauncherRes;

    public static GameReadyChecker getInstance() {
        if (instance == null) {
            synchronized (GameReadyChecker.class) {
                if (instance == null) {
                    instance = new GameReadyChecker();
                }
            }
        }
        return instance;
    }

    /**
     * Puts the delegate, activity wrapper and command handler classes on the host config before
     * initializing the host with the app context, a new event reporter and aliveListener;
     * createEngine performs the same two steps but initializes first.
     */
    public void init() {
        EngineHost.EngineConfig engineConfig = EngineHost.getInstance().config;
        engineConfig.delegateClass = ZtGameDelegate.class;
        engineConfig.activityWrapperClass = KSFrogActivityWrapper.class;
        engineConfig.cmdHandlerClass = GameCmdAdapter.class;
        EngineHost.getInstance().init(AppContextHolder.getAppContext(), new FrogEventReporter(), this.aliveListener);
    }

    /**
     * Called by the engine host with a game id, a time and the game's stored launch URL; rebuilds
     * an engine from that URL and tells the game that recovery succeeded.
     */
    public IGameAliveNotifyListener aliveListener = new IGameAliveNotifyListener() {
        @Override
        public void onNotify(String gameId, long time, String launchUrl) {
            ZtGameLog.d("ZtGameManager", "需要被恢复的游戏:" + gameId + " " + launchUrl);
            // An empty URL leaves nothing to rebuild from, so the game is not recovered.
            if (TextUtils.isEmpty(launchUrl)) {
                return;
            }
            try {
                KRTStartInfo kRTStartInfo = new KRTStartInfo(Uri.parse(launchUrl));
                // Extension and scheme come from the launchOptions JSON inside the old URL, while
                // from and sceneFrom come from the start info itself; an empty scheme is passed on
                // as a null URI.
                JSONObject launchOptions = new JSONObject(kRTStartInfo.getLaunchOptions());
                String extension = launchOptions.optString("extension");
                String scheme = launchOptions.optString("scheme");
                // Passing the notified time as taskTime makes createEngine append the engine to
                // the task stack when that time is positive.
                IGameEngine createEngine = createEngine(gameId, extension, kRTStartInfo.getFrom(), kRTStartInfo.getSceneFrom(), !TextUtils.isEmpty(scheme) ? Uri.parse(scheme) : null, time);
                if (createEngine != null) {
                    // recovery() runs before the success command, whose third argument is the
                    // current wall-clock time in milliseconds as a string.
                    createEngine.recovery();
                    createEngine.sendCommandToGame("KwaiGame.Game.Recovery.Success", null, String.valueOf(System.currentTimeMillis()), null);
                }
            } catch (Exception e) {
                // Any parse or engine failure is logged and swallowed, and the game stays
                // unrecovered.
                ZtGameLog.e("ZtGameManager", e.getMessage());
            }
        }
    };

    public static boolean isEngineRunning(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return false;
        }
        // True only when the game id is non-empty and the registry holds an engine for it.
        return GameEngineRegistry.getInstance().getEngineByGameId(gameId) != null;
    }

    public String getEid(IGameEngine engine) {
        Uri uri;
        String eid = "";
        // Returns "" when there is no engine or engine context.
        if (engine == null || engine.getEngineContext() == null) {
            return eid;
        }
        String scheme = getScheme(engine);
        if (!TextUtils.isEmpty(scheme) && (uri = Uri.parse(scheme)) != null) {
            // Looks up "eid" on the scheme URI through the queryParameter helper; when that gives
            // an empty value, the "eid" key of the launch-options JSON is used instead.
            eid = com.facebook.appevents.n.queryParameter(uri, "eid");
        }
        return TextUtils.isEmpty(eid) ? getLaunchOptionValue(engine, "eid") : eid;
    }

    public String getScheme(IGameEngine engine) {
        if (engine == null || engine.getEngineContext() == null) {
            return "";
        }
        // Parses the engine context's launch URL into a KRTStartInfo and returns the "scheme" key
        // of its launch-options JSON; gives "" when the URL is empty or the JSON cannot be read.
        String launchUrl = engine.getEngineContext().launchUrl();
        return TextUtils.isEmpty(launchUrl) ? "" : getJsonString(new KRTStartInfo(Uri.parse(launchUrl)).getLaunchOptions(), "scheme");
    }

    public static boolean shouldSkipReadyGo(IGameEngine engine) {
        boolean z = false;
        if (engine == null || engine.getEngineContext() == null) {
            return false;
        }
        String launchUrl = engine.getEngineContext().launchUrl();
        if (TextUtils.isEmpty(launchUrl)) {
            return false;
        }
        // The raw launchOptions query parameter of the launch URL is handed to ignoreReadyGo as
        // JSON text.
        String queryParameter = Uri.parse(launchUrl).getQueryParameter("launchOptions");
        // Game info is looked up in FrogGameInfoCache first and in the preview cache only when
        // that misses; only engine type 4 sets the flag, so every other type or missing info makes
        // ignoreReadyGo return true.
        FrogGameInfo cache = FrogGameInfoCache.getInstance().getCache(engine.getGameId());
        if (cache == null) {
            cache = FrogPreviewInfoCache.Companion.getINSTANCE().getGameInfo(engine.getGameId());
        }
        if (cache != null && cache.getEngineType() == 4) {
            z = true;
        }
        return ignoreReadyGo(queryParameter, z);
    }

    public boolean killGameIfRunning(String gameId) {
        String killLog = "killGameIfIsRunning kill creator";
        if (AppContextHolder.getAppContext() == null) {
            return false;
        }
        try {
            // "activity" is the system service name for ActivityManager.
            ActivityManager activityManager = (ActivityManager) AppContextHolder.getAppContext().getSystemService("activity");
            ActivityManager.AppTask appTaskByGameId = FrogTaskStackUtil.getAppTaskByGameId(activityManager, gameId);
            if (appTaskByGameId != null) {
                // The recent task is finished and removed before any engine or process handling,
                // whichever branch follows.
                appTaskByGameId.finishAndRemoveTask();
            }
            if (!android.text.TextUtils.isEmpty(gameId) && isEngineRunning(gameId)) {
                ZtGameLog.d("ZtGameManager", killLog);
                IGameEngine engine = GameEngineRegistry.getInstance().getEngineByGameId(gameId);
                if (engine != null) {
                    // The engine is removed from the registry before release, so lookups by game
                    // id stop finding it; this branch is the only one that returns true.
                    GameEngineRegistry.getInstance().removeEngine(engine.uniqueId());
                    engine.release(true);
                    return true;
                }
            } else {
                // With no registered engine, the task-stack manager is asked to kill the process
                // behind the task found above.
                FrogTaskStackManager.getInstance().killProcessByAppTask(activityManager, AppContextHolder.getAppContext().getPackageManager(), appTaskByGameId);
            }
        } catch (Exception e) {
            // Failures are logged and the method returns false.
            ZtGameLog.e("ZtGameManager", e.getMessage());
        }
        return false;
    }

    public String getLaunchOptionValue(IGameEngine engine, String key) {
        if (engine == null || engine.getEngineContext() == null) {
            return "";
        }
        String launchUrl = engine.getEngineContext().launchUrl();
        // Same parsing as getScheme, but for any key of the launch-options JSON.
        return TextUtils.isEmpty(launchUrl) ? "" : getJsonString(new KRTStartInfo(Uri.parse(launchUrl)).getLaunchOptions(), key);
    }

    public String getJsonString(String json, String key) {
        String tag = "getEid";
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            // optString gives "" for an absent key; malformed JSON is logged and also gives "".
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            ZtGameLog.e(tag, e.getMessage());
            return "";
        }
    }

    public static boolean ignoreReadyGo(String launchOptions, boolean engineType) {
        // The flag is true only for engine type 4, as passed by shouldSkipReadyGo; any other value
        // returns true without reading the options.
        if (!engineType) {
            return true;
        }
        if (!TextUtils.isEmpty(launchOptions)) {
            try {
                // getString throws when "scheme" is missing; that exception is caught below and
                // the method returns false.
                String string = new JSONObject(launchOptions).getString("scheme");
                if (TextUtils.isEmpty(string)) {
                    return false;
                }
                String queryParameter = com.facebook.appevents.n.queryParameter(Uri.parse(string), "ignore_ready_go");
                // The helper's result for ignore_ready_go counts as set when it is "1" or when
                // Boolean.parseBoolean accepts it, as with "TRUE"; any other text, or a null
                // result, falls through to false.
                if ("1".equals(queryParameter) || Boolean.parseBoolean(queryParameter)) {
                    return true;
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, LogStringBuilder.create(" ignoreReadyGo "), "ZtGameManager");
            }
        }
        return false;
    }

    /** Reads a "key:value;key:value" list and tells whether the given key is set to 1 or true. */
    public static boolean isOptionEnabled(String options, String key) {
        // Example: options "autoTest:1;debugMode:false" with key "DEBUGMODE" skips the first entry
        // and matches the second ignoring case, giving false for "false"; key "autoTest" gives
        // true.
        String enabledValue = "1";
        if (TextUtils.isEmpty(options) || TextUtils.isEmpty(key)) {
            return false;
        }
        String[] splitStr = options.split(";");
        if (splitStr != null && splitStr.length > 0) {
            for (String entry : splitStr) {
                // Entries that do not split into exactly two parts, such as "flag" or "a:b:c", are
                // skipped; when a key repeats, the first matching entry decides.
                String[] split = entry.split(":");
                if (split != null && split.length == 2) {
                    String name = split[0];
                    String value = split[1];
                    if (key.equalsIgnoreCase(name)) {
                        return enabledValue.equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
                    }
                }
            }
        }
        return false;
    }

    public void startGame(final String gameId, final Uri uri, final String loadParams) {
        String eid;
        if (uri != null) {
            eid = uri.getQueryParameter("eid");
        } else {
            eid = "";
        }
        // Only eid launches snapshot resources and kill a running copy; without an eid the game
        // starts with no kill and no delay.
        if (!TextUtils.isEmpty(eid)) {
            this.pendingLauncherRes = true;
            List<String> list = this.pendingComponents;
            if (list != null) {
                list.clear();
            }
            List<ZtGameBridgeInterceptor> list2 = this.pendingInterceptors;
            if (list2 != null) {
                list2.clear();
            }
            // The lists are cleared before refilling, so they hold only this game's entries as
            // registered at this moment.
            List<String> components = KSFrogGameLaunchManager.getInstance().getComponents(gameId);
            List<String> list3 = this.pendingComponents;
            if (!(list3 == null || components == null)) {
                list3.addAll(components);
            }
            List<ZtGameBridgeInterceptor> mapBridgeInterceptor = KSFrogGameLaunchManager.getInstance().getMapBridgeInterceptor(gameId);
            List<ZtGameBridgeInterceptor> list4 = this.pendingInterceptors;
            if (!(list4 == null || mapBridgeInterceptor == null)) {
                list4.addAll(mapBridgeInterceptor);
            }
        }
        if (!TextUtils.isEmpty(gameId) && uri != null) {
            // The full launch URI is recorded for the game before the launch is scheduled.
            GameConfigManager.getInstance().recordLaunchUri(gameId, uri.toString());
        }
        // The delay becomes 1000 ms only when killGameIfRunning returned true, that is when a
        // registered engine was released; a task-only kill or a launch without an eid gives 0.
        boolean killGameIfRunning = TextUtils.isEmpty(eid) ? false : killGameIfRunning(gameId);
        // a game that was just killed gets a second before it is launched again
        Handlers.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-registers the snapshot for this game and clears both lists, so a later
                // runnable finds the flag false and replays nothing.
                if (GameReadyChecker.this.pendingLauncherRes) {
                    if (GameReadyChecker.this.pendingComponents != null) {
                        ZtGameLog.i("ZtGameManager_start_proc", LogStringBuilder.create("startKwaiGame run:  mayCleanLauncherRes components ").append(GameReadyChecker.this.pendingComponents.size()).toString());
                        for (String component : GameReadyChecker.this.pendingComponents) {
                            KSFrogGameLaunchManager.getInstance().registerComponents(gameId, component);
                        }
                        GameReadyChecker.this.pendingComponents.clear();
                    }
                    if (GameReadyChecker.this.pendingInterceptors != null) {
                        ZtGameLog.i("ZtGameManager_start_proc", LogStringBuilder.create("startKwaiGame run: mayCleanLauncherRes  interceptors").append(GameReadyChecker.this.pendingInterceptors.size()).toString());
                        for (ZtGameBridgeInterceptor interceptor : GameReadyChecker.this.pendingInterceptors) {
                            KSFrogGameLaunchManager.getInstance().registerBridgeInterceptor(gameId, interceptor);
                        }
                        GameReadyChecker.this.pendingInterceptors.clear();
                    }
                    GameReadyChecker.this.pendingLauncherRes = false;
                }
                String extension = "";
                String from;
                String sceneFrom;
                if (uri != null) {
                    try {
                        from = uri.getQueryParameter("from");
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (UnsupportedOperationException e) {
                        throw e;
                    }
                    // from is read with Uri.getQueryParameter, while scene_from, extension,
                    // refer_from and ext go through the queryParameter helper.
                    sceneFrom = com.facebook.appevents.n.queryParameter(uri, "scene_from");
                    if (TextUtils.isEmpty("")) {
                        extension = com.facebook.appevents.n.queryParameter(uri, "extension");
                    }
                    String referFrom = com.facebook.appevents.n.queryParameter(uri, "refer_from");
                    String ext = com.facebook.appevents.n.queryParameter(uri, "ext");
                    FrogGameInfo cache = FrogGameInfoCache.getInstance().getCache(gameId);
                    // Only non-empty values overwrite the cached fields, so a launch without, for
                    // example, refer_from keeps the earlier value.
                    if (cache != null) {
                        if (!TextUtils.isEmpty(sceneFrom)) {
                            cache.setSceneFrom(sceneFrom);
                        }
                        if (!TextUtils.isEmpty(referFrom)) {
                            cache.setReferFrom(referFrom);
                        }
                        if (!TextUtils.isEmpty(ext)) {
                            cache.setExt(ext);
                        }
                        if (!TextUtils.isEmpty(from)) {
                            cache.setFrom(from);
                        }
                    }
                } else {
                    extension = "";
                    from = "";
                    sceneFrom = "";
                }
                // A recent task for this game is finished and removed when the registry has no
                // engine for it or the task-stack manager finds no process for the task; otherwise
                // the task is left as it is.
                if (!TextUtils.isEmpty(gameId) && AppContextHolder.getAppContext() != null) {
                    ActivityManager activityManager = (ActivityManager) AppContextHolder.getAppContext().getSystemService("activity");
                    PackageManager packageManager = AppContextHolder.getAppContext().getPackageManager();
                    ActivityManager.AppTask appTaskByGameId = FrogTaskStackUtil.getAppTaskByGameId(activityManager, gameId);
                    if (appTaskByGameId != null) {
                        IGameEngine engine = GameEngineRegistry.getInstance().getEngineByGameId(gameId);
                        boolean z = FrogTaskStackManager.getInstance().getAppProcessInfoByAppTask(activityManager, packageManager, appTaskByGameId) != null;
                        if (engine == null || !z) {
                            try {
                                appTaskByGameId.finishAndRemoveTask();
                                ZtGameLog.e("ZtGameManager", "清楚最近任务页,没有进程的游戏,id:" + gameId);
                            } catch (Exception e) {
                                ZtGameLog.e("ZtGameManager", e.getMessage());
                            }
                        }
                    }
                }
                // taskTime 0 keeps this launch off the task stack; loadParams is passed to load
                // unchanged, and a null engine is only logged.
                IGameEngine createEngine = GameReadyChecker.this.createEngine(gameId, extension, from, sceneFrom, uri, 0L);
                if (createEngine != null) {
                    createEngine.load(loadParams);
                } else {
                    ZtGameLog.consoleLog("ZtGameManager", "get engine fail");
                }
            }
        }, killGameIfRunning ? 1000L : 0L);
    }

    public IGameEngine createEngine(String gameId, String extension, final String from, final String sceneFrom, Uri uri, long taskTime) {
        // Returns null for an empty game id, and later when neither the registry nor the host
        // supplies an engine.
        if (TextUtils.isEmpty(gameId)) {
            ZtGameLog.w("ZtGameManager", "startKwaiGame but gameId is null");
            return null;
        }
        ZtGameLog.w("ZtGameManager", "getKwaiGameEngine uri:" + uri);
        final KRTStartInfo kRTStartInfo = new KRTStartInfo(uri);
        // Fixed keys are put first and the keys of launch_option_from_app are merged last, so the
        // app's values overwrite any key of the same name, such as "from" or "gameid".
        JSONObject launchOptions = new JSONObject();
        try {
            if (!TextUtils.isEmpty(extension)) {
                launchOptions.put("extension", extension);
            }
            if (!TextUtils.isEmpty(from)) {
                launchOptions.put("from", from);
            }
            if (!TextUtils.isEmpty(sceneFrom)) {
                launchOptions.put("scene_from", sceneFrom);
            }
            String eid = "";
            if (!TextUtils.isEmpty(eid)) {
                launchOptions.put("eid", eid);
            }
            launchOptions.put("appName", AppContextHolder.appConfig.appName);
            launchOptions.put("packageName", AppContextHolder.getAppContext().getPackageName());
            // appEnv is "debug" only when appConfig exists and its debug flag is set; otherwise it
            // is "release".
            launchOptions.put("appEnv", AppContextHolder.appConfig != null && AppContextHolder.appConfig.debug ? "debug" : "release");
            launchOptions.put("gameid", gameId);
            launchOptions.put("platformGameId", gameId);
            if (uri != null) {
                String machineReviewKey = "machine_review";
                if (!TextUtils.isEmpty(uri.getQueryParameter(machineReviewKey))) {
                    launchOptions.put(machineReviewKey, uri.getQueryParameter(machineReviewKey));
                }
                String engineOptionsKey = "engineOptions";
                if (!TextUtils.isEmpty(uri.getQueryParameter(engineOptionsKey))) {
                    String queryParameter = uri.getQueryParameter(engineOptionsKey);
                    // Both flags are always written once engineOptions is present; for example,
                    // "autoTest:1" gives autoTest true and debugMode false.
                    launchOptions.put("autoTest", isOptionEnabled(queryParameter, "autoTest"));
                    launchOptions.put("debugMode", isOptionEnabled(queryParameter, "debugMode"));
                }
                launchOptions.put("scheme", uri.toString());
                // gameDomains is added only when the launch manager has a network service; the
                // game, passport and pay hosts are replaced by "" when null.
                if (KSFrogGameLaunchManager.getInstance().getNetWorkService() != null) {
                    JSONObject gameDomains = new JSONObject();
                    gameDomains.put("game", TextUtils.emptyIfNull(KSFrogGameLaunchManager.getInstance().getNetWorkService().getTelleFenHost()));
                    gameDomains.put("passport", TextUtils.emptyIfNull(KSFrogGameLaunchManager.getInstance().getNetWorkService().getTelleFenOpenHost()));
                    gameDomains.put("pay", TextUtils.emptyIfNull(KSFrogGameLaunchManager.getInstance().getNetWorkService().getTelleFenPayHost()));
                    gameDomains.put("channel", KSFrogGameLaunchManager.getInstance().getNetWorkService().getChannelHost());
                    gameDomains.put("useOldServices", KSFrogGameLaunchManager.getInstance().getNetWorkService().useOldServices());
                    launchOptions.put("gameDomains", gameDomains);
                }
                String appLaunchOptions = uri.getQueryParameter("launch_option_from_app");
                if (!TextUtils.isEmpty(appLaunchOptions)) {
                    try {
                        JSONObject appOptions = new JSONObject(appLaunchOptions);
                        Iterator<String> keys = appOptions.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            launchOptions.put(next, appOptions.opt(next));
                        }
                    } catch (Exception e) {
                        ZtGameLog.e("ZtGameManager", e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // An exception from any put stops the remaining launch options but keeps those already
            // added, and the engine is still created with them.
            ZtGameLog.e("ZtGameManager", e.getMessage());
        }
        String launchOptionsJson = launchOptions.toString();
        JSONObject multiProcessExtra = new JSONObject();
        try {
            List<String> components = KSFrogGameLaunchManager.getInstance().getComponents(gameId);
            // extra_components is written only for a non-empty component list, as JSON produced by
            // FrogUtils.toJson.
            if (components != null && components.size() > 0) {
                multiProcessExtra.put("extra_components", FrogUtils.toJson(components));
            }
            String netInterceptorName = KSFrogGameLaunchManager.getInstance().getNetInterceptorName();
            if (!TextUtils.isEmpty(netInterceptorName)) {
                multiProcessExtra.put("extra_new_interceptor", netInterceptorName);
            }
            Class frogSoLoaderProxyClass = KSFrogGameLaunchManager.getInstance().getFrogSoLoaderProxyClass();
            if (frogSoLoaderProxyClass != null) {
                multiProcessExtra.put("extra_so_loader", frogSoLoaderProxyClass.getName());
            }
            FrogGameInfo cache = FrogGameInfoCache.getInstance().getCache(gameId);
            if (cache != null) {
                multiProcessExtra.put("is_horizontal", cache.isHorizontalScreen());
            }
            // game_start_time uses elapsedRealtime, which counts from boot and is not affected by
            // wall-clock changes.
            multiProcessExtra.put("game_start_time", SystemClock.elapsedRealtime());
            Class frogGameRecovery = KSFrogGameLaunchManager.getInstance().getFrogGameRecovery();
            if (frogGameRecovery != null) {
                multiProcessExtra.put("recovery_class_name", frogGameRecovery.getName());
            }
            multiProcessExtra.put("vconsole", AppContextHolder.appConfig.vConsoleEnabled);
            multiProcessExtra.put("reportPrefLogger", AppContextHolder.appConfig.reportPrefLogger);
            multiProcessExtra.put("useNative2D", AppContextHolder.appConfig.useNative2D.booleanValue());
        } catch (Exception e) {
            // As with the launch options, a failure here keeps the extras already put and the
            // launch continues.
            ZtGameLog.e("ZtGameManager", e.getMessage());
        }
        String multiProcessExtraJson = multiProcessExtra.toString();
        kRTStartInfo.setLaunchOptions(launchOptionsJson);
        kRTStartInfo.setMultiProcessExtra(multiProcessExtraJson);
        kRTStartInfo.setGameId(gameId);
        ZtGameLog.d("ZtGameManager", "launchOption 为:" + launchOptionsJson);
        // The host is initialized and configured on every call, so this setup happens here even
        // without an earlier init() call.
        EngineHost.getInstance().init(AppContextHolder.getAppContext(), new FrogEventReporter(), this.aliveListener);
        EngineHost.EngineConfig engineConfig = EngineHost.getInstance().config;
        engineConfig.delegateClass = ZtGameDelegate.class;
        engineConfig.activityWrapperClass = KSFrogActivityWrapper.class;
        engineConfig.cmdHandlerClass = GameCmdAdapter.class;
        // An engine already registered for the game id is reused as it is; the launch URL built
        // from the new start info is used only when a new engine has to be obtained.
        IGameEngine createGameEngine = GameEngineRegistry.getInstance().getEngineByGameId(gameId);
        if (createGameEngine == null) {
            ZtGameLog.e("", "engine(" + gameId + ") not exist in engineManager,try to create.");
            EngineHost engineHost = EngineHost.getInstance();
            String launchGameUrl = kRTStartInfo.buildLaunchGameUrl();
            Context appContext = engineHost.context;
            // A null host context means no engine can be obtained, and the method returns null.
            if (appContext == null) {
                ZtGameLog.e("Pengine", "createGameEngine() AppContext is null! maybe main process has been killed");
                createGameEngine = null;
            } else {
                createGameEngine = engineHost.obtainEngine(appContext, launchGameUrl, "");
            }
        }
        if (createGameEngine == null) {
            return null;
        }
        // The context returns the from and sceneFrom passed in, and builds a launch URL from the
        // start info each time getLaunchUrl is called, with the launch options and extras set
        // above.
        EngineContext2 engineContext = new EngineContext2() {
            @Override
            public String getFrom() {
                return from;
            }

            @Override
            public String getSceneFrom() {
                return sceneFrom;
            }

            @Override
            public String getLaunchUrl() {
                return kRTStartInfo.buildLaunchGameUrl();
            }
        };
        createGameEngine.setEngineContext(engineContext);
        // Only a positive taskTime, as on the recovery path, appends the engine to the task stack;
        // the handler's release removes the engine from the registry and marks it not alive, and
        // isAlive ignores its game id argument.
        if (taskTime > 0L) {
            final IGameEngine iGameEngine = createGameEngine;
            FrogTaskStackItem taskStackItem = new FrogTaskStackItem(createGameEngine.getGameId(), createGameEngine.activityName(), createGameEngine.processName(), new FrogTaskHandler() {
                public boolean alive = true;

                @Override
                public boolean isAlive(String taskGameId) {
                    return this.alive;
                }

                @Override
                public void release(String taskGameId) {
                    GameEngineRegistry.getInstance().removeEngine(iGameEngine.uniqueId());
                    this.alive = false;
                }
            }, taskTime);
            FrogTaskStackManager.getInstance().appendTask(taskStackItem);
        }
        return createGameEngine;
    }
}
