/*
 * Starts, stops and reloads a mini-game described by a launch URI. initWithLaunchURL must be
 * called first, because every public action returns early while the launch parameter is null. A
 * launch records a one-time start timestamp in the shared DynamicTabsConfig map and sends a
 * statistics event built from the URI's query parameters, then hands off to GameReadyChecker. Stop
 * and reload find the game's engine through KSFrogGameLaunchManager. Bridge and component lists
 * replace any lists registered earlier for the same game id.
 */
package com.kwai.frog.game;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import appcontext.AppContextHolder;

import com.facebook.appevents.n;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameBridgeInterceptor;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;

import params.ElementParams;

import gamelaunch.DynamicTabsConfig;

import app.frog.launch.GameReadyChecker;

import java.util.List;

import game.engine.GameEngineRegistry;

public class KSFrogGameLauncher {
    private KSFrogLaunchParam ksFrogLaunchParam;
    /**
     * The delegate starts as a fresh instance, but setLauncherDelegate can replace it with null.
     */
    private KSFrogGameLauncherDelegate delegate = new KSFrogGameLauncherDelegate();

    public KSFrogLaunchParam getKsFrogLaunchParam() {
        return ksFrogLaunchParam;
    }

    public KSFrogGameLauncherDelegate getLauncherDelegate() {
        return delegate;
    }

    private static String TAG = "KSFrogGameLauncher";

    public void stopGame() {
        ZtGameLog.i(TAG, "stopGame");
        if (ksFrogLaunchParam == null) {
            return;
        }
        IGameEngine gameEngine = KSFrogGameLaunchManager.getInstance().getGameEngine(ksFrogLaunchParam.gameId);
        if (gameEngine != null) {
            // Stopping is a command sent to the running engine; if no engine exists for the game,
            // nothing happens.
            gameEngine.sendCommandToGameByChannel("Frog.StopGame", null, null);
        }
    }

    public void launchGame() {
        ZtGameLog.i(TAG + "_start_proc", "launchGame");
        if (ksFrogLaunchParam == null) {
            return;
        }
        // The start timestamp is taken before startGame is called, and addLaunchStartPoint skips
        // it when the game's engine is already running.
        addLaunchStartPoint(ksFrogLaunchParam.gameId);
        addGameLaunchPoint(ksFrogLaunchParam.gameId, ksFrogLaunchParam.uri);
        GameReadyChecker.getInstance().startGame(ksFrogLaunchParam.gameId, ksFrogLaunchParam.uri, "launchGame");
    }

    public void reloadGame() {
        ZtGameLog.i(TAG, "reloadGame");
        if (ksFrogLaunchParam == null) {
            return;
        }

        String gameId = ksFrogLaunchParam.gameId;
        ZtGameLog.i(TAG, "reloadGame gameId:" +gameId);
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        IGameEngine engine = KSFrogGameLaunchManager.getInstance().getGameEngine(gameId);
        if (engine == null) {
            ZtGameLog.e(TAG, "reloadGame engine is null");
            return;
        }

        // The scheme is read before the engine is unregistered and released, because only this
        // saved string and the gameId are used to reopen the game.
        String scheme = GameReadyChecker.getInstance().getScheme(engine);
        GameEngineRegistry.getInstance().removeEngine(engine.uniqueId());

        engine.release(true);
        Runnable reloadGameTask = () -> reloadOrOpen(scheme, gameId);
        // The reopen runs 500 ms later on the shared handler, after the release. An empty scheme
        // makes reloadOrOpen fall back to startGame with a null URI.
        Handlers.HANDLER.postDelayed(reloadGameTask, 500);
    }

    public KSFrogGameLauncher initWithLaunchURL(Uri launchURL) {
        ksFrogLaunchParam = new KSFrogLaunchParam(launchURL);
        return this;
    }

    public void setLauncherDelegate(KSFrogGameLauncherDelegate launcherDelegate) {
        if (launcherDelegate != null) {
            // Sets a back-reference so the delegate can reach this launcher; passing null also
            // clears the current delegate.
            launcherDelegate.frogGameLauncher = this;
        }

        this.delegate = launcherDelegate;
    }

