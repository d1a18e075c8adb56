/*
 * Hosts a mini-game inside a game-process activity. Each lifecycle callback, command, input event
 * and engine callback is passed on to an ordered list of components, while the wrapper itself
 * fetches the game's startup parameters from the main process over IPC. onInit sets up global
 * config, posts launch events to the state machine, adds components named in extra data, installs
 * an optional network interceptor, initializes and creates every component, and then calls
 * loadGameConfig. loadGameConfig blocks a background thread in getGameInfoBlock until the main
 * process answers or 15 seconds pass; the UI thread then picks one of: intercept, disabled, 18+
 * dialog or normal startup. mZtGameStartUpParam is written from IPC callbacks and read by
 * lifecycle methods, next to the singletons EventStateMachineManager, GameStateManager and
 * AppContextHolder.
 */
package com.kwai.frog.game.ztminigame;

import aegon.chrome.base.o_2;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralnetra.engine.internal.FrogLog;
import com.ralnetra.engine.network.FrogExternalInterceptor;
import com.ralnetra.engine.network.FrogOkHttpManager;
import com.ralnetra.engine.network.webscoket.WebSocketManagerImpl;
import com.google.firebase.messaging.p_2;
import com.google.gson.JsonObject;
import com.dalrario.oversea.game.MiniGamePreferenceUtil;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackUtil;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.activitywrapper.GameProcessMessageHandler;
import com.kwai.frog.game.engine.adapter.data.KRTGameConfiguration;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.ztminigame.component.BaseZtGameActivityComponent;
import com.kwai.frog.game.ztminigame.component.vconsole.VConsoleComponent;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.data.ZtGameErrorEvent;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.delegate.ZtGameBridgeDelegate;
import com.kwai.frog.game.ztminigame.delegate.ZtGameDelegate;
import java.util.Base64;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.kwai.frog.game.ztminigame.utils.FrogVConsoleIntercept;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.torrotra.snaplaycoin.R;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.utility.AsyncExecutors;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.TextUtils;

import app.game.ui.ComponentInput;
import app.game.ui.ComponentLogger;
import app.game.ui.ComponentNetwork;
import app.game.ui.ComponentReport;
import app.game.ui.ComponentStorage;
import app.game.ui.GameLoadingUiComponent;
import app.game.ui.PerformanceMonitorComponent;

import app.engine.bridge.GameCmdAdapter;

import app.frog.launch.EventMessage;
import launch.EventResultMessage;
import app.frog.launch.EventStringMessage;
import app.frog.launch.EventStateMachineManager;
import app.frog.launch.GameOptimizeTask;
import app.frog.launch.GameStartTask;
import app.frog.launch.GameStartupState;
import app.frog.launch.GameStartupStatus;
import app.frog.launch.GameStateManager;
import app.frog.launch.HomeKeyEvent;
import app.frog.launch.ReviewLaunchTask;
import app.frog.launch.StringCache;
import app.frog.launch.GameReadyChecker;

import frog.async.FrogAsyncExecutor;

import dialog.DialogPopup;
import dialog.DialogPopupUtil;

import game.engine.EngineHost;

import game.ui.TelleFenErrorDialog;

import engine.EngineTypeChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskDispatcher;

import app.game2.FrogActivityBase;

import appcontext.AppContextHolder;

import game.bridge.EngineType;

import params.ElementParams;
import com.velbeno.utility.Handlers;

import drm.ErrorLogger;
import config.AppConfig;

/**
 * 中间件的Wrapper，逻辑都在组件中实现
 */
public class KSFrogActivityWrapper extends FrogActivityBase {
    /**
     * Null until a getGameInfoBlock reply or onRestoreInstanceState fills it. While it is null,
     * the getters below return null or an empty string instead of failing.
     */
    public ZtGameStartUpParam mZtGameStartUpParam;
    /**
     * Assigned in onInit. Many methods dereference it without a null check, so they may only run
     * after onInit.
     */
    public GameProcessMessageHandler mHost;
    public RxFragmentActivity mActivity;
    /**
     * Built-in components are appended in the constructor, and onInit appends any extra ones
     * afterwards. Every broadcast walks this list in that order.
     */
    public List<BaseZtGameActivityComponent> mComponents = new ArrayList<>();
    public EventStateMachineManager mEventStateMachineManager = EventStateMachineManager.getInstance();

    /**
     * Guards loadGameConfig against overlapping loads. It is set when a load starts and cleared
     * only in onPostExecute.
     */
    public boolean mIsLoadingGameConfig;
    /**
     * Set on the first notifyGameReady and never reset. It gates play-duration reporting in
     * onPause and addPointPageDurationPlaying.
     */
    private boolean mIsGameReady;
    /**
     * elapsedRealtime at which the current play stretch began. It is -1 after onPause and is set
     * again by onResume, notifyGameResDownloadSuccess and the first notifyGameReady.
     */
    private long mStartPlaying = -1;
    /**
     * Wall-clock milliseconds taken once in onInit. It tags this launch's duration logs and is
     * handed to every component's init.
     */
    private String mUniqueSeq = "";
    /**
     * Filled from the GetFrogDisableInfo reply. When the startup parameters fail to load, a
     * non-null value makes onPostExecute take the disabled branch instead of the failed one.
     */
    public FrogGameDisableInfo mTempDisableInfo;
    private ZtGameBridgeDelegate mZtGameBridgeDelegate = new ZtGameBridgeDelegate();
    /**
     * Kept separately so registerFrogNetInterceptor can attach it to a console-aware interceptor.
     */
    private VConsoleComponent vConsoleComponent;
    /**
     * Set by registerFrogNetInterceptor when extra data names a class. onPause and onResume
     * forward page events to it when it is a FrogVConsoleIntercept.
     */
    private FrogExternalInterceptor externalInterceptor;

    /**
     * One shared instance, so removeCallbacks in the age dialog can cancel an earlier pending
     * close before posting a new one.
     */
    private final Runnable mCloseGameRunnable = () -> closeGame();

    /**
     * Set when the 18+ dialog is shown. onDestroy then asks the main process to drop its age
     * cache.
     */
    public boolean mIs18AgeWarningGame = false;
    /**
     * Non-null from registerHomeKeyReceiver until unregisterHomeKeyReceiver. While it is set, a
     * further register call does nothing.
     */
    private HomeKeyReceiver homeReceiver = null;

    /**
     * Filled lazily by registerGameProcessImplCommands and returned unchanged on later calls.
     */
    private List<String> mRegisterGameCommands = null;


    /**
     * Adds the built-in components in a fixed order. That order matters: onKeyDown stops at the
     * first component that consumes a key, and each broadcast runs in this sequence.
     */
    public KSFrogActivityWrapper() {
        mComponents.add(new ComponentLogger());
        mComponents.add(new GameLoadingUiComponent());
        mComponents.add(new ComponentInput());
        mComponents.add(new ComponentNetwork());
        vConsoleComponent = new VConsoleComponent();
        mComponents.add(vConsoleComponent);
        mComponents.add(new ComponentStorage());
        mComponents.add(new PerformanceMonitorComponent());
        mComponents.add(new ComponentReport());
    }

    @Override
    public boolean needEscrowLoadLibrary() {
        return true;
    }

    /**
     * Ignores the surface view; nothing is stored.
     */
    public void setGLSurfaceView(GLSurfaceView SurfaceView) {

    }

