/*
 * Tracks a game launch as a chain of named states driven by event names and result codes, and
 * reports timing for each step to the main process over IPC. Events enter through handleEvent,
 * which drops some events after exit, after a too-long start or after a relaunch into playing,
 * then sends a perf record and, for code 1, moves to the next state. The timing fields are shared
 * with the small task classes that set them, and both reported durations subtract time spent
 * paused. GameStartTask has to run first to set the start clocks and the IPC handler; until the
 * handler is set, every report falls back to a local statistics event.
 */
package app.frog.launch;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.TextUtils;

import drm.ErrorLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EventStateMachineManager {
    /**
     * Current state name, set to "start" by GameStartTask and advanced by handleEvent when an
     * event arrives with code 1.
     */
    public String state;
    public String lastEvent;
    /**
     * Code of the last accepted event; -77 before any event, and reset to -1 whenever the state
     * actually changes.
     */
    public int stateCode;
    /**
     * elapsedRealtime at which the current state began; the base for every state_duration.
     */
    public long stateStartTime;
    public long startTime;
    /**
     * Set when GameStartTask ran more than 40 seconds after its start time; while true,
     * handleEvent accepts only relaunch and ui_exit.
     */
    public boolean isTooLongTime;
    /**
     * Key/value pairs merged into every launch log and perf record, written through putExtra.
     */
    public Map<String, String> extraParams;
    public GameProcessMessageHandler ipcHandler;
    public boolean isStartupSuccess;
    public boolean isRecreate;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    public static volatile EventStateMachineManager instance =null;
    public Handler mainHandler;
    /**
     * Total paused time, subtracted from every total_duration.
     */
    public long pausedDuration;
    /**
     * Pause time of the current state, subtracted once from the next state_duration and then
     * cleared by reportPerfEvent.
     */
    public long stateOffset;
    /**
     * elapsedRealtime when the current pause began, or 0 when the current state does not count
     * pauses.
     */
    public long pauseStartTime;
    public long launchOffset;
    /**
     * Time subtracted from state durations until the load_all_res_end report clears it.
     */
    public long resourceLoadPause;
    /**
     * True between StartupPauseTask and StartupResumeTask; while true, a state change re-runs
     * updateStateTimers.
     */
    public boolean paused;

    public EventStateMachineManager() {
        state = "default";
        stateCode = -77;
        lastEvent = "default";
        extraParams = new HashMap<>();
        isStartupSuccess =false;
        mainHandler = new Handler(Looper.getMainLooper());
        pausedDuration = 0L;
        stateOffset = 0L;
        pauseStartTime = 0L;
        launchOffset = 0L;
        resourceLoadPause = 0L;
        paused = false;
    }

    public static EventStateMachineManager getInstance() {
        if (instance==null) {
            synchronized (EventStateMachineManager.class) {
                if (instance==null)
                    instance = new EventStateMachineManager();
            }
        }
        return instance;
    }

    /**
     * Example: started at 10000 ms, now 25000, paused 3000 ms, offset 0 gives 12000; any result of
     * 0 or below is reported as 0.
     */
    public final long getTotalDuration() {
        long duration = SystemClock.elapsedRealtime() - startTime - pausedDuration - launchOffset;
        return (duration <= 0) ? 0 : duration;
    }

    /**
     * Only load_engine, first_frame, load_game and playing count pauses: for those the pause clock
     * starts now, so StartupResumeTask can charge the gap; for any other state all pause timing is
     * cleared.
     */
    public void updateStateTimers() {
        if (this.state != "load_engine" && this.state != "first_frame" && this.state != "load_game"
                && this.state != "playing") {
            pausedDuration = 0;
            pauseStartTime = 0;
            stateOffset = 0;
        }else{
            pauseStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void fillStateInfo(Map<String, Object> extra) {
        // A null map is ignored; otherwise the current state snapshot is written into the caller's
        // map, replacing same-named keys.
        if (extra == null) return;
        extra.put("state", this.state);
        extra.put("last_event", this.lastEvent);
        extra.put("state_code", this.stateCode);
        extra.put("is_recreate", this.isRecreate);
        extra.put("is_startup_success", this.isStartupSuccess);
        extra.put("is_too_long_time", this.isTooLongTime);
        extra.put("error_page", DynamicTabsConfig.INSTANCE.errorPage.getType());
        extra.put("total_duration", this.getTotalDuration());
    }

    public void putExtra(String key, String value) {
        // Posts the write to the main looper instead of changing the map here, so writes on this
        // path run on the main thread.
        mainHandler.post(new EventStringMessage(this,key,value));
    }

    /**
     * extraParams are added after event and message, so they replace those two keys if they share
     * a name; without an IPC handler only the game_id from extraParams goes into the fallback
     * event.
     */
    public void reportLaunchLog(String name, String message) {
        HashMap parmas = ErrorLogger.newParamsMap("event", name, "message", message);
        if (extraParams != null && extraParams.size() > 0) {
            parmas.putAll(extraParams);
        }
        ZtGameActionLog gameLog = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH", 3,"", parmas);
        if (ipcHandler != null) {
            ipcHandler.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(gameLog), String.valueOf(System.currentTimeMillis()), null);
        } else {
            JsonObject rp = new JsonObject();
            rp.addProperty("error", "hostIsNull_1");
            rp.addProperty("event", name);
            rp.addProperty("message", message);
            if (extraParams != null) {
                rp.addProperty("game_id", extraParams.get("game_id"));
            }
            FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", rp.toString());
        }
    }

    /**
     * Builds a perf record from the current state, the state and total durations, obj's fields and
     * extraParams, then sends it over IPC on a background thread.
     */
    public void reportPerfEvent(final String name, JSONObject obj, final String msg) {
        if (ipcHandler != null) {
            try {
                HashMap params = new HashMap<>();
                params.put("event", TextUtils.emptyIfNull(name));
                params.put("state", this.state);
                params.put("code", this.stateCode);
                params.put("is_recreate", this.isRecreate);
                params.put("is_too_long_time", this.isTooLongTime);
                params.put("is_startup_game_success", this.isStartupSuccess);
                params.put("error_page", DynamicTabsConfig.INSTANCE.errorPage.getType());
                // A relaunch reports zero durations instead of measuring from the old state's
                // clock.
                if ("relaunch".equals(name)) {
                    params.put("state_duration", 0);
                    params.put("total_duration", 0);
                } else if (this.resourceLoadPause != 0L) {
                    // Example: state began at 5000, now 9000, stateOffset 1000, resourceLoadPause
                    // 500 gives 2500; the resource pause stays in effect until load_all_res_end
                    // has been reported.
                    long duration = SystemClock.elapsedRealtime() - this.stateStartTime - this.stateOffset - this.resourceLoadPause;
                    params.put("state_duration", (duration <= 0) ? 0 : duration);
                    if ("load_all_res_end".equals(name))
                        this.resourceLoadPause = 0L;
                    params.put("total_duration", this.getTotalDuration());
                } else {
                    long duration = SystemClock.elapsedRealtime() - this.stateStartTime - this.stateOffset;
                    params.put("state_duration", (duration <= 0) ? 0 : duration);
                    params.put("total_duration", this.getTotalDuration());
                }
                // The pause offset is used by this one report only, so it is never subtracted
                // twice.
                this.stateOffset = 0L;
                params.put("message", TextUtils.emptyIfNull(msg));
                // obj's fields are written after the standard fields and extraParams after obj, so
                // on a shared key extraParams wins, then obj.
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        params.put(key, obj.get(key));
                    }
                }
                if (this.extraParams != null && this.extraParams.size() > 0) {
                    Map<String, String> extra = this.extraParams;
                    for (Map.Entry me : extra.entrySet()) {
                        params.put((String) me.getKey(), me.getValue());
                    }
                }
                final ZtGameActionLog gameLog = new ZtGameActionLog("PRIROBEX_GAME_PERF", 1, "PRIROBEX_COMMON_PAGE", params);
                // The record is built on the calling thread and captures the state at call time;
                // only the IPC send runs on the background thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        ipcHandler.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(gameLog), String.valueOf(System.currentTimeMillis()), null);
                    }
                });
            } catch (Exception e) {
                // A failure while building the record, such as a JSONException from obj.get, is
                // logged and reported as logEventCrash through the launch log rather than thrown.
                ZtGameLog.e("EventStateMachineManage", e.getMessage());
                this.reportLaunchLog("logEventCrash", e.toString());
            }
        } else {
            // Without an IPC handler the event name goes into a local statistics event, marked
            // hostIsNull_2, together with the game_id.
            JsonObject rp = new JsonObject();
            rp.addProperty("error", "hostIsNull_2");
            rp.addProperty("message", name);
            if (extraParams != null) {
                 rp.addProperty("game_id", extraParams.get("game_id"));
            }
            FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", rp.toString());
        }
    }

    public void handleEvent(String name, int code, JSONObject obj, String msg) {
        // After exit only relaunch is accepted; a rejected event is still logged under
        // launchReturn1 with its name.
        if (TextUtils.equals(state, "exit") && !TextUtils.equals("relaunch", name)) {
            this.reportLaunchLog("launchReturn1", name);
            return;
        }
        if (isTooLongTime && !TextUtils.equals("relaunch", name) && !TextUtils.equals("ui_exit", name)) {
            this.reportLaunchLog("launchReturn2", name);
            return;
        }
        // Once a relaunch has led to playing, every event except ui_exit is ignored.
        if (TextUtils.equals("playing", state) && TextUtils.equals("relaunch", lastEvent) && !TextUtils.equals(name, "ui_exit")) {
            this.reportLaunchLog("launchReturn3", name);
            return;
        }
        // Code and event are recorded before the report so that the perf record carries this
        // event's code, not the old one.
        this.stateCode = code;
        this.lastEvent = name;
        // res_not_ready and res_ready send no perf record, but with code 1 they still move the
        // state to load_res.
        if (!TextUtils.equals(name, "res_not_ready") && !TextUtils.equals(name, "res_ready")) {
            this.reportPerfEvent(name, obj, msg);
        }
        // Only code 1 moves the state; any other code is recorded and reported but leaves the
        // state as it is.
        if (code == 1) {
            String nextS = "";
            // Names not listed leave nextS empty, so the state does not change.
            switch (name) {
                case "launch":
                    nextS = "load_meta";
                    break;
                case "load_meta_end":
                    nextS = "check_res";
                    break;
                case "ready_go":
                case "relaunch":
                case "first_frame":
                    nextS = "playing";
                    break;
                case "res_not_ready":
                case "res_ready":
                    nextS = "load_res";
                    break;
                case "load_all_res_end":
                    nextS = "load_engine";
                    break;
                case "load_engine_end":
                    nextS = "load_game";
                    break;
                case "ui_exit":
                    nextS = "exit";
                    break;
                default:
                    break;

            }

            ZtGameLog.d("EventStateMachineManage", "name "+ name + " currentSate:" + state + " nextState: " + nextS);
            // Re-entering the current state keeps its start time, so its duration keeps running; a
            // real change resets the code to -1 and restarts the state clock.
            if (!TextUtils.isEmpty(nextS) && !TextUtils.equals(nextS, this.state)) {
                this.state = nextS;
                this.stateCode = -1;
                this.stateStartTime = SystemClock.elapsedRealtime();
            }
            // Once the state has reached playing, isStartupSuccess stays true; nothing here sets
            // it back to false.
            if ("playing".equals(state)) {
                isStartupSuccess = true;
            }

            // During a pause, a new state has its pause timing set up again: a pause-counting
            // state restarts the pause clock and any other state clears it.
            if (paused) {
                updateStateTimers();
            }
        }
    }
}
