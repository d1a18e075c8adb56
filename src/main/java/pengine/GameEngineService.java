/*
 * Relays game engine lifecycle and command traffic between game processes and this process through
 * a binder service. Calls from game processes are posted to the main looper, where getGameEngine
 * finds the engine in GameEngineRegistry or rebuilds it from the launch URL the game process
 * registered. Registration and outgoing messages run on a HandlerThread through postToWorker.
 * Outgoing messages go through the registered GameCallback binder and fall back to a
 * package-scoped broadcast when no callback exists or the call throws. The callbacks map, keyed by
 * engine unique id, is the state both sides share, and binderDied uses death links on those
 * callbacks to clean up engines whose process has gone.
 */
package pengine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.GameHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameAliveNotifyListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.engine.adapter.data.CMDConfig;
import com.kwai.frog.game.engine.adapter.data.EngineContext;
import com.kwai.frog.game.engine.adapter.data.KRTStartInfo;
import com.kwai.frog.game.service.IFrogGameRecovery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tasks.ProcessTask;

import org.json.JSONObject;

import game.engine.EngineContext2;
import game.engine.CmdHandleDelegate;
import game.engine.EngineHost;
import game.engine.GameEngineImpl;
import game.engine.GameEngineRegistry;
import ui2.GameCallback;
import app.hardware.AppContextHolder;
import app.frog.launch.StringCache;
import drm.ErrorLogger;

/**
 * Singleton service stub; it is also registered as the death recipient of every callback binder
 * passed to registerSender, so one binderDied handles all game processes.
 */
public class GameEngineService extends ui2.GameEngineService.GameServiceStub implements IBinder.DeathRecipient {

    /**
     * Used as the broadcast package scope and to reach ActivityManager; while it is null,
     * broadcasts and dead-process cleanup return without doing anything.
     */
    public Context context;
    /**
     * Binder calls arrive on binder pool threads, so lifecycle and command calls are posted here
     * to reach engine delegates on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Created lazily from thread's looper by postToWorker or binderDied; stays null until one of
     * them runs.
     */
    public Handler workHandler = null;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile GameEngineService instance;
    /**
     * Game-process callbacks keyed by engine unique id (for example "pkg:play1"); written only on
     * the worker thread and read from the main and worker threads, hence a concurrent map.
     */
    public Map<String, GameCallback> callbacks =
            new ConcurrentHashMap<>();

    /**
     * Worker thread whose looper backs workHandler; postToWorker refuses work once it is no longer
     * alive.
     */
    public HandlerThread thread;

    /**
     * Double-checked lazy creation: the unlocked check avoids locking once the instance exists,
     * and the locked check stops two racing threads from building two instances.
     */
    public static GameEngineService getInstance() {

        if (instance == null) {
            synchronized (GameEngineService.class) {
                if (instance == null) {
                    instance = new GameEngineService();
                }
            }
        }
        return instance;


    }

    /**
     * Starts the "Pengine" worker thread at construction, so its looper is available to
     * postToWorker and binderDied from then on.
     */
    public GameEngineService() {
        if (thread == null) {
            thread = new HandlerThread("Pengine");

            thread.start();
        }

    }


