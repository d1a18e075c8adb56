/*
 * Handles a fixed set of game-bridge commands: registerCMDs names the commands, and postHandler
 * dispatches each incoming CMDRequest to a private handler by exact command string. Handlers read
 * the request's JSON param, act on shared singletons (game info, disable info and user id caches,
 * the perf-log limiter, the engine registry) or on the inherited mGameEngine, and answer through
 * the request's CmdHandlerCompleteListener where the command expects a reply. Some handlers move
 * work onto background executors or Rx schedulers, so their replies arrive asynchronously. Code 1
 * marks success in every reply sent here.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGameEntrancePlugin;
import com.dalrario.oversea.game.MiniGamePlugin;
import com.dalrario.oversea.platform.router.util.UriRouterUtils;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.combus.utils.FrogJsonUtils;
import com.kwai.frog.game.combus.utils.StringUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.ztminigame.cache.FrogDisableInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameUserIdCache;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.data.ZtGameErrorEvent;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.api.home.HomePlugin;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.api.ApiServiceFactory;

import app.device.DeviceInfo2;

import app.frog.launch.FrogHttpManager;
import app.frog.launch.GameReadyChecker;

import appcontext.AppContextHolder;

import game.engine.GameEngineRegistry;

import log.upload.ExceptionLogger;

import frog.async.FrogAsyncExecutor;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import drm.ErrorLogger;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import perf.PerfLogLimiter;

import prefs.PrefsWriter;

import schedulers.AppSchedulers;

import params.ElementParams;

/**
 * Interceptor for game-independent commands; it relies on the base class for mGameEngine and the
 * startup-param accessors, which several handlers read without being passed them.
 */
public class ZtGameCommonBridgeInterceptor extends ZtGameBridgeInterceptor {
    private static final String TAG = "ZtGameCommonBridgeInter";

    @Override
    public String[] registerCMDs() {
        return new String[]
                {
                        "ActionLog",
                        "FrogPerfLog",
                        "GetMainProcessLogs",
                        "CleanGameRes",
                        "KwaiGame.Toast",
                        "KwaiGame.killThenStartGame",

                        "KwaiGame.Get.GAME.INFO",
                        "GetFrogDisableInfo",

                        "Get.Point.Performance.Interval",
                        "Frog.Chrome.Debug.CallBack",
                        "KwaiGame.post.18.Age.Yes",
                        "KwaiGame.18.Age.Remove.Cache",
                        "Kwai.ExitCommonDialog.GotoPage",
                        "KwaiGame.inner.game.preStartGameProcess",
                        "Game.Main.Process.To.Front",

                };
    }

