/*
 * Builds click and show log events for mini-games and sends them to the shared log manager with
 * one fixed TrackSettings. Both paths first parse the caller's JSON string and add device fields.
 * They then resolve a game id from any of three key spellings and copy unset fields from the
 * cached game info. The engine-perf action also gets performance fields. A failure while enriching
 * leaves the string unchanged or partly filled, and the event is still logged.
 */
package game.stats;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.CpuInfo;
import com.velbeno.utility.ProcessStats;

import org.json.JSONObject;

import tracking.TrackSettings;

import bralera.PerfEventConfig;

import app.util7.SlowDeviceKt;

public class FrogGameStats {
    /**
     * Built once in the static block and passed with every event from logClick and logShow.
     */
    public static final TrackSettings commonParams;

    static {
        TrackSettings trackSettings = new TrackSettings();
        commonParams = trackSettings;
        trackSettings.name = "Prirobex Coin";
    }

    /**
     * Returns null for null input and the original string when it isn't a valid JSON object.
     * fillCommonFields swallows its own exceptions, so this catch mostly covers parsing.
     */
    public static String appendCommonParams(String action, String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            fillCommonFields(action, json);
            return json.toString();
        } catch (Exception e) {
            return jsonStr;
        }
    }

    /**
     * Mutates json in place; an exception at any step stops further filling but keeps the fields
     * already added.
     */
    public static void fillCommonFields(String action, JSONObject json) {
        try {
            json.put("device_score", SlowDeviceKt.getSocLazy().getSecond());
            // Shifting right by 20 divides by 1,048,576, so 4,294,967,296 becomes 4096.
            json.put("memory", (int) (ProcessStats.getMemorySize() >> 20));
            json.put("cpu_cores", CpuInfo.getCoreCount());
            
            // Keys are tried in the order gameid, game_id, gameId, and the first non-empty one is
            // written back as game_id. For {"gameId":"g1"} the result gains "game_id":"g1".
            String gameId = json.optString("gameid");
            if (TextUtils.isEmpty(gameId)) gameId = json.optString("game_id");
            if (TextUtils.isEmpty(gameId)) gameId = json.optString("gameId");
            // Without a game id the cached-info and perf fields are skipped, so only the three
            // device fields are added.
            if (TextUtils.isEmpty(gameId)) return;

            json.put("game_id", gameId);
            ZtGameLog.d("TelleFenStatistics", "gameid or game_id:" + gameId);

            FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
            if (gameInfo != null) {
                // Each field is copied only when the caller hasn't set it, so caller values win
                // over cached ones.
                if (!json.has("refer_from")) {
                    String referFrom = TextUtils.isEmpty(gameInfo.getReferFrom()) ? "" : gameInfo.getReferFrom();
                    if (!TextUtils.isEmpty(referFrom)) {
                        json.put("refer_from", referFrom);
                    }
                }
                if (!TextUtils.isEmpty(gameInfo.getExt()) && !json.has("ext")) {
                    json.put("ext", gameInfo.getExt());
                }
                if (!TextUtils.isEmpty(gameInfo.getFrom()) && !json.has("from")) {
                    json.put("from", gameInfo.getFrom());
                }
                if (!TextUtils.isEmpty(gameInfo.getSceneFrom()) && !json.has("scene_from")) {
                    json.put("scene_from", gameInfo.getSceneFrom());
                }
            }
            if (!json.has("game_refer_ext") && gameInfo != null && !TextUtils.isEmpty(gameInfo.getReferExt())) {
                json.put("game_refer_ext", gameInfo.getReferExt());
            }
            fillPerfFields(action, json);

        } catch (Exception ignored) {
        }
    }

    public static void fillPerfFields(String action, JSONObject json) {
        // Only the engine-perf action gets the slow-device flag and event option; other actions
        // leave json untouched here.
        if ("KS_FROG_ENGINE_PERF".equals(action)) {
            try {
                json.put("is_slow_device", SlowDeviceKt.isSlowDevice());
                String event = json.optString("event");
                if (!TextUtils.isEmpty(event)) {
                    // event_option is added only when the perf config returns a non-empty option
                    // for this event name.
                    String eventOption = PerfEventConfig.Holder.INSTANCE.options.getEventOption(event);
                    if (!TextUtils.isEmpty(eventOption)) {
                        json.put("event_option", eventOption);
                        ZtGameLog.d("TelleFenStatistics", "event_option = " + eventOption);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void logClick(String page, String action, String jsonStr) {
        String appendedParams = appendCommonParams(action, jsonStr);
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = page;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        // Empty or null params, for example from a null jsonStr, leave the package's params at its
        // default.
        if (!TextUtils.isEmpty(appendedParams)) {
            elementPackage.params = appendedParams;
        }

        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.elementPackage = elementPackage;
        clickEvent.type = 1;
        clickEvent.extraMessage = "";
        clickEvent.direction = 0;
        clickEvent.urlPackage = urlPackage;

        LogManagerHolder.logManager.logClickEvent(clickEvent, commonParams);
    }

    /** The launch reports' name for logShow. */
    public static void report(String page, String action, String jsonStr) {
        logShow(page, action, jsonStr);
    }

    public static void logShow(String page, String action, String jsonStr) {
        String appendedParams = appendCommonParams(action, jsonStr);
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page2 = page;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        if (!TextUtils.isEmpty(appendedParams)) {
            elementPackage.params = appendedParams;
        }

        // Unlike the click event, the show event sets no type, direction or extra message.
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.urlPackage = urlPackage;

        LogManagerHolder.logManager.logShowEvent(0L, showEvent, commonParams);
    }
}