    /**
     * Cleans up engines whose game process is no longer running.
     */
    @Override
    public void binderDied() {
        // The cleanup runs 500 ms after the death notice on the worker thread, so the
        // running-process list is read then and not when the death was reported.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ZtGameLog.e("Pengine", "收到进程死亡回调");
                GameEngineRegistry registry = GameEngineRegistry.getInstance();
                Context appContext = context;
                if (appContext != null) {
                    // Engine ids are matched against process suffixes, so an id must end with the
                    // ":" suffix of the process that hosts the engine.
                    Set<String> engineIds = registry.engines.keySet();
                    if (engineIds.size() > 0) {
                        try {
                            ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                            if (activityManager != null) {
                                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                                if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                                    // suffixes (":xxx") of the processes that are still running
                                    ArrayList<String> processSuffixes = new ArrayList<>();
                                    for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                                        // For a process named "pkg:play1", lastIndexOf finds the
                                        // colon and the suffix ":play1" is kept; a process name
                                        // with no colon is skipped.
                                        int lastIndexOf = info.processName.lastIndexOf(":");
                                        if (lastIndexOf >= 0 && lastIndexOf < info.processName.length()) {
                                            String processName = info.processName;
                                            processSuffixes.add(processName.substring(lastIndexOf, processName.length()));
                                        }
                                    }
                                    for (String engineId : engineIds) {
                                        // An engine counts as killed when its id ends with none of
                                        // the collected suffixes; for example, "pkg:play1"
                                        // survives while ":play1" is still running.
                                        boolean processKilled = true;
                                        for (String suffix : processSuffixes) {
                                            if (engineId.endsWith(suffix)) {
                                                processKilled = false;
                                                break;
                                            }
                                        }
                                        if (!TextUtils.isEmpty(engineId)) {
                                            IGameEngine engine = registry.engines.get(engineId);
                                            // A killed engine is cleaned only if it is not waiting
                                            // to load and no app task still hosts its activity;
                                            // engines that are loading or still shown are kept.
                                            if (processKilled && engine != null && !engine.isWaitingLoad()
                                                    && registry.findAppTaskByActivityName(appContext.getPackageManager(), activityManager,
                                                    engine.activityName()) == null) {
                                                ZtGameLog.d("Pengine", "cleanKilledProcessEngine " + engineId);
                                                registry.cleanEngine(engine, false, null, null);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable tr) {
                            // Any failure while querying processes or cleaning engines is logged
                            // and ends this pass; later death notices will try again.
                            ZtGameLog.e("KRTEngineManager", Log.getStackTraceString(tr));
                        }
                    }
                }
            }
        };
        // If the thread has stopped, the runnable is never posted and this death notice is
        // dropped.
        if (thread != null) {
            if (workHandler == null && thread.getLooper() != null) {
                workHandler = new Handler(thread.getLooper());
            }
            if (workHandler != null && thread.isAlive()) { // 防止 HandlerThread 子线程执行结束 Looper 关闭异常
                workHandler.postDelayed(runnable, 500);
            }
        }
    }

    /**
     * Calls the command delegate's onResume first and then the engine delegate's onResume; each
     * call has its own try, so a throw in the first does not skip the second.
     */
    @Override
    public void resume(String gameEngineId) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // getGameEngine may rebuild a missing engine or reinitialise one that has no
                // delegate before the check below.
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    try {
                        if (iGameEngine.getCMDHandleDelegate() != null) {
                            iGameEngine.getCMDHandleDelegate().onResume(iGameEngine);
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logError("onActivityResume ", ex, "Pengine");
                    }
                    try {
                        iGameEngine.getDelegate().onResume(iGameEngine);
                    } catch (Exception ex) {
                        ErrorLogger.logError("onActivityResume ", ex, "Pengine");
                    }
                } else {
                    ZtGameLog.e("Pengine", "onActivityResume():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Returns the first callback whose key ends with suffix, or null. Iteration order of the
     * concurrent map is undefined, so when several keys match, which one is returned is
     * unspecified.
     */
    public GameCallback getCallbackBySuffix(String suffix) {
        GameCallback callback = null;
        for (String key : callbacks.keySet()) {
            if (key.endsWith(suffix)) {
                callback = callbacks.get(key);
                break;
            }
        }
        return callback;
    }

    /**
     * The null guard is needed because ConcurrentHashMap throws on a null key; an unknown id gives
     * null.
     */
    public GameCallback getCallback(String uniqueId) {
        if (uniqueId == null) {
            return null;
        }
        if (callbacks.containsKey(uniqueId)) {
            return callbacks.get(uniqueId);
        }
        return null;
    }

    /**
     * Posts the teardown to the main thread. It removes the engine under its own uniqueId, which
     * getGameEngine may first have to rebuild.
     */
    @Override
    public void destroy(final String gameEngineId) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    ZtGameLog.d("Pengine", "onGameEngineDestory(" + gameEngineId + ")");
                    // Removal goes through the registry, so later lookups of this id start the
                    // rebuild path in getGameEngine again.
                    GameEngineRegistry.getInstance().cleanEngineById(iGameEngine.uniqueId());
                } else {
                    ZtGameLog.e("Pengine", "onGameEngineDestory():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Posts a gameFirstFrameUpdate notice to the engine delegate on the main thread; nothing else
     * is done here.
     */
    @Override
    public void stop(final String gameEngineId) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    iGameEngine.getDelegate().gameFirstFrameUpdate(iGameEngine);
                } else {
                    ZtGameLog.e("Pengine", "onGameFirstFrame():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * True only when a callback is registered under key and its binder is still alive; an empty
     * key, no entry or any exception during the check gives false.
     */
    @Override
    public boolean isReady(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (callbacks == null) {
            return false;
        }
        GameCallback callback = callbacks.get(key);
        if (callback != null) {
            try {
                if (callback.asBinder() != null
                        && callback.asBinder().isBinderAlive()) {
                    return true;
                }
            } catch (Throwable tr) {
            }
        }
        return false;
    }

    /**
     * Hands the id, this service and the value 2 to ProcessTask and runs it on the main thread.
     */
    @Override
    public void close(String gameEngineId) {
        ProcessTask task = new ProcessTask(this, gameEngineId, 2);
        if (mainHandler != null) {
            mainHandler.post(task);
        }

    }

    /**
     * Posts gameEngineWillLoaded to the engine delegate on the main thread, after any engine
     * rebuild done by getGameEngine.
     */
    @Override
    public void load(final String gameEngineId) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    iGameEngine.getDelegate().gameEngineWillLoaded(iGameEngine);
                } else {
                    ZtGameLog.e("Pengine", "onGameEngineStart():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Follows resume: the command delegate's onPause runs before the delegate's onPause, and each
     * call has its own try.
     */
    @Override
    public void pause(String gameEngineId) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    try {
                        if (iGameEngine.getCMDHandleDelegate() != null) {
                            iGameEngine.getCMDHandleDelegate().onPause(iGameEngine);
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logError("onActivityPause ", ex, "Pengine");
                    }
                    try {
                        if (iGameEngine.getDelegate() != null) {
                            iGameEngine.getDelegate().onPause(iGameEngine);
                        }
                    } catch (Exception ex) {
                        ErrorLogger.logError("onActivityPause ", ex, "Pengine");
                    }
                } else {
                    ZtGameLog.e("Pengine", "onActivityPause():please check gameEngineId or check delegate is null?");
                }
            }
        };

        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Returns true only when the runnable was queued on the worker. With no thread or a dead
     * thread it returns false and drops the runnable. If no handler could be made, it returns
     * false but retries in 200 ms through the main thread, so the runnable may still run later.
     */
    public boolean postToWorker(Runnable runnable) {
        // 防止 HandlerThread 子线程执行结束 Looper 关闭异常  避免异常 把数据流转 交换到 工作队列
        if (thread == null) {
            return false;
        }
        if (workHandler == null && thread.getLooper() != null) {
            workHandler = new Handler(thread.getLooper());
        }
        if (!thread.isAlive()) {
            return false;
        }
        if (workHandler == null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The retry goes through the singleton instead of this object, so it uses the
                    // singleton's thread and handler.
                    getInstance().postToWorker(runnable);
                }
            }, 200);
            return false;
        } else {
            workHandler.post(runnable);
        }

        return true;
    }

    /**
     * Three cases: a registered engine with a delegate is returned as it is; a missing engine is
     * rebuilt from its stored launch URL; an engine without a delegate is reinitialised. Empty ids
     * and failed rebuilds give null.
     */
    public IGameEngine getGameEngine(String gameEngineId) {
        if (TextUtils.isEmpty(gameEngineId)) {
            return null;
        }
        IGameEngine iGameEngine = GameEngineRegistry.getInstance().getEngine(gameEngineId);
        if (iGameEngine == null) {
            ZtGameLog.e("Pengine", "IKwaiGameEngine(" + gameEngineId +") is null,try to recreate!");
            // Only game processes that have already called registerSender can be rebuilt, since
            // their callback's message supplies the launch URL.
            if (callbacks.containsKey(gameEngineId)) {
                // 从已连接上的游戏进程列表中，找到MultiProcessGameSender
                GameCallback mps = callbacks.get(gameEngineId);
                if (mps != null) {
                    try {
                        // External recovery runs before the engine is created, and the engine id
                        // is used as the process name, so the registry is read again afterwards to
                        // pick up the new engine.
                        recoverExternal(mps.getMessage());
                        createEngineInProcess(mps.getMessage(), gameEngineId, EngineHost.getInstance().config);
                        iGameEngine = GameEngineRegistry.getInstance().getEngine(gameEngineId);
                    } catch (Exception e) {
                        AppContextHolder.logException(e);
                    }
                }
            } else {
                ZtGameLog.e("Pengine", "getKwaiGameEngine: hit " + gameEngineId + " in mGameProcessSenderMap failed");
            }
        } else if (iGameEngine.getDelegate() == null) {
            try {
                ZtGameLog.e("Pengine", "IKwaiGameEngine(" + gameEngineId + ") delegate is null,try to reset!");
                GameCallback mps = callbacks.get(gameEngineId);
                String fullParamUrl;
                if (mps == null) {
                    fullParamUrl = "";
                } else {
                    fullParamUrl = mps.getMessage();
                }
                EngineHost.EngineConfig config = EngineHost.getInstance().config;
                iGameEngine.init(config.delegateClass, config.activityWrapperClass, config.cmdHandlerClass);
                // The engine context is replaced only when a launch URL is known; with no
                // registered callback, the engine is reinitialised but keeps its old context.
                if(!TextUtils.isEmpty(fullParamUrl)) {
                    KRTStartInfo info = new KRTStartInfo(Uri.parse(fullParamUrl));
                    // from and sceneFrom are read from the URL parsed once above, and the launch
                    // URL is handed back exactly as registered.
                    iGameEngine.setEngineContext(new EngineContext2() {
                        @Override
                        public String getSceneFrom() {
                            return info.getSceneFrom();
                        }

                        @Override
                        public String getLaunchUrl() {
                            return fullParamUrl;
                        }

                        @Override
                        public String getFrom() {
                            return info.getFrom();
                        }
                    });
                }
            } catch (Exception ex) {
                ErrorLogger.logError("getKwaiGameEngine ", ex, "Pengine");
            }
        }
        return iGameEngine;
    }

    /**
     * Restores a game after a cold process start: it reads "scheme" from the launch options JSON
     * and "recovery_class_name" from the multi-process extra JSON, creates that class by
     * reflection, caches the scheme under the game id and calls its gameRecovery.
     */
    public void recoverExternal(String fullParamUrl) {
        final String TAG = "Pengine";
        ZtGameLog.i(TAG, "recoveryExternal fullParamUrl:" + fullParamUrl);
        if (TextUtils.isEmpty(fullParamUrl)) {
            return;
        }
        String className = "";
        try {
            //进程冷启动 执行 恢复游戏
            KRTStartInfo startInfo = new KRTStartInfo(Uri.parse(fullParamUrl));
            String gameId = startInfo.getGameId();

            String multiExtraStr = startInfo.getLaunchOptions();
            // A null or malformed options string throws JSONException here; the catch logs it and
            // no recovery happens.
            JSONObject obj = new JSONObject(multiExtraStr);
            String schemeString = obj.optString("scheme");

            String extraStr = startInfo.getMultiProcessExtra();
            obj = new JSONObject(extraStr);
            className = obj.optString("recovery_class_name");
            if (com.velbeno.utility.TextUtils.h(className)) {
                return;
            }

            // The class needs a public no-argument constructor and must implement
            // IFrogGameRecovery; otherwise the exception is caught below and logged.
            IFrogGameRecovery recovery =
                    (IFrogGameRecovery) Class.forName(className).newInstance();

            // The scheme is cached under the game id before the recovery hook runs, so the value
            // is already stored when gameRecovery is called.
            StringCache.getInstance().putValue(gameId, schemeString);
            if (recovery != null) {
                KSFrogGameLaunchManager.getInstance().setFrogGameRecovery(recovery.getClass());
                recovery.gameRecovery(gameId, Uri.parse(schemeString));
            }
            ZtGameLog.i(TAG, "recoveryExternal success , className:" + className);
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("recoveryExternal error:"), TAG);
        }
    }

