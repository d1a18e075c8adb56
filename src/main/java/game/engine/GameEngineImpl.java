/*
 * Launches a game activity in a separate process and manages that engine's life, from start
 * through commands to shutdown. The constructor and init create the delegates from classes, while
 * setEngineContext and registerTelleFenProcess supply the launch URL, process name, activity name
 * and uniqueId; load, cleanTaskAndRun, buildStartIntent and release all read processInfo, so
 * registerTelleFenProcess must come first. load checks the running processes and then chooses one
 * path: launch directly, finish the old task and start again, or kill the process and restart.
 * launchGameActivity builds the intent, registers the engine and starts the activity. Commands,
 * activity starts and release are posted to GameEngineService, keyed by uniqueId.
 */
package game.engine;

import aegon.chrome.base.o_2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.e_2;
import app.device.DeviceInfo2;
import app.frog.launch.GameReadyChecker;
import app.game2.FrogActivityBase;
import app.hardware.AppContextHolder;
import app.hardware.GameContextRecovery;
import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.AppUtils;
import com.kwai.frog.game.engine.adapter.GameHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.engine.adapter.data.CMDConfig;
import com.kwai.frog.game.engine.adapter.data.EngineContext;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.plugin.PluginManager;
import launcher.RestartRunnable;
import drm.ErrorLogger;
import me.PushParam;
import pengine.CloseGameTask;
import pengine.GameEngineService;
import pengine.LaunchIntentTask;
import pengine.ProcessLaunchTarget;
import pengine.StartActivityTask;
import ui2.GameCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GameEngineImpl extends IGameEngine {
    /**
     * Receives gameDidError callbacks; created by init from a class and set to null by release,
     * after which errors go unreported until init runs again.
     */
    public GameEngineDelegate delegate;
    /**
     * False until the first successful launch; the launch event reports its old value and then
     * sets it to true, and release resets it.
     */
    public boolean gameOpened;
    /**
     * Chooses the restart strategy in killProcessAndRestart: true releases the engine and
     * relaunches through the game's scheme, false kills the process in place.
     */
    public boolean mainTaskStack;
    /**
     * Makes onEngineAttached fire once, whether init or setEngineContext runs second; release
     * clears it.
     */
    public boolean engineContextAttached;
    /**
     * True from the start of load until a launch fails, or until 3 seconds after startActivity is
     * called.
     */
    public boolean waitingLoad;
    public CmdHandleDelegate cmdHandleDelegate;
    public Context context;
    public EngineContext engineContext;
    public String gameId;
    /**
     * Holds completion listeners keyed by command plus token, and the commands whose responses
     * arrive as strings.
     */
    public CMDConfig cmdConfig;
    /**
     * Empty until registerTelleFenProcess sets it; registry lookups, commands and release all key on
     * it.
     */
    public String uniqueId;
    public Class<? extends FrogActivityBase> wrapperClass;
    /**
     * Cached by buildTraceId, so every intent from this engine carries the same trace id.
     */
    public String traceId;
    public ProcessLaunchTarget processInfo;

    /**
     * When EngineHost has no config, delegate, cmdHandleDelegate and wrapperClass stay null until
     * init is called directly.
     */
    public GameEngineImpl(Context context, String gameId, boolean mainTaskStack) {
        uniqueId = "";
        this.gameId = "";
        cmdConfig = new CMDConfig();
        this.gameId = gameId;
        this.mainTaskStack = mainTaskStack;
        // Only the application context is kept; it is not an Activity, so buildStartIntent adds
        // FLAG_ACTIVITY_NEW_TASK to every launch intent.
        this.context = context.getApplicationContext();
        EngineHost.EngineConfig engineConfig = EngineHost.getInstance().config;
        if (engineConfig != null) {
            init(engineConfig.delegateClass, engineConfig.activityWrapperClass, engineConfig.cmdHandlerClass);
        }
    }

    @Override
    public void init(Class<? extends GameEngineDelegate> delegateClass, Class<? extends FrogActivityBase> activityWrapperClass, Class<? extends CmdHandleDelegate> cmdHandlerClass) {
        if (activityWrapperClass != null) {
            wrapperClass = activityWrapperClass;
        }
        try {
            if (delegateClass != null) {
                delegate = delegateClass.newInstance();
            }
            if (cmdHandlerClass != null) {
                cmdHandleDelegate = cmdHandlerClass.newInstance();
            }
            // Fires the attach callback here only when setEngineContext ran before init.
            if (engineContext != null && !engineContextAttached) {
                engineContextAttached = true;
                if (cmdHandleDelegate != null) {
                    cmdHandleDelegate.onEngineAttached(this);
                }
            }
            if (cmdHandleDelegate != null) {
                // The command names are copied into a new list before cmdConfig stores them.
                List receiveStringCmds = cmdHandleDelegate.getReceiveStringCmds(this);
                if (receiveStringCmds != null && receiveStringCmds.size() > 0) {
                    cmdConfig.addReceiveResponseIsStringCMD(new ArrayList(receiveStringCmds));
                }
            }
        } catch (Exception e) {
            o_2.logError(e, e_2.builderOf("KwaiGameCreatorEngine InstantiationException", ' '), "Pengine");
        }
    }

    @Override
    public void load(String reason) {
        ZtGameLog.i("KRTEngine_start_proc", "load");
        if (context == null) {
            GameEngineDelegate gameEngineDelegate = delegate;
            if (gameEngineDelegate != null) {
                gameEngineDelegate.gameDidError(this, -10002, "please set context");
                return;
            }
            return;
        }
        EngineContext engineContext = this.engineContext;
        if (engineContext == null) {
            ZtGameLog.e("Pengine", "EngineContext is null,Please call set setEngineContext() first!");
            GameEngineDelegate gameEngineDelegate2 = delegate;
            if (gameEngineDelegate2 != null) {
                gameEngineDelegate2.gameDidError(this, -10001, "please set engineContext");
            }
        } else {
            ZtGameLog.i("KRTEngine_start_proc", "startGame");
            // Set before any branch runs; only the launchGameActivity paths clear it again.
            waitingLoad = true;
            // look for a running process whose name ends with the game's process name
            RunningAppProcessInfo queryAppProcess = null;
            if (context != null && processInfo != null) {
                try {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null) {
                        List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                        if (runningAppProcesses != null) {
                            for (RunningAppProcessInfo processInfoItem : runningAppProcesses) {
                                // A suffix match, so a process name of "p1" also matches a running
                                // process named "xp1".
                                if (processInfoItem.processName.endsWith(processInfo.getName2())) {
                                    queryAppProcess = processInfoItem;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    ZtGameLog.e("Pengine", Log.getStackTraceString(e));
                }
            }
            // With no matching process, any task still showing the game activity is finished, then
            // StartPoint5Task runs.
            if (queryAppProcess == null) {
                cleanTaskAndRun(new StartPoint5Task(this, reason), false);
                return;
            }
            // The callback registered for this process suffix shows which engine currently owns
            // that process.
            GameCallback callbackBySuffix = GameEngineService.getInstance().getCallbackBySuffix(processInfo.getName2());
            try {
                if (callbackBySuffix != null) {
                    String engineUniqueId = callbackBySuffix.getEngineUniqueId();
                    // The same uniqueId means the process already belongs to this engine, so the
                    // activity is launched without a restart; otherwise control falls through to
                    // the Restart2 path.
                    if (!TextUtils.isEmpty(engineUniqueId) && TextUtils.equals(engineUniqueId, uniqueId)) {
                        ZtGameLog.d("Pengine", "progress(" + engineUniqueId + ") not run,just go.");
                        launchGameActivity(reason + "StartPoint1");
                        return;
                    }
                } else if (isIdleProcess()) {
                    ZtGameLog.d("Pengine", "progress(" + uniqueId + ") use idel process,just go. is myself");
                    launchGameActivity(reason + "StartPoint2");
                    return;
                } else if (isTaskFinished()) {
                    ZtGameLog.d("Pengine", "progress(" + uniqueId + ") use process but apptask is dead,just go.");
                    cleanTaskAndRun(new StartPoint3Task(this, reason), true);
                    return;
                }
            } catch (RemoteException e) {
                AppContextHolder.logException(e);
                GameEngineService gameEngineService = GameEngineService.getInstance();
                GameCallback findEngineCallback = null;
                for (String key : gameEngineService.callbacks.keySet()) {
                    if (key.equals(uniqueId)) {
                        findEngineCallback = gameEngineService.callbacks.get(key);
                        break;
                    }
                }
                if (callbackBySuffix.equals(findEngineCallback)) {
                    launchGameActivity(reason + "StartPoint4");
                    return;
                }
                killProcessAndRestart(queryAppProcess, reason + "Restart1");
                return;
            } catch (Exception e) {
                AppContextHolder.logException(e);
            }
            // Reached when another engine owns the process, when no callback exists and the task
            // is neither idle nor finished, or after an unexpected exception.
            killProcessAndRestart(queryAppProcess, reason + "Restart2");
        }
    }

    /**
     * Returns true when no task shows the process's activity, or when that task equals the
     * registry's task for gameId. Returns false when a system service or processInfo is missing.
     */
    public final boolean isIdleProcess() {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        PackageManager packageManager = context.getPackageManager();
        if (activityManager == null || packageManager == null || processInfo == null) {
            return false;
        }
        AppTask appTaskByActivity = GameEngineRegistry.getInstance().getAppTaskByActivity(activityManager, packageManager, processInfo.getActivityName());
        if (appTaskByActivity == null) {
            return true;
        }
        AppTask appTaskByGameId = GameEngineRegistry.getInstance().getAppTaskByGameId(activityManager, gameId);
        if (appTaskByActivity.equals(appTaskByGameId)) {
            result = true;
        }
        return result;
    }

    /**
     * Finishes the task that shows processInfo's activity, logging any failure, then runs the
     * runnable either way. When context is null nothing happens, and the runnable does not run
     * either.
     */
    public final void cleanTaskAndRun(Runnable cleanRunnable, boolean autoClose) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            AppTask appTaskByActivity = GameEngineRegistry.getInstance().getAppTaskByActivity(activityManager, context.getPackageManager(), processInfo.getActivityName());
            ZtGameLog.w("Pengine", new StringBuilder("clean app task and Run ,activity is ").append(processInfo.getActivityName()).append(" task:").append(appTaskByActivity).toString());
            if (appTaskByActivity != null) {
                try {
                    appTaskByActivity.finishAndRemoveTask();
                } catch (Exception e) {
                    AppContextHolder.logException(e);
                }
                cleanRunnable.run();
            } else {
                cleanRunnable.run();
            }
        }
    }

    /**
     * Returns true only when a task for the activity exists and its TaskInfo id equals -1; any
     * Throwable while reading the task gives false.
     */
    public final boolean isTaskFinished() {
        boolean result = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        PackageManager packageManager = context.getPackageManager();
        if (activityManager == null || packageManager == null || processInfo == null) {
            return false;
        }
        AppTask appTaskByActivity = GameEngineRegistry.getInstance().getAppTaskByActivity(activityManager, packageManager, processInfo.getActivityName());
        try {
            if (appTaskByActivity != null && appTaskByActivity.getTaskInfo() != null && -1 == appTaskByActivity.getTaskInfo().id) {
                result = true;
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * The main-task-stack strategy relaunches through a URL scheme. The other strategy finishes
     * the task, kills the pid and launches again in the same call.
     */
    public final void killProcessAndRestart(final RunningAppProcessInfo p, final String reason) {
        if (mainTaskStack) {
            String originUrl = GameReadyChecker.getInstance().getScheme(this);
            // Without an app context or a scheme, the method only logs and nothing is relaunched.
            if (GameContextRecovery.resolveAppContext() == null || TextUtils.isEmpty(originUrl)) {
                ZtGameLog.e("Pengine", new StringBuilder("killProcessAndReStart app:").append(GameContextRecovery.resolveAppContext()).append(" originUrl:").append(originUrl).toString());
            } else {
                ZtGameLog.d("Pengine", "killProcessAndReStart originUrl:" + originUrl);
                release(true);
                // release(true) shuts the engine down first, and RestartRunnable opens the scheme
                // 500 ms later.
                Handlers.handler.postDelayed(new RestartRunnable(originUrl, 1), 500);
            }
            return;
        }
        cleanTaskAndRun(new Runnable() {
            @Override
            public void run() {
                try {
                    // Process.killProcess only takes effect on processes this app is allowed to
                    // kill; a failure is logged and the launch still proceeds.
                    Process.killProcess(p.pid);
                } catch (Exception e) {
                    AppContextHolder.logException(e);
                }
                launchGameActivity(reason + "Point1");
            }
        }, true);
    }

    public void launchGameActivity(String startPoint) {
        ZtGameLog.i("KRTEngine_start_proc", "into go()");
        // A launch is impossible without both a context and an engine context, so waitingLoad is
        // cleared and the method returns quietly.
        if (context == null || engineContext == null) {
            waitingLoad = false;
            return;
        }
        String launchUrl = engineContext.launchUrl();
        try {
            Intent intent = buildStartIntent(launchUrl);
            if (intent == null) {
                ZtGameLog.e("Pengine", "buildStartIntent is null!");
                if (delegate != null) {
                    // The error message resource is looked up by name at runtime, in this app's
                    // package.
                    delegate.gameDidError(this, -10001, context.getString(context.getResources().getIdentifier("kwai_gameengine_error_invalid_param", "string", context.getPackageName())));
                }
                waitingLoad = false;
            } else {
                // The engine is placed in the registry before the activity starts.
                GameEngineRegistry.getInstance().addEngine(this);
                ZtGameLog.i("KRTEngine_start_proc", "go() -> 启动真正游戏页面");
                JsonObject json = new JsonObject();
                json.addProperty("event", "startGameActivityByIntent");
                json.addProperty("message", startPoint);
                // Shifting right by 20 divides by 1,048,576; for example 2,147,483,648 becomes
                // 2048.
                json.addProperty("free_memory", (int) (ProcessStats.getFreeMemory(DeviceInfo2.getApplication()) >> 20));
                EngineContext engineContext = this.engineContext;
                if (engineContext != null) {
                    json.addProperty("gameId", engineContext.gameId());
                    json.addProperty("from", this.engineContext.from());
                    json.addProperty("scene_from", this.engineContext.sceneFrom());
                    json.addProperty("is_game_opened", gameOpened);
                    gameOpened = true;
                }
                FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", json.toString());
                context.startActivity(intent);
                // new Handler() binds to the calling thread's Looper; after 3000 ms it clears
                // waitingLoad, and load treats the engine as busy until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        waitingLoad = false;
                    }
                }, 3000);
            }
        } catch (Exception e) {
            // Covers failures such as startActivity throwing; the error is logged and waitingLoad
            // is cleared so the engine is not left waiting.
            ErrorLogger.logError("ClassNotFoundException: ", e, "KwaiGameCreatorEngine");
            waitingLoad = false;
        }
    }

    public final Intent buildStartIntent(String fullParamsUrl) {
        Uri uri = Uri.parse(fullParamsUrl);
        if (uri == null) {
            return null;
        }
        if (!"kwaiGameEngine".equalsIgnoreCase(uri.getScheme()) || !"launchGame".equalsIgnoreCase(uri.getAuthority())) {
            return null;
        }
        try {
            ZtGameLog.i("KRTEngine", processInfo.toString());
            // The target activity class is loaded by the name that processInfo gives.
            Intent intent = new Intent(context, Class.forName(processInfo.getActivityName()));
            if (wrapperClass != null) {
                intent.putExtra("activity_wrapper", wrapperClass.getName());
            }
            if (!TextUtils.isEmpty(uniqueId)) {
                intent.putExtra("game_engine_unique_id", uniqueId);
            }
            if (!TextUtils.isEmpty(gameId)) {
                intent.putExtra("game_engine_game_id", gameId);
                // Push parameters for this game come from the MiniGameEntrancePlugin and are added
                // only when present.
                PushParam obtainPushParam = PluginManager.get(MiniGameEntrancePlugin.class).obtainPushParam(gameId);
                if (obtainPushParam != null) {
                    String pushServerKey = obtainPushParam.pushServerKey;
                    if (!TextUtils.isEmpty(pushServerKey)) {
                        intent.putExtra("key_push_server_key", pushServerKey);
                        ZtGameLog.d("KRTEngine", "pushServerKey:" + pushServerKey);
                    }
                    Integer pushCode = obtainPushParam.pushCode;
                    // A null or zero pushCode is left out of the intent.
                    if (!(pushCode == null || pushCode.intValue() == 0)) {
                        intent.putExtra("key_landing_page_return_to", pushCode);
                        ZtGameLog.d("KRTEngine", "pushCode:" + pushCode);
                    }
                }
            }
            EngineContext engineContext = this.engineContext;
            if (!(engineContext == null || TextUtils.isEmpty(engineContext.from()))) {
                intent.putExtra("game_from", this.engineContext.from());
            }
            engineContext = this.engineContext;
            if (!(engineContext == null || TextUtils.isEmpty(engineContext.sceneFrom()))) {
                intent.putExtra("game_scene_from", this.engineContext.sceneFrom());
            }
            CMDConfig config = cmdConfig;
            if (config != null) {
                intent.putExtra("support_response_string_game_cmd", config.getReceiveResponseIsStringCmd());
            }
            intent.putExtra("pname", processInfo.getName2());
            // Starting an activity from a non-Activity context needs a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("trace_id", buildTraceId());
            // The performance flag config for this gameId is serialized to JSON and sent as an
            // extra.
            intent.putExtra("extra_perf_flag", FrogUtils.toJson(KSFrogGameLaunchManager.getInstance().getIFrogKSwitcherService().frogPerfFlagConfig(gameId)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The original URL is passed through unchanged, after the scheme and authority checks.
            intent.putExtra("full_params_url", fullParamsUrl);
            return intent;
        } catch (Exception e) {
            AppContextHolder.logException(e);
            return null;
        }
    }

    /**
     * Format is gameId_androidId_millis, built once and then cached. For example, "g1", "abc" and
     * 123 give "g1_abc_123".
     */
    public final String buildTraceId() {
        if (!TextUtils.isEmpty(traceId)) {
            return traceId;
        }
        String androidIdAsDeviceId = AppUtils.getAndroidIdAsDeviceId(context);
        traceId = gameId + "_" + androidIdAsDeviceId + "_" + System.currentTimeMillis();
        return traceId;
    }

    @Override
    public void setEngineContext(EngineContext2 engineContext2) {
        engineContext = new EngineContext(engineContext2.getFrom(), engineContext2.getSceneFrom(), gameId, engineContext2.getLaunchUrl());
        if (cmdHandleDelegate != null && !engineContextAttached) {
            engineContextAttached = true;
            cmdHandleDelegate.onEngineAttached(this);
        }
    }

    @Override
    public void recovery() {
        GameEngineRegistry.getInstance().addEngine(this);
    }

    @Override
    public void startActivity(String appPackageName, String activityName) {
        GameEngineService gameEngineService = GameEngineService.getInstance();
        gameEngineService.postToWorker(new StartActivityTask(gameEngineService, uniqueId, appPackageName, activityName));
    }

    @Override
    public void startActivity(Intent launchIntent) {
        if (launchIntent != null) {
            GameEngineService gameEngineService = GameEngineService.getInstance();
            gameEngineService.postToWorker(new LaunchIntentTask(gameEngineService, uniqueId, launchIntent));
        }
    }

    @Override
    public void registerTelleFenProcess(ProcessLaunchTarget processInfo) {
        uniqueId = gameId + processInfo.getName2();
        this.processInfo = processInfo;
    }

    @Override
    public void sendCommandToGame(String cmd, JSONObject cmdData, String cmdToken, GameHandlerCompleteListener listener) {
        if (!(listener == null || TextUtils.isEmpty(cmdToken))) {
            cmdConfig.addGameCmdHandlerCompleteListener(cmd + cmdToken, listener);
        }
        if (cmdData == null) {
            cmdData = new JSONObject();
        }
        GameEngineService.getInstance().sendCommandToGame(uniqueId, cmd, cmdData.toString(), cmdToken, false);
    }

    @Override
    public void sendCommandToGameByChannel(String cmd, JSONObject cmdData, GameHandlerCompleteListener listener) {
        String cmdToken = String.valueOf(System.currentTimeMillis());
        if (listener != null) {
            cmdConfig.addGameCmdHandlerCompleteListener(cmd + cmdToken, listener);
        }
        if (cmdData == null) {
            cmdData = new JSONObject();
        }
        GameEngineService.getInstance().sendCommandToGame(uniqueId, cmd, cmdData.toString(), cmdToken, true);
    }

    @Override
    public void callGameToFront() {
        if (context != null && engineContext != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null) {
                boolean found = false;
                try {
                    List<AppTask> appTasks = activityManager.getAppTasks();
                    if (appTasks != null) {
                        for (AppTask appTask : appTasks) {
                            // If resolveActivity returns null, the exception is caught, found
                            // stays false and the fallback launch runs.
                            if (appTask.getTaskInfo() != null && TextUtils.equals(appTask.getTaskInfo().baseIntent.resolveActivity(context.getPackageManager()).getClassName(), processInfo.getActivityName())) {
                                appTask.moveToFront();
                                found = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    AppContextHolder.logException(e);
                }
                if (!found) {
                    try {
                        Intent buildStartIntent = buildStartIntent(engineContext.launchUrl());
                        if (buildStartIntent != null) {
                            buildStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(buildStartIntent);
                        }
                    } catch (Exception e) {
                        AppContextHolder.logException(e);
                    }
                }
            }
        }
    }

    @Override
    public void release(boolean shutdownNow) {
        release(shutdownNow, false, null, null);
    }

    @Override
    public void release(boolean shutdownNow, boolean keepProcess, String closeFrom, String closeScene) {
        if (cmdHandleDelegate != null) {
            cmdHandleDelegate.onEngineReleased(this);
        }
        cmdHandleDelegate = null;
        delegate = null;
        engineContextAttached = false;
        gameOpened = false;
        cmdConfig.engineRelease();
        GameEngineRegistry.getInstance().cleanEngineById(uniqueId);
        GameEngineService gameEngineService = GameEngineService.getInstance();
        String activityName = processInfo.getActivityName();
        ZtGameLog.d("Pengine", "closeGame start call " + activityName);
        gameEngineService.postToWorker(new CloseGameTask(gameEngineService, activityName, uniqueId, shutdownNow, keepProcess, closeFrom, closeScene));
    }

    @Override
    public GameEngineDelegate getDelegate() {
        return delegate;
    }

    @Override
    public EngineContext getEngineContext() {
        return engineContext;
    }

    @Override
    public CmdHandleDelegate getCMDHandleDelegate() {
        return cmdHandleDelegate;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public String uniqueId() {
        return uniqueId;
    }

    @Override
    public String processName() {
        // Returns an empty string until registerTelleFenProcess has run; activityName below works
        // the same way.
        return processInfo == null ? "" : processInfo.getName2();
    }

    @Override
    public String activityName() {
        return processInfo == null ? "" : processInfo.getActivityName();
    }

    @Override
    public boolean isWaitingLoad() {
        return waitingLoad;
    }

    @Override
    public boolean isMainTaskStack() {
        return mainTaskStack;
    }

    @Override
    public CMDConfig getCmdConfig() {
        return cmdConfig;
    }
}
