/*
 * Receives engine-side notifications, namely report events, log lines, performance data, JS
 * exceptions and the console-mode query. It maps them to integer codes or host formats and
 * forwards them to the adapter's activity or to the reporting services. Every callback reads
 * adapter.activity, either directly or for its game id, so the adapter must already be attached
 * when the engine calls in.
 */
package app.game3;

import android.text.TextUtils;

import com.ralnetra.engine.FrogCommonListener;
import com.ralnetra.engine.jsobject.FrogLoggerObject;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import app.frog.launch.StringCache;
import app.gamelog.GameLogReporter;
import apm.ApmManager;

public class FrogCommonCallback implements FrogCommonListener {
    public final FrogCanvasAdapter adapter;

    @Override // com.ralnetra.engine.FrogCommonListener
    public boolean useConsoleMode() {
        return this.adapter.activity.openVConsole();
    }

    public FrogCommonCallback(FrogCanvasAdapter frogCanvasAdapter) {
        this.adapter = frogCanvasAdapter;
    }

    @Override // com.ralnetra.engine.FrogCommonListener
    public void onReport(FrogLoggerObject frogLoggerObject) {
        // The event type maps to "click" → 1, "custom" → 2 and any other value → 0. The game id is
        // looked up through StringCache before reporting.
        GameLogReporter.report(this.adapter.activity, StringCache.getInstance().getValue(this.adapter.activity.mGameId), frogLoggerObject.getEvent(), frogLoggerObject.getEventType().equals("click") ? 1 : frogLoggerObject.getEventType().equals("custom") ? 2 : 0, frogLoggerObject.getValues());
    }

    @Override // com.ralnetra.engine.FrogCommonListener
    public void onLog(String str, JSONArray jSONArray) {
        int level;
        // Matching ignores case, so "info" gives 2. Unrecognised names give level 0.
        switch (str.toUpperCase()) {
            case "INFO":
                level = 2;
                break;
            case "DEBUG":
                level = 1;
                break;
            case "ERROR":
                level = 4;
                break;
            case "WARNING":
                level = 3;
                break;
            default:
                level = 0;
                break;
        }
        this.adapter.activity.onLog(level, jSONArray);
    }

    @Override // com.ralnetra.engine.FrogCommonListener
    public void onReportPerformanceWithKey(String str, Map map) {
        if ("KS_FROG_ERROR".equals(str)) {
            FrogCanvasAdapter frogCanvasAdapter = this.adapter;
            // The stack is removed from the map, so it goes only to reportJsErrorStack and not
            // into the generic performance report below. md5 stays in the map. Both values must be
            // Strings, or the error-stack report is skipped.
            if ((map.get("stack") instanceof String) && (map.get("md5") instanceof String)) {
                String string = map.remove("stack").toString();
                String string2 = map.get("md5").toString();
                ZtGameLog.d("BraleRaAdapter", "jsErrorStack = " + string);
                KSFrogGameLaunchManager.getInstance().getNetWorkService().reportJsErrorStack(string2, string, frogCanvasAdapter.activity.mGameId);
            }
        }
        ApmManager apmManager = ApmManager.getInstance();
        // The generic report runs only when the message handler exists, the key is non-empty and
        // the map is a HashMap. putAll changes the caller's map, and apmManager.params overwrite
        // any equal keys. The result is sent over IPC as FrogPerfLog.
        if (apmManager.messageHandler != null && !TextUtils.isEmpty(str) && (map instanceof HashMap)) {
            BaseGameEngineActivity baseGameEngineActivity = apmManager.messageHandler.activity;
            map.putAll(apmManager.params);
            String json = FrogUtils.toJson(new ZtGameActionLog(str, 3, "PRIROBEX_COMMON_PAGE", (HashMap) map));
            ZtGameLog.d("FrogPerfReportM", "reportPerfEvent: " + json);
            apmManager.messageHandler.sendMessageToMainProcessByIPC("FrogPerfLog", json, String.valueOf(System.currentTimeMillis()), null);
        }
    }

    @Override // com.ralnetra.engine.FrogCommonListener
    public void onJSException(String errorType, int line, int column, String cause, String detail) {
        // The JS exception's details are passed to the activity unchanged.
        this.adapter.activity.onJSException(errorType, line, column, cause, detail);
    }
}