    /**
     * Links a death notice to the callback binder, then queues two worker tasks: a
     * ResourceInjectComparator for the id's process suffix, and the map insert.
     */
    @Override
    public void registerSender(String uniqueId, GameCallback callback) throws RemoteException {
        // 设置死亡通知
        if (null != callback && null != callback.asBinder()) {
            // If the binder is already dead, linkToDeath throws RemoteException to the caller and
            // nothing is registered.
            callback.asBinder().linkToDeath(this, 0);
        }
        if (!TextUtils.isEmpty(uniqueId)) {
            // The suffix starts at the first colon, so "pkg:play1" gives ":play1"; an id with no
            // colon makes indexOf return -1 and substring throw.
            String suffix = uniqueId.substring(uniqueId.indexOf(":"));
            // Both tasks go to the same worker queue, so this one runs before the callback is put
            // in the map.
            postToWorker(new ResourceInjectComparator(this, suffix, uniqueId));
        }

        postToWorker(new Runnable() {
            @Override
            public void run() {

                ZtGameLog.d("Pengine", " service register callback" + callback);
                if (!TextUtils.isEmpty(uniqueId) && callback != null) {
                    // The callback becomes visible to getCallback and isReady only after the
                    // worker runs this, not when registerSender returns.
                    callbacks.put(uniqueId, callback);
                }
                ZtGameLog.d("Pengine", " service register callback size" + callbacks.size());
            }
        });

    }

