/*
 * Finds, matches, starts and reports pre-started game processes. findAvailableProcessName scans
 * running processes for a registered suffix with no GameEngineService callback attached.
 * findMatchingConfig maps a process name to its suffix-keyed launch target. startPreStartService
 * labels that target with its source and starts its service class by name, and reportStartEvent
 * logs the start and sends it as a statistics event. No state is kept besides the lazily created
 * singleton.
 */
package app.prestart;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import process.RunningProcessUtils;

import com.google.gson.JsonObject;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import pengine.GameEngineService;
import pengine.ProcessLaunchTarget;

import game.engine.GameEngineRegistry;

public class PreStartGameProcessManager {
    public static PreStartGameProcessManager instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the inner
     * check stops two racing threads from each creating one.
     */
    public static PreStartGameProcessManager getInstance() {
        if (instance == null) {
            synchronized (PreStartGameProcessManager.class) {
                if (instance == null) {
                    instance = new PreStartGameProcessManager();
                }
            }
        }
        return instance;
    }

    public final String findAvailableProcessName(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = RunningProcessUtils.getRunningProcesses(context);
        if (processes != null && processes.size() > 0) {
            Set<String> processSuffixes = GameEngineRegistry.getInstance().getProcessNames();
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processes) {
                String str = runningAppProcessInfo.processName;
                // Only the segment after the first colon is used, so "pkg:game1:x" yields ":game1"
                // and a name with no colon is skipped.
                String[] split = str.split(":");
                if (split != null && split.length > 1) {
                    String suffix = new StringBuilder(":").append(split[1]).toString();
                    // A suffix qualifies when the registry lists it and no callback is registered
                    // for it, meaning the process runs but is not in use; the cast requires the
                    // registry to return a HashSet.
                    if (!TextUtils.isEmpty(suffix) && ((HashSet) processSuffixes).contains(suffix) && GameEngineService.getInstance().getCallbackBySuffix(suffix) == null) {
                        return suffix;
                    }
                }
            }
        }
        // Empty text means no running process was free, including when the process list is null or
        // empty.
        return "";
    }

    public final Pair<String, ProcessLaunchTarget> findMatchingConfig(List list, String processName) {
        if (list != null && !TextUtils.isEmpty(processName)) {
            for (Pair keyValuePair : (List<Pair>) list) {
                // Matching is by suffix and the first pair wins, so for "pkg:game1" an entry keyed
                // ":game1" matches, and list order settles overlapping suffixes.
                if (processName.endsWith((String) keyValuePair.component1())) {
                    return keyValuePair;
                }
            }
        }
        // Null for a null list, an empty process name, or no match.
        return null;
    }

    public final void startPreStartService(Context context, ProcessLaunchTarget processLaunchTarget, String source) {
        if (processLaunchTarget != null) {
            // The label is set before the start attempt, so it stays on the target even if
            // starting fails.
            processLaunchTarget.label = source;
            try {
                if (!TextUtils.isEmpty(processLaunchTarget.getProcessName()) && !TextUtils.isEmpty(source)) {
                    String str = "预启动的进程名 ";
                    ZtGameLog.i("PreStartGameProcessManager", str + processLaunchTarget.getProcessName() + ", source = " + source);
                }
                // The tag must name a loadable service class; a bad name, a null context or any
                // start failure is caught and logged rather than thrown.
                context.startService(new Intent(context, Class.forName(processLaunchTarget.getTag())));
            } catch (Throwable th) {
                ZtGameLog.e("Pengine", Log.getStackTraceString(th));
            }
        }
    }

    public final void reportStartEvent(String gameId, String processType, String startSource, String processName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("game_id", gameId);
        jsonObject.addProperty("process_type", processType);
        jsonObject.addProperty("start_source", startSource);
        jsonObject.addProperty("process_name", processName);
        String jsonObjectToString = jsonObject.toString();
        ZtGameLog.d("PreStartGameProcessManager", jsonObjectToString);
        // The same JSON string that was logged is sent as the event payload under fixed page and
        // element keys.
        FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_START_GAME_PROCESS", jsonObjectToString);
    }
}
