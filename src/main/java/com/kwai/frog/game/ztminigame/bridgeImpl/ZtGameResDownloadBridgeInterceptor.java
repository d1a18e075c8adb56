/*
 * Coordinates a mini game's resource download between the running game and the download managers.
 * The game sends three commands (start, progress query, status query), which postHandler
 * dispatches. Between initKwaiGameEngine and onEngineDestroy, event bus handlers receive
 * readiness, progress, status-change and failure events for the current game id or a valid engine
 * type. Results go back to the game as pushed "KwaiGame.Download.Status" and progress commands
 * through mGameEngine, and timings and failure flags are written into the game's DownloadStats
 * entry. The handlers share timestamps, per-part progress and the fail and ready flags.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import android.os.SystemClock;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.combus.utils.FrogJsonUtils;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;
import com.kwai.frog.game.ztminigame.download.FrogPreviewVersionDownloadManager;
import com.kwai.frog.game.ztminigame.event.FrogDownloadProgressChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogGameHasReadyEvent;
import com.kwai.frog.game.ztminigame.event.FrogResDownloadFailedEvent;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.utility.TextUtils;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import frog.async.FrogAsyncExecutor;

import engine.EngineTypeChecker;

import params.ElementParams;

import appcontext.AppContextHolder;

import stats.DownloadStats;

import org.greenrobot.eventbus.Subscribe;

public class ZtGameResDownloadBridgeInterceptor extends ZtGameBridgeInterceptor {
    /**
     * Base elapsedRealtime for every download duration; set at construction and again by
     * recordPointData on each start notification.
     */
    public long mStartTimeDownload;
    /**
     * Set from the startup param when a download is started; cleared by
     * notifyEngineResDownloadStatus, so the engine success notice and the engine unzip timestamp
     * follow at most one reported engine outcome per start.
     */
    public boolean mHasStartDownloadEngine;
    /**
     * When false, the engine part counts as 100 percent in getCurProgress whatever
     * mEngineResProgress holds.
     */
    public boolean mNeedDownloadEngine;
    public boolean mNeedDownloadGame;
    /**
     * Zero means no "downloaded but not yet unzipped" event was seen; the status notifiers then
     * substitute the current time, which yields an unzip duration of 0.
     */
    public long mGameResWaitUnzipTime;
    public long mGameEngineResWaitUnzipTime;
    /**
     * Only ever set to 100 here, on engine completion, so engine progress jumps from 0 to 100.
     */
    public int mEngineResProgress;
    public int mGameResProgress;
    /**
     * While true, progress pushes are dropped; set by notifyDownloadFail and cleared by the start
     * and complete notifiers.
     */
    private boolean mHasFailInDownload;
    /**
     * Set once the ready event arrives and never reset here; afterwards completions no longer
     * update caches or send engine status notices.
     */
    private boolean mHasReadyGo;

    /**
     * Both parts start as needed and both progress values start at 0, so getCurProgress reports 0
     * until events arrive.
     */
    public ZtGameResDownloadBridgeInterceptor() {
        this.mStartTimeDownload = SystemClock.elapsedRealtime();
        this.mHasStartDownloadEngine = false;
        this.mNeedDownloadEngine = true;
        this.mNeedDownloadGame = true;
        this.mGameResWaitUnzipTime = 0;
        this.mGameEngineResWaitUnzipTime = 0;
        this.mHasFailInDownload = false;
    }

    public void recordPointData() {
        this.mStartTimeDownload = SystemClock.elapsedRealtime();
    }

    /**
     * These names are the ones postHandler switches on; a command outside this list falls through
     * to its default branch.
     */
    @Override
    public String[] registerCMDs() {
        return new String[]{
                "KwaiGame.Start.Download.Game",
                "KwaiGame.Download.Progress.Query",
                "KwaiGame.Download.Status.Query"
        };
    }

    /**
     * Sends nothing when the param is missing or resources are still needed, so finishing one part
     * while the other is still pending stays silent until the last part completes; the finish
     * payload carries the resolved file paths.
     */
    public void notifyDownloadComplete() {
        ZtGameLog.i("ZtGameResDownloadBridge_start_proc", "notifyDownloadComplete");
        ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
        if (ztGameStarUpParam == null || ztGameStarUpParam.isNeedDownloadRes()) {
            return;
        }
        this.mHasFailInDownload = false;
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Status", buildDownloadFinishCompleteJsonString(ztGameStarUpParam), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Pushes the same averaged value that getCurProgress returns, as a number, while the query
     * handler sends it as a string.
     */
    public void notifyDownloadProgress() {
        if (mHasFailInDownload) {
            return;
        }
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Progress.Notify", FrogJsonUtils.buildJSONObject("progressResult", getCurProgress()), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Resets the timing base before notifying, so every later duration is measured from this
     * start.
     */
    public void notifyDownloadStart() {
        ZtGameLog.i("ZtGameResDownloadBridge_start_proc", "notifyDownloadStart");
        recordPointData();
        this.mHasFailInDownload = false;
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Status", FrogJsonUtils.buildJSONObject("downloadResult", "start"), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * The superclass call runs before registration so that mGameEngine, used by every handler, is
     * set before any event can arrive.
     */
    @Override
    public void initKwaiGameEngine(IGameEngine iGameEngine) {
        super.initKwaiGameEngine(iGameEngine);
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onEngineDestroy() {
        super.onEngineDestroy();
        EventBusUtils.unRegisterSafely(this);
    }

    /**
     * Delivered on the main thread; the flag is then read by background handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FrogGameHasReadyEvent event) {
        this.mHasReadyGo = true;
    }

    /**
     * Picks the manager the same way the start handler does, so the percentage comes from the
     * manager that actually runs the download.
     */
    private int getDownloadPercentByDownloadManager(FrogGameInfo frogGameInfo) {
        // Without an eid the regular download manager is used, otherwise the preview version one
        if (TextUtils.isEmpty(getEid())) {
            return FrogDownloadManager.getInstance().getDownloadPercent(frogGameInfo);
        }
        return FrogPreviewVersionDownloadManager.Companion.getInstance().getDownloadPercent(frogGameInfo);
    }

    /**
     * Runs off the calling thread. The listener answers 0 when there is no startup param and 1
     * with "finish" when nothing needs downloading. When a download is started, no listener
     * response is given here; the game learns the outcome from pushed status commands.
     */
    private void handlerStartDownloadGame(CMDRequest cMDRequest) {
        FrogAsyncExecutor.execute(() -> {
            ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
            if (ztGameStarUpParam != null) {
                if (!TextUtils.isEmpty(getEid())) {
                    // With a non-empty eid, any existing preview resource file is deleted so it is
                    // fetched again; the param is read again afterwards so later checks use a
                    // fresh value.
                    if ((FrogResourceBiz.findPreviewGameResFile(ztGameStarUpParam.getGameInfo()) != null && !isProhibitEidReDownload())) {
                        FileUtils.deleteFile(FrogResourceBiz.findPreviewGameResFile(ztGameStarUpParam.getGameInfo()));
                    }
                    ztGameStarUpParam = getZtGameStarUpParam();
                }
                if (ztGameStarUpParam.isNeedDownloadRes()) {
                    // Stored before starting so the engine status handlers know whether an engine
                    // download belongs to this start.
                    this.mHasStartDownloadEngine = ztGameStarUpParam.isNeedDownloadGameEngineRes();
                    if (TextUtils.isEmpty(getEid())) {
                        FrogDownloadManager.getInstance().startDownload(ztGameStarUpParam.getGameInfo());
                    } else {
                        FrogPreviewVersionDownloadManager.Companion.getInstance().startDownload(ztGameStarUpParam.getGameInfo(), ztGameStarUpParam.getGameEngineInfo());
                    }
                    // The download is requested first, and connectivity is checked only
                    // afterwards; when offline, a fail status replaces the start notice and the
                    // stats and need flags are left untouched.
                    if (!NetworkUtils2.isNetworkConnected(AppContextHolder.getAppContext())) {
                        notifyDownloadFail("network error");
                    } else {
                        DownloadStats instance = DownloadStats.Holder.INSTANCE;
                        String gameId = this.mGameEngine.getGameId();
                        // The shared stats singleton is locked while its entry is updated; a game
                        // id without an entry is skipped.
                        synchronized (instance) {
                            if (instance.infos.get(gameId) != null) {
                                instance.infos.get(gameId).downloadState = 1;
                            }
                        }
                        // Snapshot of which parts need fetching, used by getCurProgress for this
                        // download.
                        this.mNeedDownloadEngine = ztGameStarUpParam.isNeedDownloadGameEngineRes();
                        this.mNeedDownloadGame = ztGameStarUpParam.isNeedDownloadGameRes();
                        notifyDownloadStart();
                    }
                } else {
                    notifyDownloadComplete();
                    cMDRequest.getCmdHandlerCompleteListener().onResponse(1, "", FrogJsonUtils.buildJSONObject("downloadResult", "finish"), null);
                }
            } else {
                cMDRequest.getCmdHandlerCompleteListener().onResponse(0, "", null, null);
            }
        });
    }

    public void handlerQueryDownloadProgress(CMDRequest cMDRequest) {
        cMDRequest.getCmdHandlerCompleteListener().onResponse(1, "", FrogJsonUtils.buildJSONObject("progressResult", String.valueOf(getCurProgress())), null);
    }

    /**
     * Runs off the calling thread and answers 1 with the finish payload when nothing needs
     * downloading, 1 with the literal "unkown" while resources are still needed, and 0 without a
     * param.
     */
    public void handlerQueryDownloadStatus(CMDRequest cMDRequest) {
        FrogAsyncExecutor.execute(() -> {
            ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
            if (ztGameStarUpParam != null) {
                if (!ztGameStarUpParam.isNeedDownloadRes()) {
                    cMDRequest.getCmdHandlerCompleteListener().onResponse(1, "", buildDownloadFinishCompleteJsonString(ztGameStarUpParam), null);
                } else {
                    cMDRequest.getCmdHandlerCompleteListener().onResponse(1, "", FrogJsonUtils.buildJSONObject("downloadResult", "unkown"), null);
                }
            } else {
                cMDRequest.getCmdHandlerCompleteListener().onResponse(0, "", null, null);
            }
        });
    }

    /**
     * A null reason becomes an empty string in both the log and the payload; the "faild" value is
     * sent exactly as written.
     */
    public void notifyDownloadFail(String str) {
        ZtGameLog.i("ZtGameResDownloadBridge_start_proc", "notifyDownloadFail: " + TextUtils.emptyIfNull(str));
        this.mHasFailInDownload = true;
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Status", FrogJsonUtils.buildJSONObject("downloadResult", "faild", "failReason", TextUtils.emptyIfNull(str)), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Runs on a background thread. Only the first entry matching this game's id is handled and the
     * loop then returns; if no download is needed the game part is forced to 100.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(FrogDownloadProgressChangeEvent frogDownloadProgressChangeEvent) {
        if (frogDownloadProgressChangeEvent == null || frogDownloadProgressChangeEvent.getChangedGameList() == null) {
            return;
        }
        for (FrogGameInfo frogGameInfo : frogDownloadProgressChangeEvent.getChangedGameList()) {
            if (frogGameInfo == null || !TextUtils.equals(frogGameInfo.getGameId(), this.mGameEngine.getGameId())) {
                continue;
            }
            ZtGameStartUpParam ztGameStarUpParam = getZtGameStarUpParam();
            if (ztGameStarUpParam != null && ztGameStarUpParam.isNeedDownloadRes()) {
                this.mGameResProgress = getDownloadPercentByDownloadManager(frogGameInfo);
            } else {
                this.mGameResProgress = 100;
            }
            notifyDownloadProgress();
            return;
        }
    }

    /**
     * Engine events are matched by a valid engine type, with no game id check, while game events
     * must carry this game's id; events with neither info are ignored.
     */
    @Subscribe(priority = 8, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(FrogDownloadStatusChangeEvent frogDownloadStatusChangeEvent) {
        if (frogDownloadStatusChangeEvent == null) {
            return;
        }
        ZtGameLog.d("ZtGameResDownloadBridge", "FrogDownloadStatusChangeEvent isPreview:" + frogDownloadStatusChangeEvent.isPreviewGame() + " isComplete:" + frogDownloadStatusChangeEvent.isDownloadCompletedStatus() + " isDownloadSuccessButUnzip:" + frogDownloadStatusChangeEvent.isDownloadSuccessButUnzip() + " readyGo:" + this.mHasReadyGo);
        if (frogDownloadStatusChangeEvent.isDownloadCompletedStatus()) {
            if (frogDownloadStatusChangeEvent.getGameEngineInfo() != null) {
                if (EngineTypeChecker.isValidType(frogDownloadStatusChangeEvent.getGameEngineInfo().getEngineType())) {
                    // Engine info is cached only for non-preview completions that arrive before
                    // the game is ready.
                    if (!this.mHasReadyGo && !frogDownloadStatusChangeEvent.isPreviewGame()) {
                        BraleRaCache.getInstance().addCache(frogDownloadStatusChangeEvent.getGameEngineInfo());
                    }
                    // If the param still says engine resources are needed after a completed
                    // download, the file is treated as bad: a failure notice is sent and nothing
                    // is recorded.
                    if (getZtGameStarUpParam().isNeedDownloadGameEngineRes()) {
                        notifyEngineResDownloadStatus(false);
                        notifyDownloadFail("engine file download success ,but is  error file");
                        return;
                    }
                    DownloadStats instance = DownloadStats.Holder.INSTANCE;
                    String gameId = this.mGameEngine.getGameId();
                    this.mEngineResProgress = 100;
                    // Engine download time is measured from the last start, including any wait for
                    // unzipping.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - this.mStartTimeDownload;
                    synchronized (instance) {
                        if (instance.infos.get(gameId) != null) {
                            instance.infos.get(gameId).engineDownloadTime = elapsedRealtime;
                        }
                    }
                    // The success notice is sent only for an engine download this object started,
                    // and only before the game is ready; the completion check still runs in either
                    // case.
                    if (!this.mHasReadyGo && this.mHasStartDownloadEngine) {
                        notifyEngineResDownloadStatus(true);
                    }
                    notifyDownloadComplete();
                }
            } else if (frogDownloadStatusChangeEvent.getGameInfo() != null) {
                // Completions for other games are ignored.
                if (!TextUtils.equals(this.mGameEngine.getGameId(), frogDownloadStatusChangeEvent.getGameInfo().getGameId())) {
                    return;
                }

                // Version and info caches are updated only for non-preview games that are not yet
                // ready.
                if (!this.mHasReadyGo && !frogDownloadStatusChangeEvent.isPreviewGame()) {
                    FrogResourceBiz.saveGameVersion(frogDownloadStatusChangeEvent.getGameInfo().getGameId(), frogDownloadStatusChangeEvent.getGameInfo().getGameVersion());
                    FrogGameInfoCache.getInstance().addCache(frogDownloadStatusChangeEvent.getGameInfo().getGameId(), frogDownloadStatusChangeEvent.getGameInfo());
                    FrogGameInfoCache.getInstance().updateSingleInfoCache(frogDownloadStatusChangeEvent.getGameInfo());
                }
                // A completed download for which the param still reports game resources as needed
                // counts as an error file, mirroring the engine branch.
                if (getZtGameStarUpParam().isNeedDownloadGameRes()) {
                    notifyGameResDownloadStatus(false);
                    notifyDownloadFail("game file download success ,but is  error file");
                    return;
                }
                DownloadStats instance2 = DownloadStats.Holder.INSTANCE;
                String gameId2 = this.mGameEngine.getGameId();
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - this.mStartTimeDownload;
                synchronized (instance2) {
                    if (instance2.infos.get(gameId2) != null) {
                        instance2.infos.get(gameId2).gameDownloadTime = elapsedRealtime2;
                    }
                }
                // Unlike the engine branch, the game success notice is not gated by the ready
                // flag.
                notifyGameResDownloadStatus(true);
                notifyDownloadComplete();
            }
        } else if (frogDownloadStatusChangeEvent.isDownloadSuccessButUnzip()) {
            if (frogDownloadStatusChangeEvent.getGameInfo() != null && TextUtils.equals(this.mGameEngine.getGameId(), frogDownloadStatusChangeEvent.getGameInfo().getGameId())) {
                this.mGameResWaitUnzipTime = SystemClock.elapsedRealtime();
            }
            if (frogDownloadStatusChangeEvent.getGameEngineInfo() != null) {
                if (!this.mHasReadyGo && this.mHasStartDownloadEngine && EngineTypeChecker.isValidType(frogDownloadStatusChangeEvent.getGameEngineInfo().getEngineType())) {
                    this.mGameEngineResWaitUnzipTime = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    /**
     * Runs on the main thread, unlike the progress and status handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FrogResDownloadFailedEvent frogResDownloadFailedEvent) {
        if (frogResDownloadFailedEvent == null) {
            return;
        }
        if (frogResDownloadFailedEvent.getGameEngineInfo() != null) {

            if (frogResDownloadFailedEvent.getGameEngineInfo() != null && !this.mHasReadyGo && this.mHasStartDownloadEngine && EngineTypeChecker.isValidType(frogResDownloadFailedEvent.getGameEngineInfo().getEngineType())) {
                notifyEngineResDownloadStatus(false);
            }
            // Any valid engine type triggers the generic failure push and the failed flag, even
            // when the engine-specific notice above was skipped.
            if (EngineTypeChecker.isValidType(frogResDownloadFailedEvent.getGameEngineInfo().getEngineType())) {
                notifyDownloadFail(frogResDownloadFailedEvent.getFailReason());
                DownloadStats instance = DownloadStats.Holder.INSTANCE;
                String gameId = this.mGameEngine.getGameId();
                synchronized (instance) {
                    if (instance.infos.get(gameId) != null) {
                        instance.infos.get(gameId).engineDownloadFailed = true;
                    }
                }
            }
        } else if (frogResDownloadFailedEvent.getGameInfo() != null) {
            // Failures for other games are ignored.
            if (!TextUtils.equals(this.mGameEngine.getGameId(), frogResDownloadFailedEvent.getGameInfo().getGameId())) {
                return;
            }
            notifyGameResDownloadStatus(false);
            notifyDownloadFail(frogResDownloadFailedEvent.getFailReason());
            DownloadStats instance2 = DownloadStats.Holder.INSTANCE;
            String gameId2 = this.mGameEngine.getGameId();
            synchronized (instance2) {
                if (instance2.infos.get(gameId2) != null) {
                    instance2.infos.get(gameId2).gameDownloadFailed = true;
                }
            }
        }
    }

    /**
     * Splits time at the unzip timestamp. Example: start 1000, unzip wait 5000, now 5600 gives a
     * download of 4000 and an unzip of 600. On failure the log and recordDuration use the negated
     * values (-4000), while the JSON sent to the game keeps them positive. The timestamp is not
     * reset after use.
     */
    public void notifyGameResDownloadStatus(boolean success) {
        if (this.mGameResWaitUnzipTime <= 0) {
            this.mGameResWaitUnzipTime = SystemClock.elapsedRealtime();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long unzipStartTime = this.mGameResWaitUnzipTime;
        long unzipDuration = elapsedRealtime - unzipStartTime;
        long downloadDuration = unzipStartTime - this.mStartTimeDownload;

        ZtGameLog.consoleLog("ZtGameResDownloadBridge", "小游戏资源_下载耗时：" + (success ? downloadDuration : downloadDuration * -1) + "ms");
        ZtGameLog.consoleLog("ZtGameResDownloadBridge", "小游戏资源_解压耗时：" + (success ? unzipDuration : unzipDuration * -1) + "ms");
        DownloadStats.Holder.INSTANCE.recordDuration(this.mGameEngine.getGameId(), 3, success ? downloadDuration : downloadDuration * -1);
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Status", FrogJsonUtils.buildJSONObject("downloadResult", success ? "game_res_download_success" : "game_res_download_fail", "unzip_duration", unzipDuration, "download_duration", downloadDuration), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Same timing split as notifyGameResDownloadStatus but with the engine timestamp and category
     * 2 instead of 3; it also clears mHasStartDownloadEngine, so later engine completions send no
     * success notice until another start.
     */
    public void notifyEngineResDownloadStatus(boolean success) {
        this.mHasStartDownloadEngine = false;
        if (this.mGameEngineResWaitUnzipTime <= 0) {
            this.mGameEngineResWaitUnzipTime = SystemClock.elapsedRealtime();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long unzipStartTime = this.mGameEngineResWaitUnzipTime;
        long unzipDuration = elapsedRealtime - unzipStartTime;
        long downloadDuration = unzipStartTime - this.mStartTimeDownload;

        ZtGameLog.consoleLog("ZtGameResDownloadBridge", "jssdk_下载耗时：" + (success ? downloadDuration : -1 * downloadDuration) + "ms");
        ZtGameLog.consoleLog("ZtGameResDownloadBridge", "jssdk_解压耗时：" + (success ? unzipDuration : -1 * unzipDuration) + "ms");
        DownloadStats.Holder.INSTANCE.recordDuration(this.mGameEngine.getGameId(), 2, success ? downloadDuration : -1 * downloadDuration);
        this.mGameEngine.sendCommandToGame("KwaiGame.Download.Status", FrogJsonUtils.buildJSONObject("downloadResult", success ? "engine_res_download_success" : "engine_download_fail", "unzip_duration", unzipDuration, "download_duration", downloadDuration), String.valueOf(System.currentTimeMillis()), null);
    }

    /**
     * Commands outside the three registered names are ignored without a response.
     */
    @Override
    public void postHandler(CMDRequest cMDRequest) {
        String cmd = cMDRequest.getCmd();
        switch (cmd) {
            case "KwaiGame.Start.Download.Game":
                handlerStartDownloadGame(cMDRequest);
                return;
            case "KwaiGame.Download.Status.Query":
                handlerQueryDownloadStatus(cMDRequest);
                return;
            case "KwaiGame.Download.Progress.Query":
                handlerQueryDownloadProgress(cMDRequest);
                return;
            default:
                return;
        }
    }

    /**
     * Returns null for a null param or if the built string fails to parse as JSON. The game file
     * is looked up as the latest or the preview file depending on whether eid is empty, and a
     * missing file or info gives an empty path.
     */
    private JSONObject buildDownloadFinishCompleteJsonString(ZtGameStartUpParam ztGameStartUpParam) {
        String gameFilePath;
        String engineFilePath;
        if (ztGameStartUpParam == null) {
            return null;
        }
        if (ztGameStartUpParam.getGameInfo() != null) {
            File findLatestGameResFile = TextUtils.isEmpty(getEid()) ? FrogResourceBiz.findLatestGameResFile(ztGameStartUpParam.getGameInfo()) : FrogResourceBiz.findPreviewGameResFile(ztGameStartUpParam.getGameInfo());
            gameFilePath = findLatestGameResFile != null ? findLatestGameResFile.getAbsolutePath() : null;
        } else {
            gameFilePath = null;
        }
        if (ztGameStartUpParam.getGameEngineInfo() != null) {
            File engineResFile = FrogResourceBiz.findEngineResFile(ztGameStartUpParam.getGameEngineInfo());
            engineFilePath = engineResFile != null ? engineResFile.getAbsolutePath() : null;
        } else {
            engineFilePath = null;
        }
        ElementParams elementParams = new ElementParams();
        elementParams.params.put("downloadResult", TextUtils.emptyIfNull("finish"));
        elementParams.params.put("gameFilePath", TextUtils.emptyIfNull(gameFilePath));
        elementParams.params.put("engineFilePath", TextUtils.emptyIfNull(engineFilePath));
        String build = elementParams.build();
        try {
            return new JSONObject(build);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Integer average of the two parts. For example, engine needed at 40 and game needed at 80
     * gives 60; engine not needed and game at 50 gives (100+50)/2 = 75; 99 and 100 give 99.
     */
    public int getCurProgress() {
        return (((this.mNeedDownloadEngine ? this.mEngineResProgress : 100) + (this.mNeedDownloadGame ? this.mGameResProgress : 100)) / 2);
    }

    /**
     * Because this returns false, the deletion in the start handler depends only on whether the
     * preview file exists.
     */
    private boolean isProhibitEidReDownload() {
        return false;
    }
}
