/*
 * Handles game resource download outcomes and fetches game info from the server, keeping several
 * shared, process-wide caches up to date. onEvent receives download status events from EventBus. A
 * completed, non-preview download prunes older game files and caches the game and engine info. A
 * failed download is re-posted as a failure event and reported as a statistics element.
 * requestGameInfo sends a protobuf request and parses the reply. It reports any failure through
 * reportNetworkError, and on success fills either the regular caches or the preview cache,
 * depending on whether an eid was given.
 */
package app.frog.launch;

import com.kuaishou.ztgame.hall.nano.ZtGameInfo;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.google.protobuf.nano.MessageNano;
import com.kwai.frog.game.combus.data.GlobalPBParseResponse;
import com.kwai.frog.game.combus.data.PacketData;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfoResponseData;
import com.kwai.frog.game.ztminigame.event.FrogDownloadStatusChangeEvent;
import com.kwai.frog.game.ztminigame.event.FrogResDownloadFailedEvent;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.velbeno.utility.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import params.ElementParams;

public class FrogGameManager {

    public FrogGameManager() {
    }

    /**
     * The holder class is initialized by the JVM only when instance is first read, so construction
     * is lazy and thread-safe without locking.
     */
    public static class InstanceHolder {
        public static final FrogGameManager instance = new FrogGameManager();
    }


    /**
     * Writes the info into two stores of the shared game info cache: the map keyed by game id, and
     * the single-info cache.
     */
    public void cacheGameInfo(FrogGameInfo frogGameInfo) {
        if (frogGameInfo == null) {
            return;
        }
        FrogGameInfoCache.getInstance().addCache(frogGameInfo.getGameId(), frogGameInfo);
        FrogGameInfoCache.getInstance().updateSingleInfoCache(frogGameInfo);
    }