    private void addLaunchStartPoint(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        FrogGameInfo cache = FrogGameInfoCache.getInstance().getCache(gameId);
        if (cache != null) {
            // The download manager is consulted only when the game info is already cached for this
            // id.
            FrogDownloadManager.getInstance().needDownload(cache);
        }

        // Record the launch start time once per game
        DynamicTabsConfig config = DynamicTabsConfig.InstanceHolder.INSTANCE;
        // Locking the shared singleton stops two concurrent launches of the same game from both
        // inserting a point. For example, the first launch of "g1" stores its elapsedRealtime, and
        // later calls leave that start time as it is while the entry remains.
        synchronized (config) {
            if (!android.text.TextUtils.isEmpty(gameId) && !config.launchPoints.containsKey(gameId)
                    && !GameReadyChecker.isEngineRunning(gameId)) {
                DynamicTabsConfig.LaunchPoint launchPoint = config.new LaunchPoint();
                // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so it
                // suits measuring durations.
                launchPoint.startTime = SystemClock.elapsedRealtime();
                config.launchPoints.put(gameId, launchPoint);
            }
        }
    }

    public void registerBridgeList(List<ZtGameBridgeInterceptor> bridgeList) {
        if (ksFrogLaunchParam == null) {
            return;
        }

        if (bridgeList == null || bridgeList.size() == 0) {
            return;
        }

        ZtGameLog.i(TAG, "registerBridgeList bridge size:" +bridgeList.size());
        List<ZtGameBridgeInterceptor> bridgeInterceptor = KSFrogGameLaunchManager.getInstance().getMapBridgeInterceptor(ksFrogLaunchParam.gameId);

        if (bridgeInterceptor != null) {
            // Clearing the manager's list in place before registering means a second call replaces
            // the bridges instead of appending to them.
            bridgeInterceptor.clear();
        }

        for (ZtGameBridgeInterceptor bridge : bridgeList) {
            KSFrogGameLaunchManager.getInstance().registerBridgeInterceptor(ksFrogLaunchParam.gameId, bridge);
        }
    }

    public void registerComponentList(List<Class<? extends BaseZtGameActivityComponent>> componentList) {
        if (ksFrogLaunchParam == null) {
            return;
        }

        if (componentList == null || componentList.size() == 0) {
            return;
        }

        ZtGameLog.i(TAG, "registerComponentList component size:" +componentList.size());
        List<String> components = KSFrogGameLaunchManager.getInstance().getComponents(ksFrogLaunchParam.gameId);

        if (components != null) {
            // The list is cleared for the same reason as the bridges: re-registering replaces the
            // components instead of adding duplicates.
            components.clear();
        }

        for (Class component : componentList) {
            // Components are stored by fully qualified class name, not as Class objects.
            KSFrogGameLaunchManager.getInstance().registerComponents(ksFrogLaunchParam.gameId, component.getName());
        }
    }

    private static void reloadOrOpen(String openUrl, String gameId) {
        // With a saved scheme, the game is reopened through an ACTION_VIEW intent. Without one,
        // startGame is called with a null URI and the "reloadGame" reason.
        if (TextUtils.isEmpty(openUrl)) {
            GameReadyChecker.getInstance().startGame(gameId, null, "reloadGame");
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(openUrl));
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getAppContext().startActivity(intent);
        }
    }

    private void addGameLaunchPoint(String gameId, Uri uri) {
        ZtGameLog.d(TAG, "addGameLaunchPoint: gameId " + " " + gameId);
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        // The values default to empty when there is no URI; emptyIfNull below also covers query
        // lookups that return null.
        String ext = "";
        String from = "";
        String scene_from = "";
        if (uri != null) {
            ext = n.queryParameter(uri, "ext");
            from = n.queryParameter(uri, "from");
            scene_from = n.queryParameter(uri, "scene_from");
        }

        ElementParams eventParams = new ElementParams();
        eventParams.params.put("from", TextUtils.emptyIfNull(from));
        eventParams.params.put("scene_from", TextUtils.emptyIfNull(scene_from));
        eventParams.params.put("ext", TextUtils.emptyIfNull(ext));
        eventParams.params.put("game_id", TextUtils.emptyIfNull(gameId));
        // This event always reports launch_type 1.
        eventParams.params.put("launch_type", 1);

        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
        // engine_type and app_id are added only when the game info is cached; otherwise the event
        // is sent without them.
        if (gameInfo != null) {
            eventParams.params.put("engine_type", gameInfo.getEngineType());
            eventParams.params.put("app_id", TextUtils.emptyIfNull(gameInfo.getAppId()));
        }
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_GAME_LAUNCH", eventParams.build());
    }
}