    @Override
    public void postHandler(CMDRequest cmdRequest) {

        // The command string must not be null, because a String switch on null throws
        // NullPointerException; matching is exact and case-sensitive.
        String targetCmd = cmdRequest.getCmd();
        switch (targetCmd) {
            case "GetFrogDisableInfo":
                handleDisableInfo(cmdRequest.getParam(), cmdRequest.getCmdHandlerCompleteListener());
                break;
            case "KwaiGame.Toast":
                handlerKwaiGameToast(cmdRequest);
                break;
            case "KwaiGame.Get.GAME.INFO":
                handlerGetGameInfo(cmdRequest);
                break;
            case "CleanGameRes":
                handlerCleanGameRes(cmdRequest);
                break;
            case "ActionLog":
                handlerActionLog(cmdRequest);
                break;
            case "FrogPerfLog": {
                // Double-checked lazy creation of the shared limiter, so all interceptor instances
                // count against one rate window.
                if (PerfLogLimiter.instance == null) {
                    synchronized (PerfLogLimiter.class) {
                        if (PerfLogLimiter.instance == null) {
                            PerfLogLimiter.instance = new PerfLogLimiter();
                        }
                    }
                }
                PerfLogLimiter perfLogLimiter = PerfLogLimiter.instance;
                ZtGameActionLog perfLog = FrogUtils.fromJson(cmdRequest.getParam(), ZtGameActionLog.class);
                boolean dropped = true;
                // A param that fails to parse or has an empty action leaves dropped true, so it is
                // discarded without a reply.
                if (perfLog != null && !android.text.TextUtils.isEmpty(perfLog.action)) {
                    PerfLogLimiter.RateWindow rateWindow = perfLogLimiter.rateWindow;
                    long now = SystemClock.elapsedRealtime();
                    // the counter restarts every 5 seconds
                    if (now - rateWindow.windowStart > 5000L) {
                        rateWindow.windowStart = now;
                        rateWindow.counter.set(0);
                    }
                    // getAndIncrement counts every attempt, including dropped ones; with a
                    // maxCount of 3, the first three logs in a window see 0, 1 and 2 and pass, and
                    // the fourth sees 3 and is dropped.
                    if (rateWindow.counter.getAndIncrement() >= rateWindow.maxCount) {
                        ZtGameLog.i("FrogPerfReportM", "drop " + perfLog.action);
                    } else {
                        dropped = false;
                    }
                }
                if (!dropped) {
                    // Accepted perf logs go through the ordinary action-log path, which parses the
                    // param again and replies to the caller.
                    handlerActionLog(cmdRequest);
                }
                break;
            }

            case "KwaiGame.killThenStartGame":
                handlerKillGameRestart(cmdRequest);
                break;
            case "GetMainProcessLogs":
                handlerGetMainProcessLogs(cmdRequest);
                break;
            case "Frog.Chrome.Debug.CallBack":
                handleChromeDebugCallBack(cmdRequest);
                break;
            case "Get.Point.Performance.Interval":
                handleGetPointPerformanceInterval(cmdRequest);
                break;
            case "KwaiGame.post.18.Age.Yes":
                handlePost18AgeYes(cmdRequest);
                break;
            case "KwaiGame.18.Age.Remove.Cache":
                handleRemoveGameInfoCache(cmdRequest);
                break;
            case "Kwai.ExitCommonDialog.GotoPage":
                handleExitCommonDialogGotoPage(cmdRequest);
                break;
            case "KwaiGame.inner.game.preStartGameProcess":
                handleInnerGamePreStartGameProcess(cmdRequest);
                break;
            case "Game.Main.Process.To.Front":
                // The boolean result is not passed back to the caller, and this command sends no
                // reply.
                handleMainProcessToFront();
                break;
        }
    }

