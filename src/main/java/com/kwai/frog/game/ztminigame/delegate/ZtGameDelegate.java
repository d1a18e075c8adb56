/*
 * Receives lifecycle callbacks from a game engine and passes them to three places: the launcher
 * delegate registered for the engine's game id, the task stack manager, and DynamicTabsConfig's
 * per-game state. The ready handling is reached from either gameDidReady or gameFirstFrameUpdate,
 * depending on GameReadyChecker.shouldSkipReadyGo. Both methods test the same condition in
 * opposite ways, so exactly one of them handles a given engine. Once ready, a game may also start
 * a download of its cached info. onPause and onResume share the isResume flag, and a delayed
 * runnable reads it to decide whether to record the paused state.
 */
package com.kwai.frog.game.ztminigame.delegate;

import frog.async.FrogAsyncExecutor;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskHandler;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackItem;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackManager;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;
import com.kwai.frog.game.ztminigame.event.FrogGameHasReadyEvent;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;

import config.DynamicTabsConfig;

import engine.EngineTypeChecker;

import org.greenrobot.eventbus.EventBus;

import game.engine.GameEngineDelegate;
import game.engine.GameEngineRegistry;

import manager.ClearLocalGameTask;
import app.frog.launch.FrogGameManager;
import app.frog.launch.GameReadyChecker;

public class ZtGameDelegate implements GameEngineDelegate {
    /**
     * A single flag for this delegate instance. onResume sets it, and onPause clears it. Volatile
     * because the runnable that onPause posts reads it 2000 ms later.
     */
    public volatile boolean isResume;
    private static final String TAG = "ZtPlayStationDelegate";

    @Override
    public void onStop(IGameEngine engine) {
        // Stop only reaches the launcher callback; the task stack and tab state are left untouched
        // here.
        gameLauncherDidStop(engine.getGameId());
    }

    /**
     * This helper and the four below it share the same guard: an empty game id, no launcher for
     * that id, or a launcher without a delegate all turn the call into a silent no-op.
     */
    private void gameLauncherDidError(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        KSFrogGameLauncher launcher =
                KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
        if (launcher == null || launcher.getLauncherDelegate() == null) {
            return;
        }

        launcher.getLauncherDelegate().gameLauncherDidError();
    }

    private void gameLauncherDidPause(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        KSFrogGameLauncher launcher =
                KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
        if (launcher == null || launcher.getLauncherDelegate() == null) {
            return;
        }

        launcher.getLauncherDelegate().gameLauncherDidPause();
    }

    private void gameLauncherDidResume(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        KSFrogGameLauncher launcher =
                KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
        if (launcher == null || launcher.getLauncherDelegate() == null) {
            return;
        }

        launcher.getLauncherDelegate().gameLauncherDidResume();
    }

    private void gameLauncherDidStart(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        KSFrogGameLauncher launcher =
                KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
        if (launcher == null || launcher.getLauncherDelegate() == null) {
            return;
        }

        launcher.getLauncherDelegate().gameLauncherDidStart();
    }

    private void gameLauncherDidStop(String gameId) {
        if (TextUtils.isEmpty(gameId)) {
            return;
        }

        KSFrogGameLauncher launcher =
                KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
        if (launcher == null || launcher.getLauncherDelegate() == null) {
            return;
        }
        launcher.getLauncherDelegate().gameLauncherDidStop();
    }

    /**
     * Handles ready here only when shouldSkipReadyGo is false; the true case is left to
     * gameFirstFrameUpdate.
     */
    @Override
    public void gameDidReady(final IGameEngine engine) {
        // 游戏就绪时，处理readygo命令
        if (!GameReadyChecker.shouldSkipReadyGo(engine)) {
            ZtGameLog.d(TAG, "游戏就绪，处理readygo from readygo");
            handlerGameReady(engine, "gameDidReady");
        }
    }

    @Override
    public void gameEngineWillLoaded(IGameEngine engine) {
        ZtGameLog.w(TAG, "onGameEngineWillLoaded");
        // Registers the engine on the task stack keyed by game id, activity and process. The
        // anonymous handler lets the stack ask whether the task is alive and release it.
        FrogTaskStackManager.getInstance().appendTask(
                new FrogTaskStackItem(
                        engine.getGameId(),
                        engine.activityName(),
                        engine.processName(),
                        new FrogTaskHandler() {
                            // Per-handler state. isAlive ignores its gameId argument and returns
                            // this flag, which turns false only after release has removed the
                            // engine from GameEngineRegistry.
                            public boolean alive = true;
                            @Override
                            public boolean isAlive(String gameId) {
                                return alive;
                            }
                            @Override
                            public void release(String gameId) {
                                GameEngineRegistry.getInstance().removeEngine(engine.uniqueId());
                                alive = false;
                            }
                        },
                        0L
                )
        );
    }