    /**
     * Does nothing before onInit has set mHost.
     */
    private void closeGame() {
        if (mHost != null) {
            mHost.finishActivity();
        }
    }

    /**
     * Reads the "scheme" string from the launch-option JSON. optString yields an empty string when
     * the key is missing, and a parse failure is logged and also yields an empty string.
     */
    private String getOriginURL() {

        String launchOption = mHost.getLaunchOption();

        String schemel = "";
        try {
            JSONObject scheme = new JSONObject(launchOption);
            schemel = scheme.optString("scheme");
        } catch (Throwable th) {
            FrogLog.e("ZtGameActivityWrapper", Log.getStackTraceString(th));
        }
        return schemel;
    }

    /**
     * Parses "game_start_time" from the multi-process extra data as an elapsedRealtime value. A
     * value later than now is clamped to now, so elapsed times derived from it are never negative:
     * a stored 9000 read when the clock is at 8000 returns 8000. An absent value returns 0.
     */
    private long getStartTime() {
        String startTimeStr = getValueFromMultiProcessExtraDataAsString("game_start_time");
        if (!TextUtils.isEmpty(startTimeStr)) {
            long startTime = Long.parseLong(startTimeStr);
            if (startTime > SystemClock.elapsedRealtime()) {
                startTime = SystemClock.elapsedRealtime();
            }
            return startTime;
        }
        return 0;
    }

    private void sendRemoveAge18CacheOnDestroy() {
        // Sends the same command as sendRemoveAge18CacheOnDeny; only the caller differs.
        mHost.sendMessageToMainProcessByIPC("KwaiGame.18.Age.Remove.Cache", "", "", null);
    }

    private void sendAge18YesMessage() {
        mHost.sendMessageToMainProcessByIPC("KwaiGame.post.18.Age.Yes", "", "", null);
    }

    private void sendRemoveAge18CacheOnDeny() {
        mHost.sendMessageToMainProcessByIPC("KwaiGame.18.Age.Remove.Cache", "", "", null);
    }

    /**
     * Sends the task to the back without animation, because overridePendingTransition(0, 0) clears
     * the transition. It then posts ui_exit to the state machine. Both host and activity calls are
     * skipped while they are null.
     */
    private void moveToBackAndNoAnim() {
        if (mHost != null) {
            mHost.moveTaskToBack();
        }
        if (mActivity != null) {
            mActivity.overridePendingTransition(0, 0);
        }
        EventStateMachineManager manager = EventStateMachineManager.getInstance();
        manager.mainHandler.post(new EventMessage(manager, "ui_exit", 1));
    }