    /**
     * Builds an engine for a game process from its launch URL. It obtains the engine from
     * EngineHost, initialises it with the config classes, sets an EngineContext parsed from the
     * URL, attaches the command delegate once, registers the engine and reports it alive.
     */
    public void createEngineInProcess(String fullParamUrl,
                               String processName,
                               EngineHost.EngineConfig config) {
        if (TextUtils.isEmpty(fullParamUrl)
                || TextUtils.isEmpty(processName))
            return;
        if (config == null) {
            return;
        }
        if (TextUtils.isEmpty(fullParamUrl)) {
            return;
        }
        EngineHost host = EngineHost.getInstance();
        Context appContext = host.context;
        IGameEngine iGameEngine;
        // When the host has no application context, no engine is obtained and the method ends
        // without registering anything.
        if (appContext == null) {
            ZtGameLog.e("Pengine",
                    "getGameEngineByProcessName() AppContext is null! maybe main process has been killed");
            iGameEngine = null;
        } else {
            iGameEngine = host.obtainEngine(appContext, fullParamUrl, processName);
        }
        if (iGameEngine != null) {
            try {
                iGameEngine.init(config.delegateClass, config.activityWrapperClass, config.cmdHandlerClass);
                KRTStartInfo krtStartInfo = new KRTStartInfo(Uri.parse(fullParamUrl));
                // The cast assumes EngineHost returns a GameEngineImpl; any other type throws and
                // is logged by the catch, leaving the engine unregistered.
                GameEngineImpl engineImpl = (GameEngineImpl) iGameEngine;
                engineImpl.engineContext = new EngineContext(
                        krtStartInfo.getFrom(),
                        krtStartInfo.getSceneFrom(),
                        engineImpl.uniqueId,
                        fullParamUrl
                );
                CmdHandleDelegate cmdHandleDelegate = engineImpl.cmdHandleDelegate;
                // The engineContextAttached flag makes sure onEngineAttached fires at most
                // once per engine.
                if (cmdHandleDelegate != null && !engineImpl.engineContextAttached) {
                    engineImpl.engineContextAttached = true;
                    cmdHandleDelegate.onEngineAttached(engineImpl);
                }
                ZtGameLog.e("Pengine", processName + " create engine success");
                // Registration happens only after init and context setup succeed, so an exception
                // before this line leaves no half-built engine in the registry.
                GameEngineRegistry.getInstance().addEngine(iGameEngine);
                // 游戏进程创建即认为游戏存活
                GameAliveReceiver notifierHolder = GameAliveReceiver.getInstance();
                String engineUniqueId = ((GameEngineImpl) iGameEngine).uniqueId;
                IGameAliveNotifyListener aliveNotifyListener = notifierHolder.aliveListener;
                if (aliveNotifyListener != null) {
                    // A new engine is reported alive with 0L as the second argument as soon as it
                    // is registered.
                    aliveNotifyListener.onNotify(engineUniqueId, 0L, fullParamUrl);
                }
            } catch (Exception ex) {
                AppContextHolder.logException(ex);
            }
        }
    }