    // 移到主进程前台
    private boolean handleMainProcessToFront() {
        Activity mainActivity = null;
        try {
            mainActivity = PluginManager.get(HomePlugin.class).obtainHomeActivityInstance();
            if (mainActivity != null) {
                // MOVE_TASK_NO_USER_ACTION tells the system the move was not started by the user.
                ActivityManager activityManager = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
                // Returns false when no
                // home activity exists or the move throws.
                activityManager.moveTaskToFront(mainActivity.getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
                return true;
            }

        } catch (Exception e) {
            ErrorLogger.logException("handleMainProcessToFront e:", e, TAG);
        }
        return false;
    }

    private void handleInnerGamePreStartGameProcess(CMDRequest cmdRequest) {
        if (cmdRequest == null) {
            return;
        }
        String passParam = cmdRequest.getParam();
        // An empty param is replaced by the literal text "null", so the plugin always receives a
        // non-empty string.
        if (TextUtils.isEmpty(passParam)) {
            passParam = "null";
        }
        PluginManager.get(MiniGamePlugin.class).tryPreLoadGameProcess(passParam);
    }

    /**
     * Removes the cached game info keyed by the current engine's game id; without an engine or id
     * it does nothing, and no reply is sent.
     */
    private void handleRemoveGameInfoCache(CMDRequest cmdRequest) {
        if (mGameEngine != null && mGameEngine.getGameId() != null) {
            FrogGameInfoCache.getInstance().removeCache(mGameEngine.getGameId());
        }
    }

    private void handleExitCommonDialogGotoPage(CMDRequest cmdRequest) {

        try {
            String param = cmdRequest.getParam();
            if (TextUtils.isEmpty(param)) {
                return;
            }
            // The param is read as a URI: game-page URIs open the game activity, URIs with the
            // listed prefix are routed through UriRouterUtils, and every other URI is ignored.
            Uri uri = Uri.parse(param);
            if (PluginManager.get(MiniGameEntrancePlugin.class).isUriForGamePage(uri)) {
                PluginManager.get(MiniGameEntrancePlugin.class).startGameActivity(Uri.parse(param));
            } else if (param.startsWith("https://m-game.example/game/center")) {
                Intent intent = UriRouterUtils.buildIntent(DeviceInfo2.getApplication(), uri, false, null);
                if (intent != null) {
                    // NEW_TASK is needed because the activity is started from the application
                    // context, which has no task of its own; CLEAR_TOP reuses an existing instance
                    // of the target in that task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    DeviceInfo2.getApplication().startActivity(intent);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException("handleExitCommonDialogGotoPage e:", e, TAG);
        }

    }

    /**
     * Replies with a JSON object whose only key is interval, and does nothing when there is no
     * listener.
     */
    private void handleGetPointPerformanceInterval(CMDRequest cmdRequest) {
        ZtGameLog.d(TAG, "handleMemoryTimerInterval");
        if (cmdRequest != null && cmdRequest.getCmdHandlerCompleteListener() != null) {
            CmdHandlerCompleteListener response = cmdRequest.getCmdHandlerCompleteListener();
            String machineReview = getValueFromLaunchOption("machine_review");
            // parseBoolean returns false for null or any text other than "true", so a missing
            // launch option gives the configured interval.
            boolean isMachineReview = Boolean.parseBoolean(machineReview);
            int interval = 0;
            // parseBoolean ignores case, so a launch option of "TRUE" also forces an interval of
            // 1.
            if (isMachineReview) {
                interval = 1;
            }else{
                interval = KSFrogGameLaunchManager.getInstance().getIntervalPointPerformance();
            }
            final JSONObject resultObject = new JSONObject();
            try {
                resultObject.put("interval", interval);
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
            response.onResponse(1, "", resultObject, null);
        }
    }

    private void handlePost18AgeYes(CMDRequest cmdRequest) {
        // The age-hint flag is set on the local game info before the network call, so it is marked
        // even if the post later fails.
        if (cmdRequest != null && mGameEngine != null) {
            if (getZtGameStarUpParam() != null) {
                FrogGameInfo frogGameInfo = getZtGameStarUpParam().getGameInfo();
                if (frogGameInfo != null) {
                    frogGameInfo.setAgeHintShowed();
                }
            }
            String gameId = mGameEngine.getGameId();
            // The post runs on the network scheduler and its result is only logged on the main
            // thread; the caller gets no reply.
            request.RequestTransformer.transform(ApiServiceFactory.getService(gameId).post18AgeYes(gameId)).subscribeOn(AppSchedulers.network)
                    .observeOn(AppSchedulers.main).subscribe(result -> ZtGameLog.d(TAG, result), throwable -> ZtGameLog.e(TAG, throwable.toString()));
        }
    }

    /**
     * Reads the debug tool's address from the launch option and sends it this device's IPv4
     * address over HTTP.
     */
    private void handleChromeDebugCallBack(CMDRequest cmdRequest) {
        ZtGameLog.i(TAG, "handleChromeDebugCallBack ");
        if (mGameEngine == null || mGameEngine.getEngineContext() == null) {
            return;
        }
        try {
            String launchOption = getZtGameStarUpParam().getGameInfo().getLaunchOption();
            JSONObject json = new JSONObject(launchOption);
            // getString throws JSONException when a key is missing, which the outer catch logs, so
            // no request is made.
            String ip = json.getString("ip_debug_tools");
            String port = json.getString("port_debug_tools");
            // Interface enumeration and the blocking HTTP call run on a background executor, off
            // the caller's thread.
            FrogAsyncExecutor.execute4(new Runnable() {
                @Override
                public void run() {
                    FrogHttpManager httpManager = FrogHttpManager.getInstance();
                    ZtGameLog.i("FrogHttpManager", "sendDebugToolIp ip\uff1a" + ip + " port:" + port);
                    Response response = null;
                    if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(port)) {
                        try {
                            // first non-loopback IPv4 address of this device
                            String localIp = "null";
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            search:
                            while (networkInterfaces.hasMoreElements()) {
                                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                                while (inetAddresses.hasMoreElements()) {
                                    InetAddress address = inetAddresses.nextElement();
                                    if (address != null && address.getHostAddress() != null
                                            && !address.isLoopbackAddress() && address instanceof Inet4Address) {
                                        localIp = address.getHostAddress();
                                        // The labeled break leaves both loops at the first match;
                                        // if none is found, localIp stays the text "null" and is
                                        // still sent.
                                        break search;
                                    }
                                }
                            }
                            String url = "http://" + ip + ":" + port + "/get/debug?ip=" + localIp;
                            ZtGameLog.i("FrogHttpManager", "sendDebugToolIp url\uff1a" + url);
                            Request request = new Request.Builder().url(new URL(url)).get().build();
                            // execute() blocks until the debug tool answers or the call fails; any
                            // failure leaves response null and is only logged.
                            response = httpManager.clientBuilder.build().newCall(request).execute();
                        } catch (Exception e) {
                            ZtGameLog.e("FrogHttpManager", "sendDebugToolIp error " + Arrays.toString(e.getStackTrace()));
                        }
                    }
                    if (response == null || !response.isSuccessful()) {
                        ZtGameLog.e(TAG, "handleChromeDebugCallBack response fail ");
                    }
                    if (response != null) {
                        // Closing the response releases its connection, whether or not the call
                        // succeeded.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.logError(e, new StringBuilder("handleChromeDebugCallBack error:"), TAG);
        }
    }

    /**
     * Tears down the current game engine; no reply is sent.
     */
    private void handlerKillGameRestart(CMDRequest request) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        String gameId = mGameEngine.getGameId();
        if ( TextUtils.isEmpty(gameId)) {
            return;
        }
        String myScheme = GameReadyChecker.getInstance().getScheme(mGameEngine);
        GameEngineRegistry engineRegistry = GameEngineRegistry.getInstance();
        String uniqueId = mGameEngine.uniqueId();
        if (!android.text.TextUtils.isEmpty(uniqueId)) {
            // The registry entry for this engine is cleaned first, then the engine itself is
            // released, both with the same scheme and game id.
            engineRegistry.cleanEngine(engineRegistry.engines.get(uniqueId), true, myScheme, gameId);
        }
        mGameEngine.release(true, true, myScheme, gameId);
    }

    /**
     * Resolves the startup params on a background executor and replies with a code derived from
     * the result.
     */
    private void handlerGetGameInfo(CMDRequest request) {
        FrogAsyncExecutor.execute4(new Runnable() {
            @Override
            public void run() {
                Pair<Integer, ?> pair = getZtGameStarUpParamWithCode();
                String msg = "";
                int errCode = 0;
                JSONObject jsonObject = null;
                if (pair == null) {
                    msg = "get gameInfo is null";
                } else {
                    // A null first value takes the success branch, the same as 1.
                    if (pair.first != null && pair.first != 1) { // 1 means success
                        msg = "get gameInfo fail";
                        errCode = pair.first;
                    } else {
                        // For example, a pair of (1, info) replies with code 1 and {"param": the
                        // Gson JSON of info}; (5, x) replies with code 5 and "get gameInfo fail";
                        // a null pair or null second value replies with code 0.
                        if (pair.second != null) {
                            errCode = 1;
                            jsonObject = FrogJsonUtils.buildJSONObject("param", Gsons.gson.toJson(pair.second));
                        } else {
                            msg = " get gameInfo is null";
                        }

                    }
                }

                String tag = "[" + errCode + "]";

                JsonObject params = new JsonObject();
                params.addProperty("tag", tag);
                params.addProperty("msg", msg);
                // This statistics event is sent on every call, including successes, whose tag is
                // "[1]".
                FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_NETWORK_ERROR", params.toString());

                // The listener is called without a null check, so this command must always carry
                // one.
                request.getCmdHandlerCompleteListener().onResponse(errCode, msg, jsonObject, null);

            }
        });

    }

    private void handleDisableInfo(String param, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        ZtGameLog.d(TAG, "handleDisableInfo ");
        try {
            // The param must be a JSON object; a parse failure is only logged, and the caller gets
            // no reply.
            JSONObject requestJson = new JSONObject(param);

            // optString returns an empty string when gameId is missing, and that empty id is then
            // looked up in the cache.
            String gameId = requestJson.optString("gameId");
            FrogGameDisableInfo frogGameDisableInfo = FrogDisableInfoCache.Companion.getInstance().getGameDisableInfo(gameId);
            if (frogGameDisableInfo == null) {
                // -1 tells the game that no disable info is cached for this id; code 1 carries the
                // serialized info.
                cmdHandlerCompleteListener.onResponse(-1, "", null, null);
                ZtGameLog.d(TAG, "disableInfo is null");
            } else {
                cmdHandlerCompleteListener.onResponse(1, "", FrogUtils.toJsonAsJSONObject(frogGameDisableInfo), null);
                ZtGameLog.d(TAG, "disableInfo is not null");
            }
        } catch (Exception e) {
            ExceptionLogger.logError(e, new StringBuilder("handler error :"), TAG);
        }
    }


    private void handlerActionLog(CMDRequest cmdRequest) {
        // An unparsable param produces a statistics error event and no reply.
        ZtGameActionLog log = FrogUtils.fromJson(cmdRequest.getParam(), ZtGameActionLog.class);
        if (log == null) {
            JsonObject params = new JsonObject();
            params.addProperty("error", "ztGameActionLogNull");
            FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE", "PRIROBEX_GAME_LAUNCH", params.toString());
            return;
        }
        // An unset actionType (0) defaults to 1, which addActionLog sends as an element-show
        // event.
        if (log.actionType == 0) {
            log.actionType = 1;
        }
        if(TextUtils.isEmpty(log.pageName)){
            if(mGameEngine != null && mGameEngine != null){
                log.pageName = "defaultGamePage_"+mGameEngine.getGameId();
            }
        }

        String successCallBack = StringUtils.getStringNotNull(log.action);
        // Only the preloading, loading and playing duration actions get the game's user id
        // attached, and only when one is cached.
        if (TextUtils.equals(successCallBack, "PRIROBEX_GAME_PRELOADING_DURATION")
                || TextUtils.equals(successCallBack, "PRIROBEX_GAME_LOADING_DURATION")
                || TextUtils.equals(successCallBack, "PRIROBEX_GAME_PLAYING_DURATION")
        ) {
            ZtGameLog.d(TAG, "PRIROBEX_GAME_PAGE_DURATION getUserId");
            String userId = FrogGameUserIdCache.getInstance().getCache(mGameEngine.getGameId());
            if(!TextUtils.isEmpty(userId)){
                // log.params is written here without a null check, so these duration actions must
                // carry a params map.
                log.params.put("game_user_id",userId);
            }
        }
        addActionLog(log);
        if (cmdRequest.getCmdHandlerCompleteListener() != null) {
            CmdHandlerCompleteListener response = cmdRequest.getCmdHandlerCompleteListener();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errCode", 1);
                String errMsg = "";
                String res = jsonObject.toString();
                // Success is reported as code 1 with a null JSON object and the JSON string
                // {"errCode":1} as the last argument.
                response.onResponse(1, errMsg, null, res);
            } catch (Exception e) {
                ZtGameLog.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Converts a parsed action log into one statistics event; it is public and static, so it can
     * be used without an interceptor.
     */
    public static void addActionLog(ZtGameActionLog log) {
        if (log == null) {
            return;
        }
        String elementParamString = "";
        if (log.params != null) {
            ElementParams params = new ElementParams();
            Set<Map.Entry<String, Object>> entries = log.params.entrySet();
            Iterator it = entries.iterator();

            // Only String, Number and Boolean values are copied into ElementParams; other values
            // are dropped here. For example, {"a":"x","b":2,"c":[1]} keeps a and b.
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry) it.next();
                if (entry.getValue() instanceof String) {
                    params.values.put(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Number) {
                    params.values.put(entry.getKey(), (Number) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    params.values.put(entry.getKey(), (Boolean) entry.getValue());
                }
            }

            elementParamString = params.build();
        }
        final int actionType = log.actionType;
        // actionType 1 sends an element-show event and 2 a click event, both using the log's page
        // name. 3 sends a show event on the fixed common page. Any other value sends nothing.
        if (1 == actionType) {
            final String page = StringUtils.getStringNotNull(log.pageName);
            final String action = StringUtils.getStringNotNull(log.action);
            final String value = elementParamString;
            FrogStatistics.elementShowEvent(page, action, value);
        } else if (2 == actionType) {
            final String page = StringUtils.getStringNotNull(log.pageName);
            final String action = StringUtils.getStringNotNull(log.action);
            final String value = elementParamString;
            FrogStatistics.clickEvent(page, action, value);
        } else if (3 == actionType) {
            final String pageName = "PRIROBEX_COMMON_PAGE";
            final String actionName = log.action;
            final JSONObject jsonObject = new JSONObject();
            if (log.params != null) {
                // Type 3 copies every param value into the JSON, including nested values that the
                // ElementParams path would drop; a value JSONObject rejects is logged and skipped.
                for (Map.Entry<String, Object> entry : log.params.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        ZtGameLog.e(TAG, Log.getStackTraceString(e));
                    }
                }
            }
            FrogStatistics.elementShowEvent(pageName, actionName, jsonObject.toString());
        }
    }

    private void handlerGetMainProcessLogs(CMDRequest cmdRequest) {
        CmdHandlerCompleteListener response = cmdRequest.getCmdHandlerCompleteListener();
        JSONObject resultObject = new JSONObject();
        try {
            // The buffered log list is serialized and then cleared, so each call returns only the
            // logs gathered since the previous call.
            resultObject.put("param_process_main_logs", Gsons.gson.toJson(ZtGameLog.sLogList));
            ZtGameLog.sLogList.clear();
        } catch (Exception e) {
            // If serialization throws, the list is not cleared, and the reply still carries code 1
            // with an empty object.
            ZtGameLog.e(TAG, e.getMessage());
        }
        response.onResponse(1, "", resultObject, null);
    }

    private void handlerKwaiGameToast(CMDRequest cmdRequest) {
        try {
            // A param that is not JSON is only logged; a missing message key gives an empty
            // string. This command never replies.
            JSONObject jobj = new JSONObject(cmdRequest.getParam());
            String msg = jobj.optString("message");
            FrogUtils.showToast(msg, 0);
        } catch (JSONException e) {
            e.printStackTrace();
            ZtGameLog.e(TAG, e.getMessage());
        }
    }

    private void handlerCleanGameRes(CMDRequest cmdRequest) {
        String param = cmdRequest.getParam();
        if (TextUtils.isEmpty(param)) {
            return;
        }

        // The param is parsed as an error event; an empty param or a failed parse ends the handler
        // without work or reply.
        ZtGameErrorEvent event = FrogUtils.fromJson(cmdRequest.getParam(), ZtGameErrorEvent.class);
        if (event == null) {
            return;
        }

        // The cleanup runs on the IO scheduler because it deletes files; failures go to the error
        // consumer and are only logged.
        Observable.just(event)
                .subscribeOn(AppSchedulers.io)
                .observeOn(AppSchedulers.io)
                .subscribe(new Consumer<ZtGameErrorEvent>() {
                    @Override
                    public void accept(ZtGameErrorEvent event) throws Exception {
                        // Only file-missing error codes lead to deleting resources.
                        if (!event.isFileMissingCode()) {
                            return;
                        }

                        String gameId = event.getGameId();
                        if (TextUtils.isEmpty(gameId)) {
                            return;
                        }
                        if (!FrogGameInfoCache.getInstance().hasCache(gameId)) {
                            return;
                        }

                        FrogGameInfo gameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
                        if (gameInfo == null) {
                            return;
                        }
                        // Deletes the newest resource file found for the cached game info.
                        FileUtils.deleteFile(FrogResourceBiz.findLatestGameResFile(gameInfo));

                        // Clearing the existing local version and storing the info back keeps the
                        // cache from recording a resource that was just deleted.
                        gameInfo.setExistedLocalVersion("");
                        FrogGameInfoCache.getInstance().addCache(gameId, gameInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ZtGameLog.e(TAG, throwable.getMessage() + "");
                    }
                });
    }


}