    /**
     * EventBus delivers this on a background thread, and among subscribers of the same thread
     * mode, higher priority values receive the event earlier.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(FrogDownloadStatusChangeEvent event) {
        if (event == null) {
            return;
        }

        ZtGameLog.d("FrogGameManager",
                "FrogDownloadStatusChangeEvent isPreview:" + event.isPreviewGame() + " isComplete:" + event.isDownloadCompletedStatus() + " isDownloadFailedStatus:" + event.isDownloadFailedStatus());
        if (event.isDownloadCompletedStatus() && !event.isPreviewGame()) {
            // File pruning and caching are skipped while that game's engine is running, so the
            // running game's files are left in place; engine info is still cached either way.
            if (event.getGameInfo() != null && !GameReadyChecker.isEngineRunning(event.getGameInfo().getGameId())) {
                FrogResourceBiz.clearNotLatestGameFiles(event.getGameInfo().getGameId(), event.getGameInfo().getGameVersion());
                cacheGameInfo(event.getGameInfo());
            }
            if (event.getGameEngineInfo() != null) {
                BraleRaCache.getInstance().addCache(event.getGameEngineInfo());
            }
        } else if (event.isDownloadFailedStatus()) {
//  game download failed
            FrogResDownloadFailedEvent failedEvent = new FrogResDownloadFailedEvent();
            failedEvent.setFailReason(event.getDownloadFailReason());
            failedEvent.setGameInfo(event.getGameInfo());
            failedEvent.setGameEngineInfo(event.getGameEngineInfo());
            EventBus.getDefault().post(failedEvent);

            // Empty defaults keep the statistics fields present when the event carries no game
            // info.
            String gameId = "";
            String gameVersion = "";
            if (event.getGameInfo() != null) {
                gameId = event.getGameInfo().getGameId();
                gameVersion = event.getGameInfo().getGameVersion();
            }

            // If engine info is present, its version replaces the game version. For example, game
            // version 3 with engine version 7 reports version 7.
            int engineType = 0;
            if (event.getGameEngineInfo() != null) {
                engineType = event.getGameEngineInfo().getEngineType();
                gameVersion = event.getGameEngineInfo().getVersion();
            }

            // A download type of 1 means engine info was present, which takes precedence over game
            // info; 2 means only game info; -1 means neither.
            int downloadType = -1;
            if (event.getGameEngineInfo() != null) {
                downloadType = 1;
            } else if (event.getGameInfo() != null) {
                downloadType = 2;
            }

            String errMsg = event.getDownloadFailReason();
            String from = "";
            String sceneFrom = "";
            // The engine is looked up by gameId, which is still empty when there is no game info.
            // In that case, and whenever no engine context exists, from and scene_from are
            // reported as empty strings.
            IGameEngine frogGameEngine = KSFrogGameLaunchManager.getInstance().getGameEngine(gameId);
            if (frogGameEngine != null && frogGameEngine.getEngineContext() != null) {
                from = frogGameEngine.getEngineContext().from();
                sceneFrom = frogGameEngine.getEngineContext().sceneFrom();
            }
            ElementParams elementParams = new ElementParams();
            elementParams.values.put("from", TextUtils.emptyIfNull(from));
            elementParams.values.put("scene_from", TextUtils.emptyIfNull(sceneFrom));
            elementParams.values.put("game_id", TextUtils.emptyIfNull(gameId));
            elementParams.values.put("engine_type", engineType);
            elementParams.values.put("download_type", downloadType);
            elementParams.values.put("version", TextUtils.emptyIfNull(TextUtils.emptyIfNull(gameVersion)));
            elementParams.values.put("message", TextUtils.emptyIfNull(TextUtils.emptyIfNull(errMsg)));
            FrogStatistics.elementShowEvent(
                    "PRIROBEX_COMMON_PAGE",
                    "PRIROBEX_GAME_DOWNLOAD_RES_FAILED",
                    elementParams.build());
        }
    }

    /**
     * 游戏网络异常埋点
     */
    public void reportNetworkError(String tag, String msg) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("tag", tag);
        params.addProperty("msg", msg);
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_NETWORK_ERROR", params.toString());
    }


    /**
     * Runs the request on the calling thread and returns the parsed response, which may be null or
     * unsuccessful. Callers must check isSuccess and getData before use.
     */
    public com.kwai.frog.game.combus.data.GlobalPBParseResponse<com.kwai.frog.game.ztminigame.data.FrogGameInfoResponseData> requestGameInfo(String gameId,
                                                                                                                                               String appId,
                                                                                                                                               String eid,
                                                                                                                                               String from,
                                                                                                                                               String sceneFrom,
                                                                                                                                               String refFrom) {
        long startTime = System.currentTimeMillis();
        ZtGameLog.d("FrogBiz",
                "getGameInfo  gameId:" + gameId + " appId:" + appId + " eid:" + eid + " from:" + from + "  refer:" + refFrom);
        final com.kwai.frog.game.combus.data.GlobalPBParseResponse<FrogGameInfoResponseData> response;
        IFrogNetWorkService frogNetWorkService = KSFrogGameLaunchManager.getInstance().getNetWorkService();

        // At least one of gameId and appId is required, along with a network service. A missing
        // service is reported in preference to missing ids. For example, an empty gameId with
        // appId "a" and a service present still sends the request.
        if ((TextUtils.isEmpty(gameId) && TextUtils.isEmpty(appId)) || frogNetWorkService == null) {
            if (frogNetWorkService == null) {
                reportNetworkError("iFrogNetWorkService_null", "");
            } else {
                reportNetworkError("gameId_null", "");
            }
            response = null;
        } else {
            // Only non-empty arguments are copied into the request, so the other fields keep the
            // protobuf message's defaults.
            ZtGameInfo.GameInfoRequest gameInfoRequest = new ZtGameInfo.GameInfoRequest();
            if (!TextUtils.isEmpty(appId)) {
                gameInfoRequest.appId = appId;
            }
            if (!TextUtils.isEmpty(gameId)) {
                gameInfoRequest.gameId = gameId;
            }
            if (!TextUtils.isEmpty(eid)) {
                gameInfoRequest.eid = eid;
            }
            if (!TextUtils.isEmpty(from)) {
                gameInfoRequest.from = from;
            }
            if (!TextUtils.isEmpty(sceneFrom)) {
                gameInfoRequest.sceneFrom = sceneFrom;
            }
            if (!TextUtils.isEmpty(refFrom)) {
                gameInfoRequest.refFrom = refFrom;
            }
            PacketData result = KSFrogGameLaunchManager.getInstance().getNetWorkService().sendHttpCmdSync("ZtGame.Game.Info", MessageNano.toByteArray(gameInfoRequest),
                    eid, gameId);
            // The packet is parsed as the GameInfoResponse proto and mapped into
            // FrogGameInfoResponseData.
            response = com.kwai.frog.game.combus.data.GlobalPBParseResponse.processPacket(1, result, FrogGameInfoResponseData.class, ZtGameInfo.GameInfoResponse.class);
        }

        long took = System.currentTimeMillis() - startTime;
        ZtGameLog.consoleLog("FrogGameManager", "请求GameInfo信息总耗时：" + took + "ms");

        // Exactly one failure tag is chosen, checked in order: null response, then unsuccessful
        // response, then missing data.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            ZtGameLog.consoleLog("FrogGameManager", "game info 数据返回异常");
            String failedTag = "";
            if (response == null) {
                failedTag = "response_null";
            } else if (!response.isSuccess()) {
                failedTag = "network_fail";
            } else if (response.getData() == null) {
                failedTag = "data_null";
            }
            reportNetworkError("gameInfo_error", failedTag);
        } else {
            ZtGameLog.consoleLog("FrogGameManager", "game info 请求正确返回");
            BraleRaInfo braleRaInfo = response.getData().braleRaInfo;
            // An empty eid marks a regular request. Only regular requests cache engine info and
            // game info in the shared caches, and disabled or null game info is skipped.
            if (braleRaInfo != null && TextUtils.isEmpty(eid)) {
                BraleRaCache.getInstance().addCache(braleRaInfo);
            }
            FrogGameInfo frogGameInfo = response.getData().frogGameInfo;
            if (TextUtils.isEmpty(eid)) {
                if(frogGameInfo != null && !frogGameInfo.isDisable()) {
                    FrogGameInfoCache.getInstance().addSingleInfoCache(frogGameInfo);
                    FrogGameInfoCache.getInstance().updateListGameInfoCache(frogGameInfo);
                }
            } else {
                // A request with an eid goes to the preview cache instead, passing the game info
                // and engine info as they are.
                FrogPreviewInfoCache.Companion.getINSTANCE().addGameInfo(frogGameInfo, braleRaInfo);
            }
        }
        return response;
    }

}