    /**
     * Counterpart of gameDidReady: handles ready on the first frame only when shouldSkipReadyGo is
     * true.
     */
    @Override
    public void gameFirstFrameUpdate(IGameEngine engine) {
        // 游戏首帧更新时，处理readygo命令
        if (GameReadyChecker.shouldSkipReadyGo(engine)) {
            ZtGameLog.d(TAG, "游戏就绪，处理readygo from 首帧");
            handlerGameReady(engine, "gameFirstFrameUpdate");
        }
    }

    @Override
    public void gameFinished(
            final IGameEngine engine,
            boolean isScreenShot,
            String screenShotFilePath,
            String coverImageFilePath) {
        ZtGameLog.i(TAG, "onGameFinished");
        // A null engine is logged as finished but causes no cleanup at all.
        if (engine == null) {
            return;
        }
        ZtGameLog.e(TAG, engine.uniqueId() +" process killed!!");
        // Order of teardown: pop the task, queue local-game cleanup, mark the tab state false,
        // release the engine, and finally drop the launcher for this game id.
        FrogTaskStackManager.getInstance().popTask(engine.getGameId());
        FrogGameManager gameManager = FrogGameManager.InstanceHolder.instance;
        String gameId = engine.getGameId();
        ZtGameLog.i("FrogGameManager", "clearExistedLocalGameAndUpdateBackground");
        // Runs on FrogAsyncExecutor, so the local cleanup may still be in progress after this
        // method returns.
        FrogAsyncExecutor.execute(new ClearLocalGameTask(gameManager, gameId));
        DynamicTabsConfig.Holder.INSTANCE.updateGameState(engine.getGameId(), "gameFinished", false);

        engine.release(true, isScreenShot, screenShotFilePath, coverImageFilePath);
        KSFrogGameLaunchManager.getInstance().release(engine.getGameId());
    }

    @Override
    public void gameDidError(IGameEngine engine, int errorCode, String errorMsg) {
        // A null message becomes "none", so the stored state reads, for example,
        // "gameDidError:3:none" for code 3.
        if (errorMsg == null) {
            errorMsg = "none";
        }
        ZtGameLog.w(TAG, "onGameEngineDidError code=" + errorCode + " errorMsg=" + errorMsg);

        // Without an engine there is no game id, so the error is only logged.
        if (engine != null) {
            DynamicTabsConfig.Holder.INSTANCE
                    .updateGameState(engine.getGameId(), "gameDidError:" + errorCode + ":" + errorMsg, false);
            gameLauncherDidError(engine.getGameId());
        }
    }

    @Override
    public void onPause(final IGameEngine engine) {
        // Cleared before the delayed check so that a resume arriving within 2000 ms cancels the
        // "onPause" state write. For example, pause at 0 ms and resume at 1500 ms writes nothing,
        // while a resume at 2500 ms comes after the state was already set to false.
        isResume = false;
        if (engine != null) {
            FrogTaskStackManager.getInstance().onTaskBackground(engine.getGameId());
            Handlers.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isResume) {
                        DynamicTabsConfig.Holder.INSTANCE.updateGameState(engine.getGameId(), "onPause", false);
                    }
                }
            }, 2000);

            // The launcher hears about the pause at once; only the tab state update is delayed.
            gameLauncherDidPause(engine.getGameId());
        }
    }

    @Override
    public void onResume(IGameEngine engine) {
        // Set before the null check, so even a null engine cancels a pending delayed pause update.
        isResume = true;
        if (engine != null) {
            FrogTaskStackManager.getInstance().onTaskForeground(engine.getGameId());
            gameLauncherDidResume(engine.getGameId());
        }
    }

    /**
     * Stops early when the engine or its engine context is null, in which case no start callback,
     * event or state update happens. Otherwise it notifies the launcher, posts
     * FrogGameHasReadyEvent and marks the state true with a reason such as
     * "gameDidReady:handlerGameReady".
     */
    private void handlerGameReady(final IGameEngine engine, String from) {
        ZtGameLog.w(TAG, " onGameDidReady ");

        if (engine == null) {
            return;
        }
        if (engine.getEngineContext() == null) {
            return;
        }

        gameLauncherDidStart(engine.getGameId());

        EventBus.getDefault().post(new FrogGameHasReadyEvent(engine));

        DynamicTabsConfig.Holder.INSTANCE.updateGameState(engine.getGameId(), from + ":handlerGameReady", true);

        // A download is considered only when the engine has no eid. It also needs cached game info
        // for the id and an engine type that shouldSkipDownload does not exclude. It is skipped
        // when the existing local version equals the game version; for example, local "1.0"
        // against game "1.1" starts a download.
        if (TextUtils.isEmpty(GameReadyChecker.getInstance().getEid(engine))) {
            FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(engine.getGameId());
            if (gameInfo == null) {
                return;
            }
            if (!EngineTypeChecker.shouldSkipDownload(gameInfo.getEngineType())) {
                if (TextUtils.equals(gameInfo.getExistedLocalVersion(), gameInfo.getGameVersion())) {
                    return;
                }
                FrogDownloadManager.getInstance().startDownload(gameInfo);
            }
        }
    }

}