    private void unregisterHomeKeyReceiver() {
        if (null != homeReceiver) {
            try {
                // Unregistering can throw, for example when the receiver was never registered. The
                // error is logged, and the field is still cleared so the next onStart registers
                // afresh.
                mActivity.unregisterReceiver(homeReceiver);
            } catch (Throwable th) {
                ZtGameLog.e("ZtGameActivityWrapper", Log.getStackTraceString(th));
            }
            homeReceiver = null;
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS and maps its "reason" extra to state-machine events:
     * "homekey" becomes event_home_key and "recentapps" becomes event_menu_key. Other reasons are
     * ignored.
     */
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AutoLogHelper.logComponentOnReceive(this, context, intent);
            if (intent == null) {
                return;
            }
            // BizUtils.isFastDoubleClick throttles bursts of this broadcast, so a rapid repeat
            // posts no second event.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) && !BizUtils.isFastDoubleClick()) {
                String reason = IntentUtils.getStringExtra(intent, "reason");
                if (TextUtils.equals(reason, "homekey")) {
                    EventStateMachineManager manager = EventStateMachineManager.getInstance();
                    manager.mainHandler.post(new HomeKeyEvent(manager, "event_home_key"));
                } else if (TextUtils.equals(reason, "recentapps")) {
                    EventStateMachineManager manager = EventStateMachineManager.getInstance();
                    manager.mainHandler.post(new HomeKeyEvent(manager, "event_menu_key"));
                }
            }
        }
    }

    /**
     * Returns false until startup parameters with game info have loaded.
     */
    public boolean show18AgeHit() {
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
            return mZtGameStartUpParam.getGameInfo().showAgeHint();
        }
        return false;
    }

    /**
     * Returns a map with game_id, from and scene_from taken from the launch option. It never
     * returns null. If the launch option fails to parse, the map stays empty. A missing key is
     * stored as a null value, because opt returns null.
     */
    private HashMap<String, Object> getCommonParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            JSONObject scheme = new JSONObject(mHost.getLaunchOption());
            params.put("game_id", mHost.getGameId());
            params.put("from", scheme.opt("from"));
            params.put("scene_from", scheme.opt("scene_from"));
        } catch (Exception ex) {
            o_2.logError(ex, new StringBuilder("getParamsFromLaunchOption e="), "ZtGameActivityWrapper");
        }
        return params;
    }

    /**
     * Returns the "ext" query parameter of the scheme URL. That is null when the URL has no ext
     * parameter, and an empty string when the scheme is empty or parsing throws.
     */
    private String getExt() {
        try {
            String origin = getOriginURL();
            if (!TextUtils.isEmpty(origin)) {
                Uri uri = Uri.parse(origin);
                return uri.getQueryParameter("ext");
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("getExt error:"), "ZtGameActivityWrapper");
        }
        return "";
    }

    /**
     * Posts first_frame and sends the narrow launch log off the UI thread. It reads game info
     * without a null check, so startup parameters must already be loaded.
     */
    private void logFirstFramePoint() {
        EventStateMachineManager manager = EventStateMachineManager.getInstance();
        manager.mainHandler.post(new EventMessage(manager, "first_frame", 1));

        HashMap<String, Object> params = new HashMap<>();
        params.put("engine_type", mZtGameStartUpParam.getGameInfo().getEngineType());
        params.put("game_id", mZtGameStartUpParam.getGameInfo().getGameId());

        final ZtGameActionLog logState = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH_NARROW", 3, "", params);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                mHost.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(logState), String.valueOf(System.currentTimeMillis()), null);
            }
        });
    }

    /**
     * Passes the loaded parameters to each component and then signals that game info is ready.
     * Both the normal branch of loadGameConfig and the dialog's positive button lead here.
     */
    public void continueGameStartup() {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.setGameInfoAndEngineInfo(mZtGameStartUpParam);
            component.onTelleFenInfoGetReady();
        }
    }

    @Override
    public String getAppId() {
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
            return mZtGameStartUpParam.getGameInfo().getAppId();
        }
        return null;
    }

    public List<BaseZtGameActivityComponent> getComponents() {
        return mComponents;
    }

    @Override
    public String getDeviceId() {
        if (mZtGameStartUpParam != null) {
            return mZtGameStartUpParam.getDeviceId();
        } else {
            return "";
        }

    }

    public FrogGameDisableInfo getFrogGameDisableInfo() {
        return mTempDisableInfo;
    }

    public GameProcessMessageHandler getHost() {
        return mHost;
    }

    /**
     * Names the delegate, the command handler and this wrapper class for the engine to
     * instantiate.
     */
    @Override
    public EngineHost.EngineConfig getInitMaterial() {
        EngineHost.EngineConfig engineConfig = new EngineHost.EngineConfig();
        engineConfig.delegateClass = ZtGameDelegate.class;
        engineConfig.cmdHandlerClass = GameCmdAdapter.class;
        engineConfig.activityWrapperClass = KSFrogActivityWrapper.class;
        return engineConfig;
    }

    /**
     * If parameters have not loaded yet, this blocks the calling thread for up to 15 seconds in
     * getGameInfoBlock(false). With false, a -100086 reply is retried like any other failure
     * instead of fetching disable info. It returns null if nothing arrives.
     */
    @Override
    public KRTGameConfiguration getKwaiGameConfiguration() {
        if (mZtGameStartUpParam == null) {
            getGameInfoBlock(false);
        }
        return toKwaiGameConfiguration(mZtGameStartUpParam);
    }

    /**
     * Same blocking load as getKwaiGameConfiguration. It returns null when parameters or their
     * game info are missing.
     */
    @Override
    public KRTGameInfo getKwaiGameInfo() {
        if (mZtGameStartUpParam == null) {
            getGameInfoBlock(false);
        }
        return toEngineGameInfo(mZtGameStartUpParam);
    }

    public ZtGameStartUpParam getZtGameStartUpParam() {
        return mZtGameStartUpParam;
    }

    /**
     * Restarts the play-duration clock once game resources have downloaded.
     */
    public void notifyGameResDownloadSuccess() {
        mStartPlaying = SystemClock.elapsedRealtime();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ZtGameLog.d("ZtGameActivityWrapper", "onConfigurationChanged  " + newConfig.orientation);
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onConfigurationChanged(newConfig);
        }
    }

    public void onCallMoveToBackAndNoAnim() {
        for (BaseZtGameActivityComponent component : getComponents()) {
            component.onCallMoveToBackAndNoAnim();
        }
    }

    /**
     * Components are destroyed first. For an 18+ game, the cache-removal message is then sent off
     * the UI thread.
     */
    @Override
    public void onDestroy() {
        ZtGameLog.i("ZtGameActivityWrapper", "onDestroy");
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onDestroy();
        }
        if (mIs18AgeWarningGame) {
            if (null != mHost) {
                AsyncTask.execute(() -> sendRemoveAge18CacheOnDestroy());
            }
        }
    }

    @Override
    public void onDrawFrame() {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onDrawFrame();
        }
    }

    /**
     * Posts first_frame and the launch log. Readiness is then signalled from here only when
     * GameReadyChecker.ignoreReadyGo returns true for the launch option and for whether the engine
     * type equals 4. The disk optimization check also runs here.
     */
    @Override
    public void onFirstFrameUpdate() {
        logFirstFramePoint();
        String launchOption = mHost.getLaunchOption();
        boolean hasGlization = (null != mZtGameStartUpParam)
                && (null != mZtGameStartUpParam.getGameInfo())
                && mZtGameStartUpParam.getGameInfo().getEngineType() == 4;
        if (GameReadyChecker.ignoreReadyGo(launchOption, hasGlization)) {
            ZtGameLog.d("ZtGameActivityWrapper", "游戏就绪，处理readygo from 首帧");
            notifyGameReady();
        }
        optimizeDiskStorage(mHost);
    }

    /**
     * ready_go is always posted. notifyGameReady runs only when ignoreReadyGo is false, which is
     * the complement of the check in onFirstFrameUpdate, so for the same inputs exactly one of the
     * two paths signals readiness.
     */
    public void onGameReady() {
        EventStateMachineManager manager = EventStateMachineManager.getInstance();
        manager.mainHandler.post(new EventMessage(manager, "ready_go", 1));
        ZtGameLog.i("ZtGameActivityWrapper", "onGameReady");
        String launchOption = mHost.getLaunchOption();
        boolean hasGlization = (null != mZtGameStartUpParam)
                && (null != mZtGameStartUpParam.getGameInfo())
                && mZtGameStartUpParam.getGameInfo().getEngineType() == 4;
        if (!GameReadyChecker.ignoreReadyGo(launchOption, hasGlization)) {
            ZtGameLog.d("ZtGameActivityWrapper", "游戏就绪，处理readygo from readygo");
            notifyGameReady();
        }
    }

    /**
     * The order of steps matters. mHost must be set before getOriginURL and getCommonParams read
     * it, and the global config must exist before components query openVConsole. Extra components
     * are registered before the init and onCreate loops so they are set up like the built-in ones.
     * loadGameConfig runs last.
     */
    @Override
    public void onInit(RxFragmentActivity activity, FrameLayout rootFrameLayout, Intent frogOptions, GameProcessMessageHandler host) {
        AppContextHolder.init(activity);
        activity.getWindow().setBackgroundDrawable(null);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //保持屏幕常亮
        mHost = host;
        mActivity = activity;
        // The launch's sequence tag is taken here, before any component receives it.
        mUniqueSeq = String.valueOf(System.currentTimeMillis());
        StringCache.getInstance().putValue(mHost.getGameId(), getOriginURL());

        // Hands over the multi-process extra data, not the launch option; initFrogGlobal reads its
        // vconsole, reportPrefLogger and useNative2D flags.
        initFrogGlobal(activity, mHost.getMultiProcessExtraData());
        HashMap<String, Object> params = getCommonParams();
        // Each common parameter is copied into both state holders. A null value reaches the state
        // machine as the string "null", because String.valueOf is applied.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                mEventStateMachineManager.putExtra(entry.getKey(), String.valueOf(entry.getValue()));
                GameStateManager.getInstance().extraFields.put(entry.getKey(), entry.getValue());
            }
        }
        //初始化GameStateManager
        GameStateManager gameStateManager = GameStateManager.getInstance();
        Application application = activity.getApplication();
        // The "machine_review" launch flag turns on GameStateManager review mode. In that mode
        // notifyGameReady reports launch time measured from the start time read here.
        boolean machineReview = getValueFromLaunchOption("machine_review");
        long launchStartTime = getStartTime();
        gameStateManager.appContext = application;
        gameStateManager.enabled = machineReview;
        gameStateManager.reviewStartTime = launchStartTime;
        if (machineReview) {
            // In review mode an extra job built from the application runs on FrogAsyncExecutor.
            FrogAsyncExecutor.execute4(new p_2(application, 2));
        }
        final EventStateMachineManager stateMachineManager = mEventStateMachineManager;
        GameProcessMessageHandler handler = mHost;
        long startTime = getStartTime();
        stateMachineManager.mainHandler.post(new GameStartTask(stateMachineManager, startTime, handler));
        // isRecreate chooses between the "relaunch" and "launch" events posted after
        // GameStartTask.
        boolean relaunched = stateMachineManager.isRecreate;
        stateMachineManager.mainHandler.post(new EventMessage(stateMachineManager, relaunched ? "relaunch" : "launch", 1));
        // The "is_horizontal" flag, given as true or "1" in extra data, forces landscape before
        // any component lays out.
        boolean lockScreen = getValueFromMultiProcessExtraData("is_horizontal");
        if (lockScreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  //横屏
        }

        // A hidden, full-size layout is added to the root. Every component gets it alongside the
        // root layout.
        FrameLayout tempLayout = new FrameLayout(activity);
        tempLayout.setVisibility(View.GONE);
        rootFrameLayout.addView(tempLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        registerComponentsFromOptions();
        registerFrogNetInterceptor();
        for (BaseZtGameActivityComponent component : mComponents) {
            component.init(activity, rootFrameLayout, tempLayout, host, this, mUniqueSeq, mZtGameBridgeDelegate);
        }
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onCreate();
        }

        loadGameConfig("onInit");
    }

    /**
     * The callback is moved onto the UI thread with runOnUiThread, so components always receive JS
     * errors there.
     */
    @Override
    public void onJSException(String errorType, int line, int column, String cause, String detail) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BaseZtGameActivityComponent component : mComponents) {
                    component.onJSException(errorType, line, column, cause, detail);
                }
            }
        });
    }

    /**
     * Log batches are forwarded to components on the UI thread, the same way as JS errors.
     */
    @Override
    public void onLog(int level, JSONArray messages) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BaseZtGameActivityComponent component : mComponents) {
                    component.onLog(level, messages);
                }
            }
        });
    }

    /**
     * Duration is reported only once the game is ready. mStartPlaying then becomes -1 until
     * onResume starts a new stretch.
     */
    @Override
    public void onPause() {
        ZtGameLog.i("ZtGameActivityWrapper", "onPause");
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onPause();
        }
        if (externalInterceptor instanceof FrogVConsoleIntercept) {
            ((FrogVConsoleIntercept) externalInterceptor).onPagePause();
        }
        if (mIsGameReady) {
            addPointPageDurationPlaying();
        }
        mStartPlaying = -1;
    }

    public void onRestart() {

    }

    /**
     * Every resume starts a new play stretch, which the next onPause measures.
     */
    @Override
    public void onResume() {
        ZtGameLog.i("ZtGameActivityWrapper", "onResume");
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onResume();
        }
        if (externalInterceptor instanceof FrogVConsoleIntercept) {
            ((FrogVConsoleIntercept) externalInterceptor).onPageResume();
        }
        mStartPlaying = SystemClock.elapsedRealtime();
    }

    /**
     * The home-key receiver is registered on each start and removed on each stop, so it only
     * listens while the activity is visible.
     */
    @Override
    public void onStart() {
        ZtGameLog.d("ZtGameActivityWrapper", "onStart ");
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onStart();
        }
        registerHomeKeyReceiver();
    }

    @Override
    public void onStop() {
        ZtGameLog.d("ZtGameActivityWrapper", "onStop ");
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onStop();
        }
        unregisterHomeKeyReceiver();
    }

    /**
     * A new intent counts as a relaunch for the state machine before components see the intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        ZtGameLog.d("ZtGameActivityWrapper", "onNewIntent ");
        EventStateMachineManager manager = EventStateMachineManager.getInstance();
        manager.mainHandler.post(new EventMessage(manager, "relaunch", 1));
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onNewIntent(intent);
        }
    }

    /**
     * Restores the parameters saved by onSaveInstanceState. Once they are restored, a later
     * getGameInfoBlock skips the IPC fetch and only logs gameStartUpParamError.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        String param = savedInstanceState.getString("param");
        if (!TextUtils.isEmpty(param)) {
            mZtGameStartUpParam = FrogUtils.fromJson(param, ZtGameStartUpParam.class);
            ZtGameLog.d("ZtGameActivityWrapper", "恢复数据");
        }
    }

    /**
     * The parameters are saved as JSON under "param", the key onRestoreInstanceState reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mZtGameStartUpParam != null) {
            outState.putString("param", FrogUtils.toJson(mZtGameStartUpParam));
            ZtGameLog.d("ZtGameActivityWrapper", "存储数据");
        }
    }

    /**
     * A recovery-success command updates the task icon and then still reaches the components. A
     * close-guide command moves the task back and returns true without any component seeing it.
     */
    @Override
    public boolean filterMainProcessSendToGameCommand(String command, String data) {
        switch (command) {
            case "KwaiGame.Game.Recovery.Success":
                onGameRecoverySuccess();
                break;
            case "Game.InFrom.Close.Guide":
                ZtGameLog.d("ZtGameActivityWrapper", "filterMainProcessSendToGameCommand: CMD_INFORM_SHOW_CLOSE_GUIDE MoveBack ");
                moveToBackAndNoAnim();
                return true;
            default:
                break;
        }
        boolean intercept = false;
        // Every component sees the command, and it counts as intercepted if any component
        // intercepts it.
        for (BaseZtGameActivityComponent component : mComponents) {
            intercept |= component.filterSendToGameCommand(command, data);
        }
        return intercept;
    }

    /**
     * The list is built once from every component's commands, and duplicates are kept. Components
     * added after the first call do not change the cached result.
     */
    @Override
    public List<String> registerGameProcessImplCommands() {
        if (null != mRegisterGameCommands) {
            return mRegisterGameCommands;
        }
        mRegisterGameCommands = new ArrayList<>();
        for (BaseZtGameActivityComponent component : mComponents) {
            String[] commands = component.registerGameProcessImplCommands();
            if (null != commands) {
                for (String com : commands) {
                    mRegisterGameCommands.add(com);
                }
            }
        }
        return mRegisterGameCommands;
    }

    /**
     * True only when the global config exists and has vConsoleEnabled, which initFrogGlobal or
     * updateFrogGlobal may set.
     */
    @Override
    public boolean openVConsole() {
        return null != AppContextHolder.appConfig
                && AppContextHolder.appConfig.vConsoleEnabled;
    }

    /**
     * Every component receives the command and the same completion listener; nothing stops the
     * loop early.
     */
    @Override
    public void receiveGameCommand(String command, String data, CmdHandlerCompleteListener cmdHandlerCompleteListener) {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.receiveGameCommand(command, data, cmdHandlerCompleteListener);
        }
    }

    @Override
    public FrogGameInfo getFrogGameInfo() {
        ZtGameLog.i("ZtGameActivityWrapper", "getFrogGameInfo" + (null != mZtGameStartUpParam ? mZtGameStartUpParam.getGameInfo() : null));
        if (null != mZtGameStartUpParam) {
            return mZtGameStartUpParam.getGameInfo();
        }
        return null;
    }

    /**
     * Builds a non-cancelable 18+ confirmation that is shown explicitly. Confirming logs "main",
     * marks the hint as shown, tells the main process yes and continues startup. Denying drops the
     * age cache, moves the task back, logs "close" and closes the game 500 ms later.
     */
    public void show18AgeHitDialog() {
        DialogPopup.DialogPopupBuilder builder = new DialogPopup.DialogPopupBuilder(mActivity);
        DialogPopupUtil.applyStyle(builder, R.style.a4j);
        builder.setTitleResId(R.string.akn);
        builder.setContentResId(R.string.ako);
        builder.setPositiveTextResId(R.string.akp);
        builder.setNegativeTextResId(R.string.akq);
        builder.positiveListener = (dialogFragment, dialogButton) -> {
            sendStaticalEvent("main", 2);
            if (null != mZtGameStartUpParam && null != mZtGameStartUpParam.getGameInfo()) {
                mZtGameStartUpParam.getGameInfo().setAgeHintShowed();
            }
            if (null != mHost) {
                AsyncTask.execute(() -> sendAge18YesMessage());
            }
            continueGameStartup();
        };
        builder.negativeListener = (dialogFragment, dialogButton) -> {
            if (null != mHost) {
                AsyncTask.execute(() -> sendRemoveAge18CacheOnDeny());
            }

            moveToBackAndNoAnim();
            sendStaticalEvent("close", 2);
            //+500ms, 在MoveToBack之后执行
            Handlers.handler.removeCallbacks(mCloseGameRunnable);
            Handlers.handler.postDelayed(mCloseGameRunnable, 500);
        };

        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.autoShow = false;
        builder.visibilityListener = new PopupInterface.OnVisibilityListener() {
            // Stays 0 until onShow, so a dismissal without a show records a duration of 0.
            public long showTime;

            @Override
            public void onShow(Popup popup) {
                showTime = SystemClock.elapsedRealtime();
                sendStaticalEvent(null, 1);
            }

            @Override
            public void onDismiss(Popup popup, int dismissEvent) {
                long duration = 0;
                if (showTime != 0) {
                    duration = SystemClock.elapsedRealtime() - showTime;
                }
                EventStateMachineManager manager = EventStateMachineManager.getInstance();
                manager.resourceLoadPause = duration;
                manager.launchOffset = duration;
            }
        };
        Popup p = builder.create();
        p.show();
    }

    /**
     * Sends the play-stretch duration, elapsedRealtime minus mStartPlaying, with the common
     * params, unique_seq and ext. For example, a stretch started at 10000 and reported at 70000
     * logs 60000 ms. It does nothing before onInit or before the game is ready.
     */
    public void addPointPageDurationPlaying() {
        if (null == mHost) {
            return;
        }
        if (mIsGameReady) {
            try {
                HashMap<String, Object> params = getCommonParams();
                params.put("duration", (SystemClock.elapsedRealtime() - mStartPlaying));
                params.put("unique_seq", mUniqueSeq);
                params.put("ext", getExt());
                ZtGameActionLog log = new ZtGameActionLog("PRIROBEX_GAME_PLAYING_DURATION", 1, "PRIROBEX_COMMON_PAGE", params);
                mHost.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(log), String.valueOf(System.currentTimeMillis()), null);
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityWrapper", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * The timestamp uses elapsedRealtime, which restarts at boot, so after a reboot the difference
     * can go negative; that case is treated as expired and the task runs. The interval
     * is 24 * 60 * 60 * 1000 = 86400000 ms. The stamp is written before dispatch, so a failing
     * task is not retried within that window.
     */
    private void optimizeDiskStorage(GameProcessMessageHandler host) {
        long currentTime = SystemClock.elapsedRealtime();
        SharedPreferences sp = MiniGamePreferenceUtil.preferences;
        // A stored timestamp of 1000 read at 50000 gives a difference of 49000, which is inside
        // the window, so the method returns early.
        long compressTime = sp.getLong("key_game_opt_disk_timestamp", -1);
        if (currentTime - compressTime >= 0 && currentTime - compressTime < 24 * 60 * 60 * 1000) {
            return;
        }
        sp.edit().putLong("key_game_opt_disk_timestamp", currentTime).apply();
        TaskDispatcher.dispatch(new GameOptimizeTask(currentTime, host));
    }

    /**
     * Reads a JSON array of class names from "extra_components" and instantiates each one through
     * its no-arg constructor. Names that cannot be loaded are skipped. A failed cast or
     * construction aborts the remaining entries through the outer catch, and an empty or missing
     * value makes the JSONArray parse fail and be logged.
     */
    private void registerComponentsFromOptions() {
        try {
            String components = getValueFromMultiProcessExtraDataAsString("extra_components");
            JSONArray ary = new JSONArray(components);
            if (ary.length() == 0) {
                return;
            }
            for (int i = 0; i < ary.length(); i++) {
                String name = ary.getString(i);
                Class<?> cls;
                try {
                    cls = Class.forName(name);
                } catch (Throwable th) {
                    continue;
                }
                BaseZtGameActivityComponent component = (BaseZtGameActivityComponent) cls.newInstance();
                boolean ipCanPlayVip = getValueFromLaunchOption("is_vip_game");
                // A component is added unless it reports isSupportForVipGame as true while the
                // launch option lacks "is_vip_game". So true with is_vip_game "1" is added, and
                // true with the key absent is skipped.
                if (!component.isSupportForVipGame() || ipCanPlayVip) {
                    mComponents.add(component);
                }
            }
        } catch (Exception e) {
            o_2.logError(e, new StringBuilder("registerComponentsFromOptions error:"), "ZtGameActivityWrapper");
        }

    }

    /**
     * The receiver is created and kept even if registration throws. Until the next unregister,
     * further calls then do nothing.
     */
    private void registerHomeKeyReceiver() {
        if (null == homeReceiver) {
            homeReceiver = new HomeKeyReceiver();
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            try {
                mActivity.registerReceiver(homeReceiver, homeFilter);
            } catch (Throwable th) {
                ZtGameLog.e("ZtGameActivityWrapper", Log.getStackTraceString(th));
            }
        }
    }

    /**
     * Sends the game icon to the main process, whose reply should carry "name" and "iconpath" to
     * update the recent-task entry. If either field is empty the update is skipped. The message id
     * is the current millis followed by "LOCAL_ICON_PATH".
     */
    private void onGameRecoverySuccess() {
        if (null != mZtGameStartUpParam && null != mZtGameStartUpParam.getGameInfo()) {
            mHost.sendMessageToMainProcessByIPC("Game.Local.Icon.Path", mZtGameStartUpParam.getGameInfo().getGameIcon(), String.valueOf(System.currentTimeMillis() + "LOCAL_ICON_PATH"), new CmdHandlerCompleteListener() {
                @Override
                public void onResponse(int result, String errorMessage, JSONObject jsonResult, String messageId) {
                    try {
                        ZtGameLog.d("ZtGameActivityWrapper", "LOCAL_ICON_PATH request " + jsonResult.toString());
                        String gameName = jsonResult.optString("name");
                        String iconPath = jsonResult.optString("iconpath");
                        if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(iconPath)) {
                            return;
                        }
                        if (mActivity != null) {
                            FrogTaskStackUtil.updateTaskIconAndNameInfo(mActivity, gameName, new File(iconPath));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ZtGameLog.e("ZtGameActivityWrapper", "LOCAL_ICON_PATH ex " + Log.getStackTraceString(e));
                    }

                }

            });
        }
    }


    /**
     * Components are notified on every call, but the ready flag and play clock change only on the
     * first call. statsReady is set each time.
     */
    private void notifyGameReady() {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onGameReady();
        }
        if (!mIsGameReady) {
            addPointPageDurationPlaying();
            mIsGameReady = true;
            mStartPlaying = SystemClock.elapsedRealtime();
        }

        final GameStateManager manager = GameStateManager.getInstance();
        // In review mode this builds a launch result whose launchTime is now minus
        // reviewStartTime; a start of 2000 and a ready at 5500 gives 3500 ms. It stores the result
        // as lastLaunchEvent and reports it asynchronously.
        if (manager.enabled) {
            JSONObject result = new JSONObject();
            boolean isSuccess = true;
            try {
                result.put("isSuccess", isSuccess);
                result.put("launchTime", SystemClock.elapsedRealtime() - manager.reviewStartTime);
                result.put("timestamp", System.currentTimeMillis());
            } catch (Exception e) {
                FrogLog.e("ZtGameMachineReviewMana", Log.getStackTraceString(e));
            }
            manager.lastLaunchEvent = Pair.create("launch", result);
            // report launch result
            FrogAsyncExecutor.execute4(new ReviewLaunchTask(manager, result));
        }
        GameStateManager.getInstance().statsReady = true;
    }

    /**
     * Loads the class named by "extra_new_interceptor" through its no-arg constructor and installs
     * it on both the OkHttp manager and the WebSocket manager. A console-aware interceptor also
     * gets the console component and game id. Any failure is logged, and a failed construction or
     * cast leaves the field unassigned.
     */
    private void registerFrogNetInterceptor() {
        try {
            String interceptorName = getValueFromMultiProcessExtraDataAsString("extra_new_interceptor");
            if (TextUtils.isEmpty(interceptorName)) {
                return;
            }
            ZtGameLog.d("ZtGameActivityWrapper", "registerFrogNetInterceptor Name " + interceptorName);
            Class<?> cls = Class.forName(interceptorName);
            externalInterceptor =
                    (FrogExternalInterceptor) cls.newInstance();
            if (externalInterceptor instanceof FrogVConsoleIntercept) {
                if (vConsoleComponent != null) {
                    ZtGameLog.d("ZtGameActivityWrapper", "registerFrogNetInterceptor Register VConsole");
                    ((FrogVConsoleIntercept) externalInterceptor).setConsoleComponent(vConsoleComponent);
                    ((FrogVConsoleIntercept) externalInterceptor).setGameId(mHost.getGameId());
                }
            }
            FrogOkHttpManager.getInstance().setInterceptor(externalInterceptor);
            WebSocketManagerImpl.getInstance().setInterceptor(externalInterceptor);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("registerFrogNetInterceptor ex"), "ZtGameActivityWrapper");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The first component that returns true consumes the key; later components are not asked.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        for (BaseZtGameActivityComponent component : mComponents) {
            if (component.onKeyDown(keyCode, keyEvent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body is empty, so back presses reach no component through this method.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        for (BaseZtGameActivityComponent component : mComponents) {
            component.dispatchTouchEvent(event);
        }
    }

    /**
     * True only when the launch-option key exists and is either boolean true or the string "1".
     * {"k":true} and {"k":"true"} pass through optBoolean, {"k":1} passes through optString giving
     * "1", and {"k":"0"} is false. A parse failure is logged and returns false.
     */
    public boolean getValueFromLaunchOption(String param) {
        try {
            JSONObject scheme = new JSONObject(mHost.getLaunchOption());
            if (scheme.has(param)) {
                if (scheme.optBoolean(param) || scheme.optString(param).equals("1")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            o_2.logError(ex, new StringBuilder("getParamsFromLaunchOption e="), "ZtGameActivityWrapper");
        }
        return false;
    }

    /**
     * Returns the value as a string, or an empty string when the key is missing or the extra data
     * does not parse.
     */
    public String getValueFromMultiProcessExtraDataAsString(String param) {
        try {
            JSONObject scheme = new JSONObject(mHost.getMultiProcessExtraData());
            return scheme.optString(param, "");
        } catch (Exception ex) {
            o_2.logError(ex, new StringBuilder("getParamsFromLaunchOption e="), "ZtGameActivityWrapper");
        }
        return "";
    }

    /**
     * Uses the same true-or-"1" rule as getValueFromLaunchOption, but reads the multi-process
     * extra data.
     */
    public boolean getValueFromMultiProcessExtraData(String param) {
        try {
            JSONObject scheme = new JSONObject(mHost.getMultiProcessExtraData());
            if (scheme.has(param)) {
                if (scheme.optBoolean(param) || scheme.optString(param).equals("1")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            o_2.logError(ex, new StringBuilder("getParamsFromLaunchOption e="), "ZtGameActivityWrapper");
        }

        return false;
    }

    /**
     * The reply carries the parameters as a JSON string under "param". A null reply, malformed
     * JSON or a missing key all end as null.
     */
    public ZtGameStartUpParam getZtGameStartUpParam(JSONObject result) {
        ZtGameStartUpParam param = null;
        try {
            param = Gsons.gson.fromJson(result.optString("param"), ZtGameStartUpParam.class);
        } catch (Exception e) {
            param = null;
        }

        return param;
    }

    /**
     * Runs at most one load at a time; an overlapping call is logged as isLoadingGameConfig and
     * dropped. doInBackground runs on AsyncExecutors.backgroundExecutor so the blocking wait in
     * getGameInfoBlock stays off the UI thread, and onPostExecute picks the outcome on the UI
     * thread.
     */
    public void loadGameConfig(String from) {
        if (mIsLoadingGameConfig) {
            mEventStateMachineManager.reportLaunchLog("isLoadingGameConfig", from);
            return;
        }
        mIsLoadingGameConfig = true;
        ZtGameLog.d("ZtGameActivityWrapper", " loadGameConfig start");
        new AsyncTask<Void, Void, ZtGameStartUpParam>() {
            @Override
            protected ZtGameStartUpParam doInBackground(Void... voids) {
                // Components get their hook before any fetch starts.
                for (BaseZtGameActivityComponent component : mComponents) {
                    component.onInterceptBeforeLoadGameInfo();
                }
                // Cleared before each fetch, so disable info left from an earlier attempt cannot
                // steer this result into the disabled branch.
                mTempDisableInfo = null;
                getGameInfoBlock(true);
                if (mZtGameStartUpParam != null) {
                    if (!mZtGameStartUpParam.isDisable()) {
                        // Games needing a download post res_not_ready. Otherwise res_ready and
                        // load_all_res_end are posted together, marking resources as fully loaded.
                        if (mZtGameStartUpParam.isNeedDownloadRes()) {
                            mEventStateMachineManager.mainHandler.post(new EventMessage(mEventStateMachineManager, "res_not_ready", 1));
                        } else {
                            mEventStateMachineManager.mainHandler.post(new EventMessage(mEventStateMachineManager, "res_ready", 1));
                            mEventStateMachineManager.mainHandler.post(new EventMessage(mEventStateMachineManager, "load_all_res_end", 1));
                        }
                    }
                    // Missing parameters count as disabled, the same as a disabled game.
                    GameStartupState.mode = mZtGameStartUpParam.isDisable() ? GameStartupStatus.DISABLE : GameStartupStatus.NONE;
                } else {
                    GameStartupState.mode = GameStartupStatus.DISABLE;
                }
                // Runs on every load and may switch the console on from the game's own launch
                // option.
                updateFrogGlobal(mZtGameStartUpParam);
                return mZtGameStartUpParam;
            }

            @Override
            protected void onPostExecute(ZtGameStartUpParam param) {
                mIsLoadingGameConfig = false;
                if (param != null) {
                    ZtGameLog.d("ZtGameActivityWrapper", "loadGameConfig end" + mZtGameStartUpParam);
                    // Outcomes are checked by priority: intercept first, then disabled, then the
                    // 18+ hint, then normal startup. Each branch except the dialog hands the
                    // parameters to components first.
                    if (mZtGameStartUpParam != null && mZtGameStartUpParam.isInterceptStartGame()) {
                        for (BaseZtGameActivityComponent component : mComponents) {
                            component.setGameInfoAndEngineInfo(mZtGameStartUpParam);
                            component.onInterceptStartGame();
                        }
                    } else if (mZtGameStartUpParam != null && mZtGameStartUpParam.isDisable()) {
                        for (BaseZtGameActivityComponent component : mComponents) {
                            component.setGameInfoAndEngineInfo(mZtGameStartUpParam);
                            component.onTelleFenInfoDisabled();
                        }
                    } else if (show18AgeHit()) {
                        // Setting this flag before the dialog shows makes onDestroy drop the age
                        // cache even if the user never answers.
                        mIs18AgeWarningGame = true;
                        show18AgeHitDialog();
                    } else {
                        continueGameStartup();
                    }
                    // Both download URLs are written to the log Base64-encoded rather than as
                    // plain text.
                    if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null
                            && !TextUtils.isEmpty(mZtGameStartUpParam.getGameInfo().getUpgradeUrl())) {
                        ZtGameLog.d("ZtGameActivityWrapper", "loadGameConfig ->" + Base64.getEncoder().encodeToString(mZtGameStartUpParam.getGameInfo().getUpgradeUrl().getBytes()));
                    }
                    if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameEngineInfo() != null
                            && !TextUtils.isEmpty(mZtGameStartUpParam.getGameEngineInfo().getUpgradeUrl())
                    ) {
                        ZtGameLog.d("ZtGameActivityWrapper", "loadGameConfig engine path->" + Base64.getEncoder().encodeToString(mZtGameStartUpParam.getGameEngineInfo().getUpgradeUrl().getBytes()));
                    }
                } else {
                    /** 针对不同的游戏状态处理了相关的状态数据之后，进行不同逻辑处理 **/
                    if (null != mTempDisableInfo) {
                        // With no parameters, existing disable info means disabled; otherwise
                        // every component is told the fetch failed.
                        for (BaseZtGameActivityComponent component : mComponents) {
                            component.onTelleFenInfoDisabled();
                        }
                    } else {
                        for (BaseZtGameActivityComponent component : mComponents) {
                            component.onTelleFenInfoGetFaild();
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncExecutors.backgroundExecutor);
    }

    /**
     * Copies the engine path, storage cap and user id into the engine config. A non-positive cap
     * falls back to 50, so 0 becomes 50 and 120 stays 120, and an empty user id becomes an empty
     * string. It reads game info without a null check, so callers must pass parameters that
     * include it.
     */
    public static KRTGameConfiguration toKwaiGameConfiguration(ZtGameStartUpParam param) {
        if (param == null) return null;
        KRTGameConfiguration configuration = new KRTGameConfiguration();
        if (!TextUtils.isEmpty(param.getEnginePath())) {
            configuration.setEnginePath(param.getEnginePath());
        }

        if (param.getGameInfo().getMaxAllocateMemoryMb() > 0) {
            configuration.setMaxStorageSpace(param.getGameInfo().getMaxAllocateMemoryMb());
        } else {
            configuration.setMaxStorageSpace(50);
        }
        if (!TextUtils.isEmpty(param.getUserId())) {
            configuration.setUserId(param.getUserId());
        } else {
            configuration.setUserId("");
        }
        return configuration;
    }

    /**
     * Only turns the console on, never off. This happens when the game's own launch option has
     * "vconsole" equal to 1 through optInt, so 1 or "1" enable it while true does not. It also
     * requires the global config to exist already.
     */
    public static void updateFrogGlobal(ZtGameStartUpParam gameStartUpParam) {
        if (gameStartUpParam != null && gameStartUpParam.getGameInfo() != null && AppContextHolder.appConfig != null) {
            String launchOption = gameStartUpParam.getGameInfo().getLaunchOption();
            try {
                if (!TextUtils.isEmpty(launchOption)) {
                    JSONObject result = new JSONObject(launchOption);
                    boolean debugEnabled = (result.optInt("vconsole", 0) == 1);
                    ZtGameLog.i("ZtGameActivityWrapper", "game launchOption:" + launchOption + "  " + debugEnabled);
                    if (debugEnabled) {
                        AppContextHolder.appConfig.vConsoleEnabled = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the global config if absent and overwrites its three flags on each call. optBoolean
     * is used here, so "vconsole": true enables the console while the number 1 does not. An empty
     * string leaves the config untouched.
     */
    private static void initFrogGlobal(Activity activity, String launchOption) {
        AppContextHolder.init(activity.getApplication());
        if (!TextUtils.isEmpty(launchOption)) {
            try {

                JSONObject result = new JSONObject(launchOption);
                AppConfig config = AppContextHolder.appConfig;
                if (null == config) {
                    config = new AppConfig();
                }
                config.vConsoleEnabled = (result.optBoolean("vconsole", false));
                config.reportPrefLogger = result.optBoolean("reportPrefLogger", false);
                config.useNative2D = result.optBoolean("useNative2D", false);
                AppContextHolder.appConfig = config;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the main process to clean the game's resources. Error code -10006 is sent as 1004 and
     * any other code unchanged.
     */
    public void cleanGameRes(int errorCode) {
        if (null == mHost) {
            return;
        }
        try {
            String gameId = mHost.getGameId();
            ZtGameErrorEvent errorEvent;
            if (-10006 == errorCode) {
                errorEvent = new ZtGameErrorEvent(gameId, 1004);
            } else {
                errorEvent = new ZtGameErrorEvent(gameId, errorCode);
            }
            mHost.sendMessageToMainProcessByIPC("CleanGameRes",
                    FrogUtils.toJson(errorEvent), String.valueOf(System.currentTimeMillis()),
                    null);
        } catch (Exception e) {
            ZtGameLog.e("ZtGameActivityWrapper", Log.getStackTraceString(e));
        }
    }

    /**
     * Chooses UNITY or FROG_CANVAS from the engine info's type and copies game id, orientation,
     * version, download URL and MD5. Game engine info is read without a null check. The biz name
     * is fixed to "gamecenter".
     */
    public static KRTGameInfo toEngineGameInfo(ZtGameStartUpParam param) {
        if (param == null || param.getGameInfo() == null) return null;
        KRTGameInfo info = new KRTGameInfo();
        if (EngineTypeChecker.isUnityEngineType(param.getGameEngineInfo().getEngineType())) {
            info.setGameEngineType(EngineType.UNITY);
        } else {
            info.setGameEngineType(EngineType.FROG_CANVAS);
        }
        info.setEncrypt(param.getGameInfo().getEncrypt());
        if (!TextUtils.isEmpty(param.getGamePath())) {
            info.setGamePath(param.getGamePath());
        }
        info.setBizName("gamecenter");
        info.setGameId(param.getGameInfo().getGameId());
        info.setLandscape(param.getGameInfo().isHorizontalScreen());
        info.setGameVersion(param.getGameInfo().getGameVersion());
        info.setDownloadUrl(param.getGameInfo().getUpgradeUrl());
        info.setDownloadResMd5(param.getGameInfo().getMd5());

        return info;
    }

    /**
     * Blocks the calling thread for up to 15000 ms until one reply path counts the latch down. The
     * 500 ms retry is posted to the main looper, so it can only run while that looper is free.
     * When parameters already exist, no request is made.
     */
    public void getGameInfoBlock(boolean isLoadGameConfig) {
        if (mZtGameStartUpParam == null) {
            CountDownLatch latch = new CountDownLatch(1);
            mHost.sendMessageToMainProcessByIPC("KwaiGame.Get.GAME.INFO", "",
                    System.currentTimeMillis() + "getKwaiGameInfo",
                    new CmdHandlerCompleteListener() {
                        @Override
                        public void onResponse(int result, String errorMessage, JSONObject jsonResult, String messageId) {
                            ZtGameLog.d("ZtGameActivityWrapper", "gameInfo getResult:" + result);

                            // A result of 1 stores the parameters, posts game_version to the state
                            // machine, records it in GameStateManager, logs meta end and releases
                            // the waiting thread.
                            if (result == 1) {
                                mZtGameStartUpParam = getZtGameStartUpParam(jsonResult);
                                if (null != mZtGameStartUpParam) {
                                    // Game info is read without a check, so a parsed parameter
                                    // object must include it.
                                    mEventStateMachineManager.mainHandler.post(new EventStringMessage(mEventStateMachineManager, "game_version", mZtGameStartUpParam.getGameInfo().getGameVersion()));
                                    GameStateManager.getInstance().extraFields.put("game_version", mZtGameStartUpParam.getGameInfo().getGameVersion());
                                }
                                logLoadMetaEndPoint(1, "");
                                latch.countDown();
                            } else if (isLoadGameConfig && result == -100086) {   //这里调到获取游戏禁用的信息
                                // For a load started by loadGameConfig, -100086 leads to a second
                                // IPC that fetches disable info for this game id. A parse error
                                // leaves mTempDisableInfo null.
                                FrogAsyncExecutor.execute4(new Runnable() {
                                    @Override
                                    public void run() {
                                        JsonObject param = new JsonObject();
                                        param.addProperty("gameId", mHost.getGameId());
                                        mHost.sendMessageToMainProcessByIPC("GetFrogDisableInfo", param.toString(), String.valueOf(System.currentTimeMillis()),
                                                new CmdHandlerCompleteListener() {
                                                    @Override
                                                    public void onResponse(int result, String errorMessage, JSONObject jsonResult, String messageId) {
                                                        if (result == 1) {
                                                            try {
                                                                mTempDisableInfo = FrogUtils.fromJson(jsonResult.toString(), FrogGameDisableInfo.class);
                                                            } catch (Exception e) {
                                                            }
                                                            logLoadMetaEndPoint(result, errorMessage);
                                                            latch.countDown();
                                                        }
                                                    }
                                                });
                                    }
                                });

                            } else {
                                //延迟500ms后重新获取游戏信息
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    // Any other result triggers one retry 500 ms later. Whatever
                                    // the retry returns, it logs and releases the waiting thread,
                                    // and only a result of 1 stores parameters.
                                    @Override
                                    public void run() {
                                        mHost.sendMessageToMainProcessByIPC("KwaiGame.Get.GAME.INFO", "", String.valueOf(System.currentTimeMillis()),
                                                new CmdHandlerCompleteListener() {
                                                    @Override
                                                    public void onResponse(int result, String errorMessage, JSONObject jsonResult, String messageId) {
                                                        if (result == 1) {
                                                            mZtGameStartUpParam = getZtGameStartUpParam(jsonResult);
                                                        }
                                                        logLoadMetaEndPoint(result, errorMessage);
                                                        latch.countDown();
                                                    }
                                                });
                                    }
                                }, 500);
                            }
                        }
                    }
            );
            try {
                // A timed-out wait with still-missing parameters is logged as code -2. An
                // interrupted wait is reported as countDownLatchError.
                boolean countDownRet = latch.await(15 * 1000, TimeUnit.MILLISECONDS);
                if (!countDownRet) {
                    if (mZtGameStartUpParam == null) {
                        logLoadMetaEndPoint(-2, "loadMeta time out");
                    }

                }
            } catch (Exception e) {
                ZtGameLog.e("ZtGameActivityWrapper", Log.getStackTraceString(e));
                mEventStateMachineManager.reportLaunchLog("countDownLatchError", isLoadGameConfig + "");
            }
        } else {
            mEventStateMachineManager.reportLaunchLog("gameStartUpParamError", isLoadGameConfig + "");
        }
    }

    /**
     * With loaded game info, this posts enable as "0" or "1", res_flag and a successful
     * load_meta_end, then sends the wide launch log. Without it, load_meta_end carries 0 and a
     * JSON extra holding code and msg, and a launch failure of -1001 is reported.
     */
    public void logLoadMetaEndPoint(int code, String msg) {
        mEventStateMachineManager.reportLaunchLog("logLoadMetaEndPoint", code + "");
        if (mZtGameStartUpParam != null) {
            mEventStateMachineManager.mainHandler.post(new EventStringMessage(mEventStateMachineManager, "enable", mZtGameStartUpParam.isDisable() ? "0" : "1"));
        }
        if (mZtGameStartUpParam != null && mZtGameStartUpParam.getGameInfo() != null) {
            mEventStateMachineManager.mainHandler.post(new EventStringMessage(mEventStateMachineManager, "res_flag", mZtGameStartUpParam.getResState()));
            mEventStateMachineManager.mainHandler.post(new EventMessage(mEventStateMachineManager, "load_meta_end", 1));

            HashMap<String, Object> params = new HashMap<>();
            params.put("engine_type", mZtGameStartUpParam.getGameInfo().getEngineType());
            params.put("game_id", mZtGameStartUpParam.getGameInfo().getGameId());

            final ZtGameActionLog logState = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH_WIDE", 3, "", params);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    mHost.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(logState), String.valueOf(System.currentTimeMillis()), null);
                }
            });
        } else {
            //game参数不存在
            ElementParams elementParams = new ElementParams();
            elementParams.params.put("code", code);
            elementParams.params.put("msg", TextUtils.emptyIfNull(msg));
            String extra = elementParams.toJson();
            mEventStateMachineManager.mainHandler.post(new EventResultMessage(mEventStateMachineManager, "load_meta_end", 0, extra));
            GameStateManager.getInstance().reportLaunchFailure(-1001);
        }
    }

    /**
     * A finishing activity is simply finished. Otherwise an error dialog titled with the message
     * is shown, its button finishes the activity, and -10006 also reports launch failure -1003.
     * Resources are cleaned in both cases, and nothing happens before onInit.
     */
    @Override
    public void onGameDidError(int errorCode, String s) {
        if (null != mActivity && null != mHost) {
            if (mActivity.isFinishing()) {
                mHost.finishActivity();
            } else {
                TelleFenErrorDialog mGameErrorDialog = new TelleFenErrorDialog(mActivity);
                mGameErrorDialog.setCancelable(false);
                mGameErrorDialog.titleView.setText(s);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AutoLogHelper.logViewOnClick(v);
                        if (mHost != null) {
                            mHost.finishActivity();
                        }
                    }
                };
                mGameErrorDialog.sureView.setOnClickListener(onClickListener);
                mGameErrorDialog.show();
                if (-10006 == errorCode) {
                    GameStateManager.getInstance().reportLaunchFailure(-1003);
                }
            }
            cleanGameRes(errorCode);
        }

    }


    /**
     * Logs a confirm18 popup action with the common and state-machine params. button_type is added
     * only when non-empty. The dialog passes actionType 1 on show and 2 on a button press, and any
     * exception is logged by its message.
     */
    public void sendStaticalEvent(String button_type, int actionType) {
        try {
            HashMap<String, Object> params = getCommonParams();
            params.put("popup_type", "confirm18");
            if (!TextUtils.isEmpty(button_type)) {
                params.put("button_type", button_type);
            }

            EventStateMachineManager.getInstance().fillStateInfo(params);
            final ZtGameActionLog log = new ZtGameActionLog("PRIROBEX_GAME_COMMON_POPUP",
                    actionType, "PRIROBEX_COMMON_PAGE", params);

            if (null != mHost) {
                mHost.sendMessageToMainProcessByIPC("ActionLog", FrogUtils.toJson(log),
                        String.valueOf(System.currentTimeMillis()), null);
            }
        } catch (Exception ex) {
            ZtGameLog.e("ZtGameActivityWrapper", ex.getMessage());
        }
    }
}
