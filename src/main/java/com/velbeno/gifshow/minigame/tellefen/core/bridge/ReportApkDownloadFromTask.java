/*
 * Handles a mini game's request to report an APK download: it parses the JSON params, builds a
 * report with the event code, launch extras and the scene source, and sends it with the cached
 * refer source. It then updates the cached game info and answers the listener with a success
 * response. Nothing is reported or answered when the game id differs from the engine's current
 * game or when parsing fails.
 */
package com.velbeno.gifshow.minigame.tellefen.core.bridge;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.utility.TextUtils;

import org.json.JSONObject;

import apkreport.ApkDownloadReporter;
import referinfo.ReferInfoManager;

public final class ReportApkDownloadFromTask implements Runnable {
    public final KwaiExpandBridges bridges;
    public final String params;
    public final CmdHandlerCompleteListener listener;

    @Override
    public final void run() {
        KwaiExpandBridges bridges = this.bridges;
        String params = this.params;
        CmdHandlerCompleteListener listener = this.listener;
        JSONObject report = new JSONObject();
        try {
            JSONObject request = new JSONObject(params);
            String gameId = request.optString("game_id");
            // Only report for the game currently running in the engine
            if (bridges.mGameEngine.getGameId().equals(gameId)) {
                report.put("apk_event", request.optInt("apk_event"));
                bridges.fillLaunchExtras(report);
                FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
                // The scene source is added only when cached info exists and its value is
                // non-empty.
                if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getSceneFrom())) {
                    report.put("scene_from", gameInfo.getSceneFrom());
                }
                FrogGameInfo cachedInfo = FrogGameInfoCache.getInstance().getCache(gameId);
                String reportJson = report.toString();
                // The refer source falls back to an empty string when there is no cached info or
                // its refer value is null.
                ApkDownloadReporter.report(gameId, reportJson, cachedInfo != null && cachedInfo.getReferFrom() != null ? cachedInfo.getReferFrom() : "");
                if (cachedInfo != null) {
                    // The refer values are overwritten only after reporting, so this report
                    // carries the previous refer source.
                    cachedInfo.setReferFrom(ReferInfoManager.getInstance().referFrom);
                    cachedInfo.setReferExt(reportJson);
                }
                listener.onResponse(1, "", null, "");
            }
        } catch (Exception e) {
            // Bad JSON lands here; the listener is never called, so the caller gets no response.
            ZtGameLog.e("ZtGameKwaiExpandBridges", "handleReportApkDownloadFrom->ex " + params);
        }
    }

    public ReportApkDownloadFromTask(KwaiExpandBridges bridges, String params, CmdHandlerCompleteListener listener) {
        this.bridges = bridges;
        this.params = params;
        this.listener = listener;
    }
}