    /**
     * Forwards the error code and message to the delegate's gameDidError on the main thread.
     */
    @Override
    public void updateStatus(final String gameEngineId,
                                final int errorCode,
                                final String errorMsg) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine != null && iGameEngine.getDelegate() != null) {
                    iGameEngine.getDelegate().gameDidError(iGameEngine, errorCode, errorMsg);
                } else {
                    ZtGameLog.e("Pengine", "onGameDidError():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }


    /**
     * Completes a pending request: the listener key is cmd and requestId joined with nothing
     * between them, so cmd "a.b" with requestId "7" gives key "a.b7". The listener is removed when
     * it is read, so each response is delivered at most once, and a reply with no matching
     * listener is ignored.
     */
    @Override
    public void configure(final String gameEngineId,
                                   final String cmd,
                                   final String requestId,
                                   final String testResponse) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IGameEngine iGameEngine = getGameEngine(gameEngineId);
                if (iGameEngine == null) {
                    ZtGameLog.e("Pengine", "onCallBackToNative():please check gameEngineId or check delegate is null?");

                    return;
                }
                GameHandlerCompleteListener listener =
                        iGameEngine.getCmdConfig().getGameListenerAndRemove(cmd + requestId);
                if (listener != null) {
                    try {
                        listener.onResponse(testResponse);
                    } catch (Exception ex) {
                        // A throwing listener is only logged; it has already been removed, so it
                        // is not called again.
                        ZtGameLog.e("Pengine", "" + ex.getMessage());
                    }
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Asks components in this app to start an activity through a broadcast limited to this
     * package; an empty action or param is left out of the intent.
     */
    public void sendStartActivityBroadcast(String engineUniqueId, String action, String param, Intent intent) {
        if (context == null) {
            return;
        }
        Intent realIntent = new Intent("action_broadcast_start_activity");
        realIntent.setPackage(context.getPackageName());
        realIntent.putExtra("engineUniqueId", engineUniqueId);
        if (!TextUtils.isEmpty(action)) {
            realIntent.putExtra("action", action);
        }
        if (!TextUtils.isEmpty(param)) {
            realIntent.putExtra("param", param);
        }
        if (intent != null) {
            realIntent.putExtra("intent", intent);
        }
        context.sendBroadcast(realIntent);
    }


    /**
     * Sends a command to a game process through its callback on the worker thread. If no callback
     * exists or the binder call throws, the same fields go out as a package-scoped broadcast
     * instead.
     */
    public void sendCommandToGame(String engineId, String command, String request, String clientSeq, boolean needNewChannel) {
        postToWorker(new Runnable() {
            @Override
            public void run() {

                GameCallback cb = getCallback(engineId);
                if (cb != null) {
                    try {
                        cb.sendMessage(engineId, command, request, clientSeq, needNewChannel);
                        // Returning on success means the broadcast is used only as a fallback,
                        // never together with the binder call.
                        return;
                    } catch (Throwable tr) {
                        ErrorLogger.logError(tr, new StringBuilder(""), "Pengine");
                    }
                }
                if (context == null) {
                    return;
                }
                Intent intent = new Intent("action_broadcast_send_command_to_game");
                intent.setPackage(context.getPackageName());
                intent.putExtra("engineUniqueId", engineId);
                if (!TextUtils.isEmpty(command)) {
                    intent.putExtra("command", command);
                }
                if (!TextUtils.isEmpty(request)) {
                    intent.putExtra("request", request);
                }
                if (!TextUtils.isEmpty(clientSeq)) {
                    intent.putExtra("clientSeq", clientSeq);
                }
                // byNewChannel is always put, while the empty string fields are left out.
                intent.putExtra("byNewChannel", needNewChannel);
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Handles a command from a game process on the main thread. If the engine cannot be found or
     * rebuilt, error -10008 is sent back. The command is dispatched only if it matches an entry of
     * the config's receive-response-is-string list.
     */
    @Override
    public void reportEvent(String uniqueId,
                                   String command,
                                   String request,
                                   String clientSeq,
                                   long pointerId) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ZtGameLog.d("Pengine", "main progress receive command(" + command + ")"
                        + " from game progress(" + uniqueId + ")");
                IGameEngine engine = getGameEngine(uniqueId);
                if (engine == null) {

                    // If building the error JSON throws, control falls through with a null engine
                    // and the error log below is written instead.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("code", -10008);
                        jsonObject.put("msg", "engine sdk exception");
                        sendCallbackToGame(uniqueId, -10008, "engine sdk exception", null, jsonObject.toString(), pointerId);
                        return;
                    } catch (Exception ex) {
                        AppContextHolder.logException(ex);
                    }
                }

                if (engine != null && engine.getDelegate() != null
                        && engine.getCmdConfig() != null
                        && engine.getCMDHandleDelegate() != null) {
                    CmdHandleDelegate cmdHandleDelegate = engine.getCMDHandleDelegate();
                    CMDConfig cmdConfig = engine.getCmdConfig();
                    if (cmdHandleDelegate != null && cmdConfig != null) {
                        ArrayList<String> receiveResponseIsStringCmd = cmdConfig.getReceiveResponseIsStringCmd();
                        String receiveResponseIsStringCmdItem = "";
                        if (!TextUtils.isEmpty(command)) {
                            if (receiveResponseIsStringCmd != null && receiveResponseIsStringCmd.size() > 0) {
                                for (String item : receiveResponseIsStringCmd) {
                                    if (item.equals(command)
                                            || ((item.endsWith(".") || item.endsWith("#"))) && command.startsWith(item)) {
                                        receiveResponseIsStringCmdItem = item;
                                        break;
                                    }
                                }
                            }
                        }
                        // Commands that match no entry are dropped without a reply.
                        if (!TextUtils.isEmpty(receiveResponseIsStringCmdItem)) {
                            // The listener carries this service, the engine and the game's
                            // pointerId, which identifies the pending call on the game side.
                            cmdHandleDelegate.handleGameCommand(engine, command, request, new CmdResponseListener(
                                    GameEngineService.this,
                                    engine,
                                    pointerId));
                        }
                    }
                } else {
                    ZtGameLog.e("Pengine", "invokeGameCommand():please check gameEngineId or check delegate is null?");
                }
            }
        };
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }

    }

    /**
     * Sends a result back to a game process on the worker thread through the callback's
     * reportStatus, serialising socketNewResponse when present; if there is no callback or the
     * call throws, a package-scoped broadcast carries the same data instead.
     */
    public void sendCallbackToGame(String engineId, int socketCode,
                            String socketMsg, JSONObject socketNewResponse,
                            String socketResponse, long pointerId) {
        postToWorker(new Runnable() {
            @Override
            public void run() {

                GameCallback cb = getCallback(engineId);
                if (cb != null) {
                    try {
                        cb.reportStatus(engineId, socketCode, socketMsg,
                                (socketNewResponse == null) ? null : socketNewResponse.toString(), socketResponse, pointerId);
                        return;
                    } catch (Exception e) {
                        AppContextHolder.logException(e);
                    }
                }
                if (context == null) {
                    return;
                }
                Intent intent = new Intent("action_broadcast_callback_to_game");
                intent.setPackage(context.getPackageName());
                intent.putExtra("engineUniqueId", engineId);
                if (!TextUtils.isEmpty(socketResponse)) {
                    intent.putExtra("response", socketResponse);
                }
                // The code and callbackPointerId are always put, while empty strings and a null
                // new response are left out.
                intent.putExtra("code", socketCode);
                if (!TextUtils.isEmpty(socketMsg)) {
                    intent.putExtra("msg", socketMsg);
                }
                if (socketNewResponse != null) {
                    intent.putExtra("newResponse", socketNewResponse.toString());
                }
                intent.putExtra("callbackPointerId", pointerId);
                context.sendBroadcast(intent);
            }
        });
    }
}
