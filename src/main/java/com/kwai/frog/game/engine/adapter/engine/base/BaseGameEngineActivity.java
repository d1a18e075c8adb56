/*
 * Hosts a game engine inside an Activity and relays traffic between the game, the main process and
 * the platform. onCreate reads the launch extras through processIntent, builds the activity
 * wrapper by reflection, registers broadcast receivers and wires mBaseCmdHandler;
 * initRuntimeThenStartGame then runs setUpGameEngineAdapter on a background thread, which picks a
 * GameEngineAdapter by engine type, prepares APM data and calls runGame. Each lifecycle callback
 * is passed on to mKwaiGameActivityWrapper, mGameEngineAdapter and mApmHelper when they exist, and
 * matching tasks are posted to the GameRuntimeManager singleton. When a com.unity3d class is on
 * the calling stack, storage getters are redirected into FrogStorage containers and activity and
 * service launches are dropped.
 */
package com.kwai.frog.game.engine.adapter.engine.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralnetra.engine.apm.IFrogApm;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.utils.AppUtils;
import com.kwai.frog.game.combus.utils.BizUtils;
import com.kwai.frog.game.combus.utils.FrogJsonUtils;
import statusbar.StatusBarUtils;
import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.constants.CommonConstants;
import com.kwai.frog.game.engine.adapter.data.CMDConfig;
import com.kwai.frog.game.engine.adapter.data.KRTGameConfiguration;
import com.kwai.frog.game.engine.adapter.data.KRTGameInfo;
import com.kwai.frog.game.engine.adapter.engine.KwaiGameScreenRecord;
import com.kwai.frog.game.ztminigame.data.ZtGameActionLog;
import com.kwai.frog.game.ztminigame.event.FrogGameCloseClickEvent;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;
import com.torrotra.snaplaycoin.R;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.activity.KwaiDensityAdaptActivity;
import com.velbeno.gifshow.autolog.AutoLogHelper;
import com.velbeno.gifshow.util.swipe.SwipeBackUtils;

import drm.ErrorLogger;

import app.frog.launch.EventStateMachineManager;
import app.frog.launch.StringCache;
import app.frog.launch.GameReadyChecker;

import apm.ApmHelper;
import apm.ApmManager;
import apm.ApmMonitor;
import apm.ApmPerfConfig;
import apm.CpuMonitor;
import apm.FpsMonitor;
import apm.JankMonitor;
import apm.MemMonitor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import game.engine.EngineHost;
import game.engine.GameEngineRegistry;

import game.bridge.ActivityHost;
import game.bridge.AdapterLandscapeTask;
import game.bridge.AppContextWrapper;
import game.bridge.BaseCmdHandler;
import game.bridge.FinishActivityReceiver;
import game.bridge.MessageHandler;

import app.util7.ActivityContentHelper;

import pengine.KillTask;
import pengine.FirstFrameTask;
import pengine.GameRuntimeManager;
import pengine.PauseTask;
import pengine.ResumeTask;
import pengine.StartTask;
import pengine.StopActivityTask;

import app.runtime.IpcLogSink;
import frog.async.FrogAsyncExecutor;
import app.game2.FrogActivityBase;
import app.engine.GameEngineAdapter;
import app.game3.FrogCanvasAdapter;
import app.game3.FrogCanvasListener;
import dialog.LoadingDialog;
import game.bridge.DialogButtonListener;
import app.storage3.BaseStatReporter;
import reflect.ReflectUtils;
import tasks.TaskUtils;

/**
 * 基于activity的GameEngine容器
 *
 */
public class BaseGameEngineActivity extends KwaiDensityAdaptActivity implements ActivityHost {
  /**
   * Assigned on the background thread in setUpGameEngineAdapter and read by UI-thread callbacks.
   * Each use is null-checked because callbacks can arrive before setup finishes, and because the
   * field stays null when the engine type matches no case.
   */
  public GameEngineAdapter mGameEngineAdapter;
  /**
   * Holds the pending response callbacks, keyed by the callback pointer id as a string and
   * consumed by callBackToGame. It also holds the list of commands whose responses are strings,
   * filled from the launch extra and from the wrapper.
   */
  public com.kwai.frog.game.engine.adapter.data.CMDConfig mCMDConfig = new CMDConfig();

  /**
   * Taken from the wrapper right after processIntent constructs it, and passed to
   * notifyMainProcessAlive. It stays null when no wrapper class was given or construction failed.
   */
  public EngineHost.EngineConfig mInitMaterial;
  public FrameLayout mRootView;
  /**
   * Starts empty and is replaced from the "game_engine_unique_id" extra, possibly with null. Three
   * receivers ignore every broadcast while it is empty or null, so processIntent must run before
   * they can match anything.
   */
  public String mEngineUniqueId = "";
  public FrogActivityBase mKwaiGameActivityWrapper;
  public String mFullParamsUrl = "";
  /**
   * Cached wrappers created on first access by getBaseContext and getApplicationContext, so
   * repeated calls return the same wrapper object.
   */
  public Context mBaseContext;
  public Context mApplicationContext;
  public String mGameId;
  public String mTraceId;
  /**
   * Written through setEngineSoLoadSuccess. It is volatile so that a write from another thread is
   * visible to later readers.
   */
  public volatile boolean mEngineSoLoadSuccess = false;
  //此处应该用volatile
  public volatile int mInitRuntimeStatus;
  /**
   * Set only after the reflective write succeeds, so a failed attempt is retried on the next call
   * and a successful one is never repeated.
   */
  private boolean mForbidRequestPermission;

  private final static String TAG = "BaseGameEngineActivity";
  /**
   * 启动的入口
   */
  public String mFrom;
  /**
   * 二级来源
   */
  public String mSceneFrom;
  /**
   * Subdirectory names that the redirected storage getters append to the FrogStorage containers
   * when a com.unity3d frame is on the stack.
   */
  private final static String CACHE_DIR = "cache";
  private final static String CODE_CACHE_DIR = "code_cache";
  private final static String MEDIA_DIR = "media";
  private final static String NO_BACKUP_DIR = "no_backup";
  private final static String OBB_DIR = "obb";
  /**
   * Incremented before each digStop report, so the first stop is reported as 1, the second as 2,
   * and so on.
   */
  private int stopCount;
  /**
   * 用于记录游戏进入后台的时间。
   */
  public long mBackgroundTime;

  /**
   * Cached reflective handle to the Activity's own mActivityInfo, looked up once by setValue and
   * then reused.
   */
  private ActivityInfo hookedActivityInfo;
  public BaseCmdHandler mBaseCmdHandler = new BaseCmdHandler();
  /**
   * Guard that makes callOnDestroy run at most once, whether it is reached through finish(true) or
   * through onDestroy.
   */
  public boolean mHasDestroy;
  /**
   * Reset by onStart, onRestart and onResume, so callOnStop forwards a stop at most once per
   * visible period.
   */
  private boolean mHasCallOnStop;
  /**
   * 接收finish Activity的指令
   */
  public FinishActivityReceiver mFinishActivityReceiver = new FinishActivityReceiver();
  /**
   * Created in onCreate after processIntent. Every report method skips its work while it is null,
   * so a report attempted before that point, such as the onCreate_1 error, is dropped.
   */
  public MessageHandler mMessageHandler;
  /**
   * The value -9999 marks that unSetScreenOrientation saved no orientation, which makes
   * resetScreenOrientation do nothing.
   */
  private int mCurrentRequestedOrientation = -9999;

  /**
   * Holds the onCreate timestamp until onResume logs the creation time once and puts it back to
   * -1.
   */
  private long mCreateTime = -1;

  /**
   * The last orientation seen, initialised in onCreate from the resources and compared in
   * onConfigurationChanged.
   */
  private int currentOrientation;

  /**
   * Volatile because it is assigned on the AsyncTask thread in setUpGameEngineAdapter and read by
   * UI-thread lifecycle methods and the render callbacks.
   */
  private volatile ApmHelper mApmHelper;

  /**
   * Runs on the UI thread after the first rendered frame. It notifies the wrapper and then adjusts
   * the status bar again, since the game view is on screen by then.
   */
  private void handleFirstFrame() {
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onFirstFrameUpdate();
    }
    StatusBarUtils.adjustStatusBar(this, true);
  }

  private void handleDrawFrame() {
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onDrawFrame();
    }
  }

  /**
   * May be called from the engine's thread. UI work is posted with runOnUiThread, the runtime
   * manager receives a FirstFrameTask, and APM monitoring begins once the first frame exists.
   */
  public void onFirstFrameRender() {
    runOnUiThread(this::handleFirstFrame);

    GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
    runtimeManager.postTask(new FirstFrameTask(runtimeManager, mEngineUniqueId, this), false);

    // mApmHelper stays null when setup stopped before the APM step, for example when no adapter
    // could be created, and then no monitors start.
    if (mApmHelper != null) {
      ApmHelper apmHelper = mApmHelper;
      // Unpauses the helper before the monitors are created. pause and resume in the lifecycle
      // methods toggle the helper from then on.
      apmHelper.paused = false;
      // A monitor is added for each perf config section that is present and enabled. For example,
      // with cpu and fps enabled and jank and mem null, two monitors are created; if the adapter
      // returns no apm, none are.
      IFrogApm apm = apmHelper.adapter.getFrogApm();
      if (apm != null) {
        ApmPerfConfig perfConfig = ApmManager.getInstance().perfConfig;
        if (perfConfig.cpu != null && perfConfig.cpu.isEnabled()) {
          apmHelper.monitors.add(new CpuMonitor(perfConfig.cpu, apm));
        }
        if (perfConfig.fps != null && perfConfig.fps.isEnabled()) {
          apmHelper.monitors.add(new FpsMonitor(perfConfig.fps, apm));
        }
        if (perfConfig.jank != null && perfConfig.jank.isEnabled()) {
          apmHelper.monitors.add(new JankMonitor(perfConfig.jank, apm));
        }
        if (perfConfig.mem != null && perfConfig.mem.isEnabled()) {
          apmHelper.monitors.add(new MemMonitor(perfConfig.mem, apm));
        }
        // Starts every monitor in the list on the helper's handler, which destroyEngine later
        // clears of all pending messages.
        for (ApmMonitor monitor : apmHelper.monitors) {
          monitor.start(apmHelper.handler);
        }
      }
    }
  }

  /**
   * Called for each drawn frame and hops to the UI thread so the wrapper sees frames on the main
   * thread.
   */
  public void onGameDrawFrame() {
    runOnUiThread(this::handleDrawFrame);
  }

  /**
   * Passes touches on the game view to the wrapper only; the adapter does not receive them here.
   */
  public void dispatchGameViewTouchEvent(MotionEvent event) {
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.dispatchTouchEvent(event);
    }
  }

  @Override
  public void startAppProcessActivity(String action, String params) {
    Intent intent = new Intent(action);
    intent.setPackage(this.getPackageName());
    try {
      Bundle bundle = new Bundle();
      bundle.putString("params", params);
      if (intent.resolveActivity(getPackageManager()) != null) {
        intent.putExtras(bundle);
        this.startActivity(intent);
        ZtGameLog.d("Pengine", "BaseGameEngineActivity startAppProcessActivity: start activity by action =" + action + ",params=" + params);
      } else {
        ZtGameLog.e("Pengine", "BaseGameEngineActivity startAppProcessActivity:can not resolve activity by action= " + action);
      }
    } catch (Exception e) {
      ErrorLogger.logException(TAG, e, "Pengine");
    }
  }

  /**
   * Starts the given intent as is, without the resolve check that the action-based overload
   * performs.
   */
  public void startAppProcessActivity(Intent intent) {
    this.startActivity(intent);
  }

  /**
   * Reports error -10004 to the game when setup ends with no adapter. The JSON holds "code" and a
   * localized "msg" and is sent through mBaseCmdHandler with a second argument of 0; the -10007
   * and -10006 variants below differ only in the code and the string resource.
   */
  private void sendInitErrorCode10004() {
    JSONObject errorJson = new JSONObject();

    try {
      errorJson.put("code", -10004);
      errorJson.put("msg", ActivityContentHelper.getString(getResources(), R.string.c_q));

      mBaseCmdHandler.sendErrorToGame(errorJson.toString(), 0L);
    } catch (Exception e) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity " + e.getMessage());
    }
  }

  /**
   * Sent when setup finds no game info or no game configuration from the wrapper.
   */
  private void sendInitErrorCode10007() {
    JSONObject errorJson = new JSONObject();

    try {
      errorJson.put("code", -10007);
      errorJson.put("msg", ActivityContentHelper.getString(getResources(), R.string.c_n));

      mBaseCmdHandler.sendErrorToGame(errorJson.toString(), 0L);
    } catch (Exception e) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity " + e.getMessage());
    }
  }

  /**
   * Sent when the adapter reports through isGameReady that the game resources are not ready.
   */
  private void sendInitErrorCode10006() {
    JSONObject errorJson = new JSONObject();

    try {
      errorJson.put("code", -10006);
      errorJson.put("msg", ActivityContentHelper.getString(getResources(), R.string.c_s));

      mBaseCmdHandler.sendErrorToGame(errorJson.toString(), 0L);
    } catch (Exception e) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity " + e.getMessage());
    }
  }

  /**
   * 游戏引擎加载so是否成功
   * @param engineSoLoadSuccess
   */
  public void setEngineSoLoadSuccess(boolean engineSoLoadSuccess) {
    mEngineSoLoadSuccess = engineSoLoadSuccess;
  }

  /**
   * Only the first call while the status is 0 schedules setup. onRuntimeStartFail leaves the
   * status at 1, so calls made after a failure also return here.
   */
  public void initRuntimeThenStartGame() {
    if (mInitRuntimeStatus != 0) {
      return;
    }
    mInitRuntimeStatus = 1;

    //执行一些比较慢的操作，比如IO操作，需要执行在异步线程中
    AsyncTask.execute(this::setUpGameEngineAdapter);
  }

  /**
   * Posts the StartTask to the runtime manager before marking the status as 2.
   */
  public void onRuntimeStartFinished() {

    GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
    runtimeManager.postTask(new StartTask(runtimeManager, mEngineUniqueId, this), false);

    ZtGameLog.d("Pengine", "BaseGameEngineActivity init runtime success");
    mInitRuntimeStatus = 2;
  }

  /**
   * The code comes from the caller and the message from a string resource; the JSON is built and
   * sent on the UI thread.
   */
  public void onRuntimeStartFail(final int errCode, final String msg) {
    ZtGameLog.d("Pengine", "BaseGameEngineActivity int runtime  failure " + msg);

    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        JSONObject error = new JSONObject();

        try {
          error.put("code", errCode);
          error.put("msg", ActivityContentHelper.getString(getResources(), R.string.c_o));
          mBaseCmdHandler.sendErrorToGame(error.toString(), 0L);
        } catch (Exception e) {
          ZtGameLog.e("Pengine", "BaseGameEngineActivity onRuntimeStartFail " + e.getMessage());
        }
      }
    });
  }

  @Override
  public String getEngineUniqueId() {
    return mEngineUniqueId;
  }

  /**
   * Returns null until processIntent has built the wrapper, and setUpGameEngineAdapter treats null
   * as error -10007.
   */
  public KRTGameInfo getKwaiEngineGameInfo() {
    if (mKwaiGameActivityWrapper != null) {
      return mKwaiGameActivityWrapper.getKwaiGameInfo();
    }

    return null;
  }

  public GameEngineAdapter getGameEngineAdapter() {
    return mGameEngineAdapter;
  }

  /**
   * Returns false when there is no wrapper. onCreate then shows the blocking loading dialog and
   * skips the rest of its setup.
   */
  public boolean escrowLoadNativeLibraries() {
    if (mKwaiGameActivityWrapper != null) {
      return mKwaiGameActivityWrapper.needEscrowLoadLibrary();
    }

    return false;
  }

  @Override
  public String launchParamsUrl() {
    return mFullParamsUrl;
  }

  public KRTGameConfiguration getKwaiGameConfiguration() {
    if (mKwaiGameActivityWrapper != null) {
      return mKwaiGameActivityWrapper.getKwaiGameConfiguration();
    }

    return null;
  }

  /**
   * Returns null before onCreate has created mMessageHandler.
   */
  public String getLaunchOptionToGame() {
    if (mMessageHandler != null) {
      return mMessageHandler.launchOptionToGame();
    }
    return null;
  }

  @Override
  public Context getApplicationContext() {
    if (mApplicationContext == null) {
      mApplicationContext = new AppContextWrapper(super.getApplicationContext());
    }

    return mApplicationContext;
  }

  @Override
  public Context getBaseContext() {
    if (mBaseContext == null) {
      mBaseContext = new AppContextWrapper(super.getBaseContext());
    }

    return mBaseContext;
  }

  @Override
  public void onRequestedOrientation() {
  }

  /**
   * 屏幕方向动态切换
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (currentOrientation != newConfig.orientation) {
      long now = System.currentTimeMillis();
      currentOrientation = newConfig.orientation;

      ZtGameLog.d(TAG, "orientation cost = " + (System.currentTimeMillis() - now));
    }
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onConfigurationChanged(newConfig);
    }
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void finish() {
    ZtGameLog.i("Pengine", "BaseGameEngineActivity_start_proc call finish");
    try {
      super.finishAndRemoveTask();
      overridePendingTransition(0, 0);
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity".concat(Log.getStackTraceString(t)));
    }
  }

  @Override
  public void finish(boolean cb) {
    runOnUiThread(() -> {
      try {
        com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity.this.finish();
        if (cb) {
          callOnDestroy();
        }
      } catch (Throwable t) {
        ZtGameLog.e("Pengine", "BaseGameEngineActivity".concat(Log.getStackTraceString(t)).concat(""));
      }
    });
  }

  /**
   * Sets the platform Activity's private mHasCurrentPermissionsRequest flag to true by reflection,
   * so the framework treats a permission request as already in progress and does not start new
   * ones. If the field cannot be reached, the error is logged and the flag field here stays false.
   */
  public void forbidRequestPermission() {
    ZtGameLog.i(TAG, "forbidRequestPermission");
    if (!mForbidRequestPermission) {
      //判断当前是否已经禁止了请求权限
      try {
        Class<?> activity = Class.forName("android.app.Activity");

        Field mHasCurrentPermissionsRequest = activity.getDeclaredField("mHasCurrentPermissionsRequest");
        mHasCurrentPermissionsRequest.setAccessible(true);
        mHasCurrentPermissionsRequest.set(this, true);
        mHasCurrentPermissionsRequest.setAccessible(false);
        mForbidRequestPermission = true;
      } catch (Exception e) {
        ZtGameLog.e(TAG, "setRequestPermissionNow error:" + e.getMessage());
      }
    }

  }

  /**
   * With a com.unity3d frame on the stack, returns <internal container>/cache, creating it when
   * missing, where the container comes from super.getFilesDir() through FrogStorage. Otherwise it
   * returns the platform cache directory.
   */
  @Override
  public File getCacheDir() {
    // checkUnityStackTrace walks the whole current stack, so every call to this and the other
    // overridden getters costs time in proportion to the stack depth.
    if (checkUnityStackTrace()) {
      final File docsDir = new File(
          FrogStorage.getUnityInternalContainer(super.getFilesDir()),
          CACHE_DIR);
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getCacheDir();
  }

  @Override
  public File getCodeCacheDir() {
    if (checkUnityStackTrace()) {
      final File docsDir = new File(
              FrogStorage.getUnityInternalContainer(super.getFilesDir()),
              CODE_CACHE_DIR);
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getCodeCacheDir();
  }

  /**
   * In the redirected case the internal container itself serves as the data directory.
   */
  @Override
  public File getDataDir() {
    if (checkUnityStackTrace()) {
      final File docsDir = FrogStorage.getUnityInternalContainer(super.getFilesDir());
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getDataDir();
  }

  @Override
  public File getDir(String name, int mode) {
    if (checkUnityStackTrace()) {
      final File docsDir = new File(getDataDir(), name);
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getDir(name, mode);
  }

  /**
   * External redirects start from RuntimeLogConfig.getExternalStorageDir with the wrapped base
   * context; FrogStorage turns that into the Unity external container and cache is appended.
   */
  @Override
  public File getExternalCacheDir() {
    if (checkUnityStackTrace()) {
      final File docsDir = new File(
          FrogStorage.getUnityExternalContainer(com.velbeno.gifshow.init.log.RuntimeLogConfig.getExternalStorageDir(getBaseContext(), null)),
          CACHE_DIR);
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getExternalCacheDir();
  }

  @Override
  public File[] getExternalCacheDirs() {
    if (checkUnityStackTrace()) {
      File[] filesDirs = new File[1];
      filesDirs[0] = getExternalCacheDir();
      return filesDirs;
    }
    return super.getExternalCacheDirs();
  }

  @Override
  public File[] getExternalFilesDirs(String type) {
    if (checkUnityStackTrace()) {
      File[] filesDirs = new File[1];
      filesDirs[0] = getExternalFilesDir(type);
      return filesDirs;
    }
    return super.getExternalFilesDirs(type);
  }

  @Override
  public File getExternalFilesDir(String type) {
    if (checkUnityStackTrace()) {
      final File docsDir = FrogStorage.getUnityExternalContainer(com.velbeno.gifshow.init.log.RuntimeLogConfig.getExternalStorageDir(getBaseContext(), null));
      if (docsDir != null && (!docsDir.exists() || !docsDir.isDirectory())) {
        docsDir.mkdirs();
      }
      if (TextUtils.isEmpty(type)) {
        return docsDir;
      }
      final File typeDir = new File(docsDir, type);
      if (!typeDir.exists() || !typeDir.isDirectory()) {
        typeDir.mkdirs();
      }
      return typeDir;
    }
    return super.getExternalFilesDir(type);
  }

  @Override
  public File[] getExternalMediaDirs() {
    if (checkUnityStackTrace()) {
      File file = new File(
          FrogStorage.getUnityExternalContainer(com.velbeno.gifshow.init.log.RuntimeLogConfig.getExternalStorageDir(getBaseContext(), null)),
          MEDIA_DIR);
      if (!file.exists() || !file.isDirectory()) {
        file.mkdirs();
      }
      File[] superFiles = new File[1];
      superFiles[0] = file;
      return superFiles;
    }
    return super.getExternalMediaDirs();
  }

  @Override
  public File getFilesDir() {
    if (checkUnityStackTrace()) {
      final File docsDir = new File(
          FrogStorage.getUnityInternalContainer(super.getFilesDir()),
          "files");
      if (!docsDir.exists() || !docsDir.isDirectory()) {
        docsDir.mkdirs();
      }
      return docsDir;
    }
    return super.getFilesDir();
  }

  @Override
  public File getNoBackupFilesDir() {
    if (checkUnityStackTrace()) {
      File file = new File(
          FrogStorage.getUnityInternalContainer(super.getFilesDir()),
          NO_BACKUP_DIR);
      if (!file.exists() || !file.isDirectory()) {
        file.mkdirs();
      }
      return file;
    }
    return super.getNoBackupFilesDir();
  }

  @Override
  public File getObbDir() {
    if (checkUnityStackTrace()) {
      File file = new File(
          FrogStorage.getUnityExternalContainer(com.velbeno.gifshow.init.log.RuntimeLogConfig.getExternalStorageDir(getBaseContext(), null)),
          OBB_DIR);
      if (!file.exists() || !file.isDirectory()) {
        file.mkdirs();
      }
      return file;
    }
    return super.getObbDir();
  }

  @Override
  public File[] getObbDirs() {
    if (checkUnityStackTrace()) {
      File[] superFiles = new File[1];
      superFiles[0] = getObbDir();
      return superFiles;
    }
    return super.getObbDirs();
  }

  /**
   * Returns true as soon as any frame's class name contains "com.unity3d", and false for a stack
   * with fewer than two frames. The log line names frame 1 rather than the frame that matched. The
   * method is static, so it checks whichever thread calls it.
   */
  public static boolean checkUnityStackTrace() {
    StackTraceElement[] stackTraceElements = null;
    stackTraceElements = Thread.currentThread().getStackTrace();
    if (stackTraceElements == null || stackTraceElements.length < 2) {
      return false;
    }
    for (StackTraceElement stackTraceElement : stackTraceElements) {
      if (stackTraceElement.getClassName().contains("com.unity3d")) {
        ZtGameLog.e(TAG, "checkUnityStackTrace return true, className:" + stackTraceElements[1].getClassName() + " methodName:" + stackTraceElements[1].getMethodName());
        return true;
      }
    }
    return false;
  }

  @Override
  public void startActivities(Intent[] intents) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivities(intents);
  }

  @Override
  public void startActivities(Intent[] intents, Bundle options) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivities(intents, options);
  }

  @Override
  public void startActivity(Intent intent) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivity(intent);
  }

  @Override
  public void startActivity(Intent intent, Bundle options) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivity(intent, options);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityForResult(intent, requestCode);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityForResult(intent, requestCode, options);
  }

  @Override
  public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityFromFragment(fragment, intent, requestCode);
  }

  @Override
  public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityFromFragment(fragment, intent, requestCode, options);
  }

  @Override
  public void startActivityFromFragment(
      androidx.fragment.app.Fragment fragment,
      Intent intent,
      int requestCode) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityFromFragment(fragment, intent, requestCode);
  }

  @Override
  public void startActivityFromFragment(
      androidx.fragment.app.Fragment fragment,
      Intent intent,
      int requestCode,
      Bundle options) {
    if (checkUnityStackTrace()) {
      return;
    }
    super.startActivityFromFragment(fragment, intent, requestCode, options);
  }

  @Override
  public boolean startActivityIfNeeded(Intent intent, int requestCode) {
    if (checkUnityStackTrace()) {
      return false;
    }
    return super.startActivityIfNeeded(intent, requestCode);
  }

  @Override
  public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
    if (checkUnityStackTrace()) {
      return false;
    }
    return super.startActivityIfNeeded(intent, requestCode, options);
  }

  @Override
  public boolean startNextMatchingActivity(Intent intent) {
    if (checkUnityStackTrace()) {
      return false;
    }
    return super.startNextMatchingActivity(intent);
  }

  @Override
  public boolean startNextMatchingActivity(Intent intent, Bundle options) {
    if (checkUnityStackTrace()) {
      return false;
    }
    return super.startNextMatchingActivity(intent, options);
  }

  @Override
  public ComponentName startService(Intent service) {
    if (checkUnityStackTrace()) {
      return null;
    }
    return super.startService(service);
  }

  @Override
  public ComponentName startForegroundService(Intent service) {
    if (checkUnityStackTrace()) {
      return null;
    }
    return super.startForegroundService(service);
  }

  /**
   * Finishes with cb true, so teardown runs right after finishing.
   */
  private void onFinishClicked(View v) {
    finish(true);
  }

  /**
   * Static entry point that lets click listeners defined outside this class reach the private
   * handler.
   */
  public static void finishOnClick(BaseGameEngineActivity activity, View v) {
    activity.onFinishClicked(v);
  }
  
  /**
   * Builds the path <gamePath>/kwg_config.json and runs AdapterLandscapeTask on the shared
   * FrogAsyncExecutor, holding this activity only through a WeakReference. Nothing happens when
   * there is no game info or the activity is finishing. A failure to schedule the task is logged.
   */
  private void adapterLandscape() {
    // kwg_config.json
    KRTGameInfo kwaiEngineGameInfo = getKwaiEngineGameInfo();
    if (kwaiEngineGameInfo != null) {
      String filePath = kwaiEngineGameInfo.getGamePath() + "/kwg_config.json";
      boolean isLandscape = kwaiEngineGameInfo.isLandscape();

      if (getMyActivity() != null && !getMyActivity().isFinishing()) {
        WeakReference activityWeakReference = new WeakReference<>(this);
        AsyncTask<String, Void, Boolean> task = new AdapterLandscapeTask(filePath, isLandscape, activityWeakReference);
        try {
          task.executeOnExecutor(FrogAsyncExecutor.getExecutor(), new String[0]);
        } catch (Exception e) {
          ZtGameLog.e("FrogAsync", Log.getStackTraceString(e));
        }
      }
    }
  }
  
  /**
   * Called after super.onCreate to put back the orientation saved by unSetScreenOrientation before
   * it.
   */
  private void resetScreenOrientation() {
    if (-9999 != mCurrentRequestedOrientation) {
      setValue(mCurrentRequestedOrientation);
    }
  }

  /**
   * Strictly greater than O (API 26), so a target of 26 gives false and 27 gives true.
   */
  private boolean targetSdkVersionAbove26() {
    ApplicationInfo applicationInfo = getApplicationInfo();
    if (applicationInfo == null) {
      return false;
    }
    return getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O;
  }

  /**
   * On API 26, the platform's Activity.onCreate rejects a fixed orientation for translucent or
   * floating windows when the app targets a higher SDK. When all four conditions hold, the
   * requested orientation is saved and set to UNSPECIFIED directly on mActivityInfo until
   * resetScreenOrientation restores it.
   */
  private void unSetScreenOrientation() {
    if (targetSdkVersionAbove26()
            && Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED != getRequestedOrientation()
            && isTranslucentOrFloating()
    ) {
      mCurrentRequestedOrientation = getRequestedOrientation();
      setValue(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
  }

  /**
   * Reads the internal Window styleable array by reflection, obtains the matching theme attributes
   * and calls the platform's ActivityInfo.isTranslucentOrFloating through ReflectUtils. Any
   * failure yields false, so unSetScreenOrientation leaves the orientation untouched. The
   * TypedArray is recycled in finally.
   */
  private boolean isTranslucentOrFloating() {
    boolean isTranslucentOrFloating = false;
    TypedArray a = null;
    try {
      final Class<?> styleableRes = Class.forName("com.android.internal.R$styleable");
      final Field window = styleableRes.getField("Window");
      final int[] rWindow = (int[]) window.get(null);
      a = obtainStyledAttributes(rWindow);
      isTranslucentOrFloating = (boolean) ReflectUtils.invokeMethod(ActivityInfo.class.getCanonicalName(), "isTranslucentOrFloating", a);
    } catch (Exception t) {
      ZtGameLog.e(TAG, "isTranslucentOrFloating error:" + t.getMessage());
    } finally {
      if (a != null) {
        a.recycle();
      }
    }
    return isTranslucentOrFloating;
  }

  /**
   * Writes screenOrientation onto the ActivityInfo that the activity holds, without going through
   * setRequestedOrientation. On failure the stack trace is printed and the orientation stays as it
   * was.
   */
  private void setValue(int orientation) {
    try {
      if (hookedActivityInfo == null) {
        hookedActivityInfo = (ActivityInfo) ReflectUtils.getField(this, "mActivityInfo");
      }
      hookedActivityInfo.screenOrientation = orientation;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 统一的上报接口
   */
  private void digStop() {
    // Only when mMessageHandler exists is the stop counter advanced and a gameActivityStop event
    // sent. fillStateInfo adds the state machine's entries to the map before it is turned into
    // JSON and sent over IPC with the current time in milliseconds as a string.
    if (null != mMessageHandler) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("event", "gameActivityStop");
      params.put("stop_count", ++stopCount);
      params.put("game_id", mGameId);
      params.put("from", mFrom);
      params.put("scene_from", mSceneFrom);

      EventStateMachineManager.getInstance().fillStateInfo(params);

      ZtGameActionLog actionLog = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH",
          3,
          "",
          params);

      mMessageHandler.sendMessageToMainProcessByIPC("ActionLog",
          FrogUtils.toJson(actionLog),
          String.valueOf(System.currentTimeMillis()),
          null);
    }
  }


  /**
   * Public and non-final, so a subclass can return false to keep onRestart from reaching the
   * adapter.
   */
  public boolean allowEngineOnRestart() {
    return true;
  }

  /**
   * EngineAdapter mGameEngineAdapter的创建
   * 在子线程中执行
   */
  private void setUpGameEngineAdapter() {
    KRTGameInfo kwaiEngineGameInfo = getKwaiEngineGameInfo();
    KRTGameConfiguration kwaiGameConfiguration = getKwaiGameConfiguration();
    if (kwaiEngineGameInfo == null || kwaiGameConfiguration == null) {
      runOnUiThread(this::sendInitErrorCode10007);
      return;
    }
    if (mGameEngineAdapter == null) {
      switch (kwaiEngineGameInfo.getGameEngineType()) {
        case UNITY:
          try {

            // Loaded by class name, so when that class is absent the Throwable is logged, the
            // adapter stays null and -10004 follows. forbidRequestPermission runs only when
            // construction and attach both succeed.
            Class<?> cls = Class.forName("com.kwai.frog.engine.unity.UnityAdapter");
            mGameEngineAdapter = (GameEngineAdapter) cls.newInstance();
            if (mGameEngineAdapter != null) {
              mGameEngineAdapter.attach(this);
            }

            forbidRequestPermission(); // 业务说Unity要把请求权限禁掉
          } catch (Throwable t) {
            ZtGameLog.e("Pengine", Log.getStackTraceString(t));
          }
          break;
        case FROG_CANVAS:
          FrogCanvasAdapter frogCanvasAdapter = new FrogCanvasAdapter();
          frogCanvasAdapter.activity = this;
          frogCanvasAdapter.callbackBridge = new FrogCanvasListener(this);
          // Set up before it is handed out: the UI thread's callbacks reach the adapter at once.
          mGameEngineAdapter = frogCanvasAdapter;
          break;
        // Any other engine type leaves the adapter null, which leads to -10004.
        default:
          break;
      }

      // Receives the adapter even when it is null, because this runs for every engine type.
      KwaiGameScreenRecord.setRuntimeAdapter(mGameEngineAdapter);
    }

    if (mGameEngineAdapter == null) {
      runOnUiThread(this::sendInitErrorCode10004);
      return;
    }

    // apm
    ApmManager apmManager = ApmManager.getInstance();
    // The APM params come from the launch URL cached for mGameId. A URL whose query is
    // from=feed&scene_from=tab yields from=feed, scene_from=tab and refer_from=null; with no
    // cached URL, only game_id and engine_type are set.
    String launchUrl = StringCache.getInstance().values.get(mGameId);
    apmManager.params.put("game_id", mGameId);
    if (!TextUtils.isEmpty(launchUrl)) {
      Uri uri = Uri.parse(launchUrl);
      apmManager.params.put("from", uri.getQueryParameter("from"));
      apmManager.params.put("scene_from", uri.getQueryParameter("scene_from"));
      apmManager.params.put("refer_from", uri.getQueryParameter("refer_from"));
    }
    apmManager.params.put("engine_type", String.valueOf(kwaiEngineGameInfo.getGameEngineType().value));
    apmManager.messageHandler = mMessageHandler;
    // Created before the readiness check, so the helper exists even when setup stops with -10006.
    mApmHelper = new ApmHelper(mGameEngineAdapter);

    if (!checkGameResIsComplete(kwaiEngineGameInfo)) {
      runOnUiThread(this::sendInitErrorCode10006);
      return;
    }

    // The landscape task is scheduled before runGame, and runGame itself runs on this background
    // thread.
    adapterLandscape();
    mGameEngineAdapter.runGame();
  }

  /**
   * Returns true when there is no adapter. Inside setUpGameEngineAdapter it is reached only after
   * an adapter has been confirmed.
   */
  private boolean checkGameResIsComplete(KRTGameInfo gameAdapterInfo) {
    if (mGameEngineAdapter != null) {
      return mGameEngineAdapter.isGameReady(gameAdapterInfo);
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    if (BizUtils.isFastDoubleClick()) {
      return;
    }

    if (!EventStateMachineManager.getInstance().isStartupSuccess) { // 服务未初始化END 返回不生效
      return;
    }

    org.greenrobot.eventbus.EventBus.getDefault().post(new FrogGameCloseClickEvent("back_press"));

    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onBackPressed();
    }

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onBackPressed();
    }

    // Reports the back press with the state machine's entries added, as digStop does.
    if (null != mMessageHandler) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("game_id", mGameId);
      params.put("from", mFrom);
      params.put("scene_from", mSceneFrom);
      EventStateMachineManager.getInstance().fillStateInfo(params);
      ZtGameActionLog actionLog = new ZtGameActionLog("PRIROBEX_GAME_KEY_BACK_PRESS",
          2,
          "PRIROBEX_COMMON_PAGE",
          params);

      mMessageHandler.sendMessageToMainProcessByIPC("ActionLog",
          FrogUtils.toJson(actionLog),
          String.valueOf(System.currentTimeMillis()),
          null);
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    ZtGameLog.v("Pengine", "BaseGameEngineActivity activity onNewIntent");

    this.mFullParamsUrl = intent.getStringExtra("full_params_url");
    this.mFrom = intent.getStringExtra("game_from");
    this.mSceneFrom = intent.getStringExtra("game_scene_from");
    getIntent().putExtra("full_params_url", intent.getStringExtra("full_params_url"));

    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onNewIntent(intent);
    }

    // A pending response is rebuilt with current app and device info. When
    // mBaseCmdHandler.messageHandler is null, the pending response stays cleared instead of being
    // rebuilt.
    if (mBaseCmdHandler != null && mBaseCmdHandler.pendingResponse != null) {
      mBaseCmdHandler.pendingResponse = null;

      if (mBaseCmdHandler.messageHandler != null) {
        JSONObject res = new JSONObject();

        try {
          res.put("appVersion", AppUtils.getAppVersionName(mBaseCmdHandler.activity));
          res.put("appBuildVersion", AppUtils.getAppVersionCode(mBaseCmdHandler.activity));

          if (mBaseCmdHandler.kwaiGameActivityWrapper != null) {
            KRTGameInfo kwaiGameInfo = mBaseCmdHandler.kwaiGameActivityWrapper.getKwaiGameInfo();

            if (kwaiGameInfo != null) {
              res.put("bizName", kwaiGameInfo.getBizName());
            }
          }

          res.put("appName", mBaseCmdHandler.activity.getPackageName());
          res.put("launchOptions", mBaseCmdHandler.messageHandler.launchOptionToGame());
          res.put("platform", "Android");

          // The device id comes from the wrapper when it is non-empty, otherwise from the Android
          // ID, and is an empty string when no activity is set.
          if (mBaseCmdHandler.kwaiGameActivityWrapper != null && !TextUtils.isEmpty(mBaseCmdHandler.kwaiGameActivityWrapper.getDeviceId())) {
            res.put("deviceId", mBaseCmdHandler.kwaiGameActivityWrapper.getDeviceId());
          } else {
            String deviceId = "";

            if (mBaseCmdHandler.activity != null) {
              deviceId = AppUtils.getAndroidIdAsDeviceId(mBaseCmdHandler.activity);
            }

            res.put("deviceId", deviceId);
          }

          res.put("deviceModel", Build.MODEL);

          String networkType = AppUtils.getNetWorkType(mBaseCmdHandler.activity);

          if (!TextUtils.isEmpty(networkType)) {
            res.put("networkType", networkType);
          }

          res.put("osVersion", Build.VERSION.RELEASE);
          res.put("appVersionCode", AppUtils.getAppVersionCode(mBaseCmdHandler.activity));
          // Built as language_country, for example "zh_CN"; a locale without a country gives
          // "en_".
          res.put("locale", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());

          if (mBaseCmdHandler.kwaiGameActivityWrapper != null) {
            KRTGameConfiguration krtGameConfiguration = mBaseCmdHandler.kwaiGameActivityWrapper.getKwaiGameConfiguration();

            if (krtGameConfiguration != null) {
              if (!TextUtils.isEmpty(krtGameConfiguration.getUserId())) {
                res.put("platformUserId", krtGameConfiguration.getUserId());
              }

              // The game id is added only inside the non-null configuration branch, so without a
              // configuration it is left out even when known.
              if (!TextUtils.isEmpty(mBaseCmdHandler.gameId)) {
                res.put("platformGameId", mBaseCmdHandler.gameId);
              }
            }
          }
        } catch (Exception e) {
          // A partly filled object is still stored as the pending response after an exception.
          e.printStackTrace();
        }

        mBaseCmdHandler.pendingResponse = res;
      }
    }

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onNewIntent(intent);
    }

    // With a null sceneFrom, org.json's put drops the key, so the game receives an empty object.
    JSONObject data = new JSONObject();

    try {
      data.put("sceneFrom", mSceneFrom);
    } catch (JSONException e) {
      ZtGameLog.e(TAG, e.getMessage());
    }

    sendMessageToGame("KwaiGame.LaunchScene.Update", data);

    // Reported as a non-recreated create with page type onNewIntent, so both entry paths appear in
    // the same event stream.
    reportGameOnCreateEvent(false, "onNewIntent");
  }

  public void handleMuteAudio(boolean isMute) {
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.handleMuteAudio(isMute);
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ZtGameLog.consoleLog(TAG, "小游戏页面onCreate");
    mCreateTime = System.currentTimeMillis();
    ZtGameLog.d("Pengine", "BaseGameEngineActivity activity onCreate");
    try {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      StatusBarUtils.adjustStatusBar(this, true);
      unSetScreenOrientation();
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity onCreate_1 ".concat(Log.getStackTraceString(t)));
      reportGameError("onCreate_1", t.toString());
    }

    super.onCreate(savedInstanceState);

    try {
      // Shared flag on the state machine singleton, true when the activity is rebuilt from saved
      // state.
      EventStateMachineManager.getInstance().isRecreate = savedInstanceState != null;
      resetScreenOrientation();
      processIntent(getIntent());

      // On API 34 and above, the four receivers use the five-argument call, which this class does
      // not override, so they stay not-exported and permission-protected. Below 34, the
      // four-argument override simply delegates to the platform.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        registerReceiver(mCallbackToGameReceiver, new IntentFilter("action_broadcast_callback_to_game"), CommonConstants.getFrogPermissionName(this), null, Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(mMainProcessRestartReceiver, new IntentFilter("action_broadcast_main_process_restart"), CommonConstants.getFrogPermissionName(this), null, Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(mSendCommandToGameReceiver, new IntentFilter("action_broadcast_send_command_to_game"), CommonConstants.getFrogPermissionName(this), null, Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(mStartActivityReceiver, new IntentFilter("action_broadcast_start_activity"), CommonConstants.getFrogPermissionName(this), null, Context.RECEIVER_NOT_EXPORTED);
      } else {
        registerReceiver(mCallbackToGameReceiver, new IntentFilter("action_broadcast_callback_to_game"), CommonConstants.getFrogPermissionName(this), null);
        registerReceiver(mMainProcessRestartReceiver, new IntentFilter("action_broadcast_main_process_restart"), CommonConstants.getFrogPermissionName(this), null);
        registerReceiver(mSendCommandToGameReceiver, new IntentFilter("action_broadcast_send_command_to_game"), CommonConstants.getFrogPermissionName(this), null);
        registerReceiver(mStartActivityReceiver, new IntentFilter("action_broadcast_start_activity"), CommonConstants.getFrogPermissionName(this), null);
      }

      mMessageHandler = new MessageHandler(this);
      // Makes this activity the host of the runtime manager singleton before notifying the main
      // process that it is alive.
      GameRuntimeManager.getInstance().host = this;
      GameRuntimeManager.getInstance().notifyMainProcessAlive(this, mEngineUniqueId, mFullParamsUrl, mInitMaterial);

      // 先初始化mBaseCmdHandler
      mBaseCmdHandler.activity = this;
      // These references are cleared again in callOnDestroy, except messageHandler, engineUniqueId
      // and gameId.
      mBaseCmdHandler.kwaiGameActivityWrapper = mKwaiGameActivityWrapper;
      mBaseCmdHandler.messageHandler = mMessageHandler;
      mBaseCmdHandler.engineUniqueId = mEngineUniqueId;
      mBaseCmdHandler.gameId = mGameId;

      // A full-size FrameLayout becomes the content, and the wrapper receives the
      // android.R.id.content container that holds it.
      mRootView = new FrameLayout(this);
      mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      setContentView(mRootView);

      if (mKwaiGameActivityWrapper != null) {
        mKwaiGameActivityWrapper.onInit(this, (FrameLayout) findViewById(android.R.id.content), getIntent(), mMessageHandler);
      } else { // 异常场景统计
        reportGameError("KwaiGameActivityWrapperIsNull", "");
      }

      reportGameOnCreateEvent(savedInstanceState != null, "onCreate");

      // Returns early with a non-cancelable loading dialog. The finish receiver, adapter onCreate,
      // command registration, the translucency change and the bring-to-front step are then all
      // skipped, and with no host set, callOnDestroy does not unregister the finish receiver.
      if (!escrowLoadNativeLibraries()) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);

        String messageTextId = ActivityContentHelper.getString(this.getResources(), R.string.c_r);
        loadingDialog.messageView.setText(messageTextId);
        loadingDialog.confirmButton.setOnClickListener(new DialogButtonListener(this, 0));
        loadingDialog.show();
        return;
      }

      // 注册关闭 activity 的广播
      mFinishActivityReceiver.pageName = mEngineUniqueId;
      mFinishActivityReceiver.host = this;
      getMyActivity().registerReceiver(mFinishActivityReceiver.finishReceiver,
          new IntentFilter("com.kwai.opensdk.game.gameengine.engine.FinishActivityReceiver"),
          CommonConstants.getFrogPermissionName(getMyActivity()),
          null);

      // Forwarded only when an adapter already exists; otherwise setUpGameEngineAdapter creates it
      // later without this call.
      if (mGameEngineAdapter != null) {
        mGameEngineAdapter.onCreate(savedInstanceState);
      }

      // register Game Process impl commands
      registerGameProcessImplCommands();

      currentOrientation = getResources().getConfiguration().orientation;

      // Calls the platform Activity's convertFromTranslucent by reflection and caches the Method
      // in a static field of SwipeBackUtils. If the lookup fails, the call is skipped; errors from
      // the invoke itself are ignored.
      if (BaseStatReporter.isAndroidPOrLater()) {
        // 通过反射将 Activity 从半透明转为不透明
        ZtGameLog.d("ActivityOpacityHelper", "convertActivityFromTranslucent");
        boolean methodReady = true;
        if (SwipeBackUtils.sConvertFromTranslucentMethod == null) {
          try {
            SwipeBackUtils.sConvertFromTranslucentMethod = Activity.class.getDeclaredMethod("convertFromTranslucent");
            SwipeBackUtils.sConvertFromTranslucentMethod.setAccessible(true);
          } catch (NoSuchMethodException e) {
            methodReady = false;
          }
        }
        if (methodReady) {
          try {
            SwipeBackUtils.sConvertFromTranslucentMethod.invoke(this);
          } catch (Exception e) {
          }
        }
      }
      handleGameActivityStackToFront();
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity onCreate_2 ".concat(Log.getStackTraceString(t)));
      reportGameError("onCreate_2", t.toString());
    }
  }

  // 处理相同实例进入游戏的逻辑
  private void handleGameActivityStackToFront() {
    ComponentName topActivity;

    try {
      List<ActivityManager.RunningTaskInfo> runningTaskInfos = TaskUtils.getRunningTasks(1);

      if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
        topActivity = runningTaskInfos.get(0).topActivity;
      } else {
        topActivity = null;
      }
    } catch (Exception e) {
      topActivity = null;
    }

    try {
      if (topActivity != null) {
        if (!isGameActivity(topActivity.getClassName())) {
          ZtGameLog.i(TAG, "front activity is not game");

          ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        } else {
          ZtGameLog.i(TAG, "front activity is game");
        }
      } else {
        ZtGameLog.i(TAG, "componentName is null");
      }
    } catch (Exception e) {
      ErrorLogger.logException("handleGameActivityStackToFront e:", e, TAG);
    }
  }

  /**
   * An exact, case-sensitive match against the activity names that GameEngineRegistry uses as map
   * keys; an empty or null name gives false.
   */
  private boolean isGameActivity(String topActivityName) {
    boolean isGame = false;

    if (TextUtils.isEmpty(topActivityName)) {
      return false;
    }

    Map<String, String> engineMap = GameEngineRegistry.getInstance().getActivityProcessMap();
    Set<String> engineSet = engineMap.keySet();
    Iterator<String> iterator = engineSet.iterator();

    while (iterator.hasNext()) {
      String element = iterator.next();
      if (topActivityName.equals(element)) {
        isGame = true;
        break;
      }
    }

    return isGame;
  }

  @Override
  public void onStart() {
    try {
      super.onStart();
    } catch (Exception e) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity onStart " + e.getMessage());
    }

    mHasCallOnStop = false;

    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onStart();
    }

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onStart();
    }

    if (mApmHelper != null) {
      mApmHelper.resume();
    }
  }

  @Override
  public void onRestart() {
    try {
      super.onRestart();
      mHasCallOnStop = false;

      if (allowEngineOnRestart()) {
        if (mGameEngineAdapter != null) {
          mGameEngineAdapter.onRestart();
        }
      }
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity ".concat(Log.getStackTraceString(t)));
    }
  }

  /**
   * Returns false when there is no wrapper.
   */
  public boolean openVConsole() {
    boolean isOpen = false;

    if (mKwaiGameActivityWrapper != null) {
      isOpen = mKwaiGameActivityWrapper.openVConsole();
    }

    return isOpen;
  }

  @Override
  public void onPause() {
    ZtGameLog.v("Pengine", "BaseGameEngineActivity 收到onPause");
    try {
      super.onPause();

      if (mKwaiGameActivityWrapper != null) {
        mKwaiGameActivityWrapper.onPause();
      }

      if (mApmHelper != null) {
        mApmHelper.pause();
      }

      if (mGameEngineAdapter != null) {
        mGameEngineAdapter.onPause();
      }

      GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
      runtimeManager.postTask(new PauseTask(runtimeManager, mEngineUniqueId, this), false);

      mBackgroundTime = SystemClock.elapsedRealtime();
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity ".concat(Log.getStackTraceString(t)));
    }
  }

  @Override
  public void onResume() {
    StatusBarUtils.adjustStatusBar(this, true);

    ZtGameLog.d("Pengine", "BaseGameEngineActivity activity onResume");
    try {
      try {
        super.onResume();
      } catch (Exception e) {
        ZtGameLog.e("Pengine", "BaseGameEngineActivity onResume " + Log.getStackTraceString(e));
      }

      mHasCallOnStop = false;

      mBackgroundTime = 0L;

      if (mKwaiGameActivityWrapper != null) {
        mKwaiGameActivityWrapper.onResume();
      }

      if (mGameEngineAdapter != null) {
        mGameEngineAdapter.onResume();
      }

      if (mApmHelper != null) {
        mApmHelper.resume();
      }

      GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
      runtimeManager.postTask(new ResumeTask(runtimeManager, mEngineUniqueId, this), false);
    } catch (Throwable t) {
      ZtGameLog.e(TAG, Log.getStackTraceString(t));
    }

    if (mCreateTime != -1) {
      ZtGameLog.consoleLog(TAG, "小游戏页面Activity创建完毕，onCreate -> onResume 耗时：" + (System.currentTimeMillis() - mCreateTime) + "ms");
      mCreateTime = -1;
    }
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    try {
      super.onRestoreInstanceState(savedInstanceState);
    } catch (Throwable e) {
      try {
        savedInstanceState.setClassLoader(getClassLoader());
        super.onRestoreInstanceState(savedInstanceState);
      } catch (Throwable throwable) {
        CrashReporter.logException("BaseGameEngineActivity failed to fix BadParcelableException while onRestoreInstanceState", throwable);
      }
    }
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onRestoreInstanceState(savedInstanceState);
    }
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    try {
      super.onSaveInstanceState(savedInstanceState);
    } catch (Throwable throwable) {
      ZtGameLog.e(TAG, "save instance t:" + throwable.getLocalizedMessage());
    }
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onSaveInstanceState(savedInstanceState);
    }
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onSaveInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onWindowFocusChanged(hasWindowFocus);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (mKwaiGameActivityWrapper != null && mKwaiGameActivityWrapper.onKeyDown(keyCode, event)) {
      return true;
    }

    if (mGameEngineAdapter != null && mGameEngineAdapter.onKeyDown(keyCode, event)) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
    return super.registerReceiver(receiver, filter);
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
    }
    return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
  }

  /**
   * Public so a stop can be forced from outside onStop; the guard keeps a repeated call from
   * stopping the wrapper, adapter or APM twice.
   */
  public void callOnStop() {
    if (mHasCallOnStop) {
      return;
    }
    mHasCallOnStop = true;
    ZtGameLog.i("Pengine", "BaseGameEngineActivity 执行onStop");
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onStop();
    }

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onStop();
    }

    if (mApmHelper != null) {
      mApmHelper.pause();
    }
  }

  @Override
  public void onStop() {
    try {
      super.onStop();

      // 退出即上报
      digStop();

      callOnStop();

      GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
      runtimeManager.postTask(new StopActivityTask(runtimeManager, mEngineUniqueId, this), false);
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity ".concat(Log.getStackTraceString(t)));
    }
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
    } catch (Throwable t) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity".concat(Log.getStackTraceString(t)));
    }
    callOnDestroy();
  }


  // 统一退出上报
  private void callOnDestroy() {
    if (mHasDestroy) {
      return;
    }

    ZtGameLog.e("Pengine", "BaseGameEngineActivity activity onDestroy");
    mHasDestroy = true;

    destroyEngine();

    FinishActivityReceiver finishActivityReceiver = mFinishActivityReceiver;
    try {
      ActivityHost host = finishActivityReceiver.host;
      if (host != null) {
        host.getMyActivity().unregisterReceiver(finishActivityReceiver.finishReceiver);
      }
    } catch (Exception e) {
      CrashReporter.logException(e);
    }
    finishActivityReceiver.host = null;

    unregisterReceiver(mCallbackToGameReceiver);
    unregisterReceiver(mMainProcessRestartReceiver);
    unregisterReceiver(mSendCommandToGameReceiver);
    unregisterReceiver(mStartActivityReceiver);

    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onDestroy();
    }
    mBaseCmdHandler.activity = null;
    mBaseCmdHandler.kwaiGameActivityWrapper = null;

    GameRuntimeManager runtimeManager = GameRuntimeManager.getInstance();
    runtimeManager.postTask(new KillTask(runtimeManager, mEngineUniqueId, true, this), false);

  }

  /**
   * Each monitor is stopped and the list cleared, and passing null to removeCallbacksAndMessages
   * drops every pending message on the helper's handler, so a later first frame starts from an
   * empty list.
   */
  private void destroyEngine() {
    if (mApmHelper != null) {
      ApmHelper apmHelper = mApmHelper;
      for (ApmMonitor monitor : apmHelper.monitors) {
        monitor.stop();
      }
      apmHelper.monitors.clear();
      apmHelper.handler.removeCallbacksAndMessages(null);
    }

    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onDestroy();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onActivityResult(requestCode, resultCode, data);
    }

    if (mGameEngineAdapter != null) {
      try {
        mGameEngineAdapter.onActivityResult(requestCode, resultCode, data);
      } catch (Throwable t) {
        ZtGameLog.e("Pengine", "BaseGameEngineActivity".concat(Log.getStackTraceString(t)));
      }
    }
  }

  @Override
  public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
    super.onApplyThemeResource(theme, resid, first);

    if (!Fresco.hasBeenInitialized()) {
      Fresco.initialize(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    ZtGameLog.i(TAG, "onRequestPermissionsResult requestCode=" + requestCode + " permissions" + Arrays.toString(permissions) + " grantResults:" + Arrays.toString(grantResults));
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Forwards script errors to the wrapper only; nothing happens without a wrapper.
   */
  public void onJSException(String location, int line, int column, String message, String stack) {
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onJSException(location, line, column, message, stack);
    }
  }

  /**
   * Goes to the adapter only and does nothing before setup has created it; sendCommandToGame
   * reaches the game through this method.
   */
  public void sendMessageToGame(String command, String request, String clientSeq, boolean byNewChannel) {
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.sendMessageToGame(command, request, clientSeq, byNewChannel);
    }
  }

  /**
   * Accepts a broadcast with no action or with the callback action. A package mismatch is only
   * logged and does not stop processing; the engineUniqueId extra is what decides. Invalid
   * newResponse JSON is logged and passed on as null, a missing pointer id defaults to 0, and the
   * "response" extra is passed as the command id.
   */
  private final BroadcastReceiver mCallbackToGameReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      AutoLogHelper.logComponentOnReceive(this, context, intent);
      if (intent != null) {
        if (intent.getAction() == null || TextUtils.equals("action_broadcast_callback_to_game", intent.getAction())) {

          if (intent.getPackage() != null) {
            if (!intent.getPackage().equalsIgnoreCase(context.getPackageName())) {
              ZtGameLog.d(TAG, "onReceive: not this app");
            }
          }
          String engineUniqueId = intent.getStringExtra("engineUniqueId");

          if (!TextUtils.isEmpty(mEngineUniqueId) && TextUtils.equals(mEngineUniqueId, engineUniqueId)) {
            String response = intent.getStringExtra("response");
            int errCode = intent.getIntExtra("code", 0);
            String errMsg = intent.getStringExtra("msg");
            String params = intent.getStringExtra("newResponse");
            JSONObject newRes = null;

            try {
              if (!TextUtils.isEmpty(params)) {
                newRes = new JSONObject(params);
              }
            } catch (Exception e) {
              ErrorLogger.logException(TAG, e, "Pengine");
            }

            long callbackPointerId = intent.getLongExtra("callbackPointerId", 0);
            callBackToGame(errCode, errMsg, newRes, response, callbackPointerId);
          }
        }
      }
    }
  };

  /**
   * Has no engineUniqueId check, so every live instance responds. It renotifies the runtime
   * manager and broadcasts an alive ping to this package with the game id, the background time (0
   * while resumed), this class name and the current full_params_url.
   */
  private final BroadcastReceiver mMainProcessRestartReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      AutoLogHelper.logComponentOnReceive(this, context, intent);
      if (intent != null) {
        if (intent.getAction() == null || TextUtils.equals("action_broadcast_main_process_restart", intent.getAction())) {
          if (intent.getPackage() != null) {
            if (!intent.getPackage().equalsIgnoreCase(context.getPackageName())) {
              ZtGameLog.d(TAG, "onReceive: not this app");
            }
          }
          ZtGameLog.i("Pengine", "BaseGameEngineActivity 收到主进程存活的回调");
          GameRuntimeManager.getInstance().notifyMainProcessAlive(BaseGameEngineActivity.this, mEngineUniqueId, mFullParamsUrl, mInitMaterial);

          // 游戏进程已经拉活成功，通知主进程
          Intent gameAlivePingIntent = new Intent("action_broadcast_game_alive_ping");
          gameAlivePingIntent.setPackage(getMyActivity().getPackageName());
          gameAlivePingIntent.putExtra("gameId", mGameId);
          gameAlivePingIntent.putExtra("backgroundTime", mBackgroundTime);
          gameAlivePingIntent.putExtra("activityName", BaseGameEngineActivity.this.getClass().getName());
          gameAlivePingIntent.putExtra("fullParamUrl", getIntent().getStringExtra("full_params_url"));
          sendBroadcast(gameAlivePingIntent);
        }
      }
    }
  };

  /**
   * Relays a matching broadcast to sendCommandToGame, with byNewChannel false when the extra is
   * absent.
   */
  private final BroadcastReceiver mSendCommandToGameReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      AutoLogHelper.logComponentOnReceive(this, context, intent);
      if (intent != null) {
        if (intent.getAction() == null || TextUtils.equals("action_broadcast_send_command_to_game", intent.getAction())) {
          if (intent.getPackage() != null) {
            if (!intent.getPackage().equalsIgnoreCase(context.getPackageName())) {
              ZtGameLog.d(TAG, "onReceive: not this app");
            }
          }

          String engineUniqueId = intent.getStringExtra("engineUniqueId");

          if (!TextUtils.isEmpty(mEngineUniqueId) && TextUtils.equals(mEngineUniqueId, engineUniqueId)) {
            String command = intent.getStringExtra("command");
            String request = intent.getStringExtra("request");
            String clientSeq = intent.getStringExtra("clientSeq");
            boolean byNewChannel = intent.getBooleanExtra("byNewChannel", false);
            sendCommandToGame(command, request, clientSeq, byNewChannel);
          }
        }
      }
    }
  };

  /**
   * With an empty action, a parcelable "intent" extra is started directly and a missing one is
   * ignored; otherwise the action and param are resolved through the checked overload.
   */
  private final BroadcastReceiver mStartActivityReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      AutoLogHelper.logComponentOnReceive(this, context, intent);
      if (intent != null) {
        if (intent.getAction() == null || TextUtils.equals("action_broadcast_start_activity", intent.getAction())) {
          if (intent.getPackage() != null) {
            if (!intent.getPackage().equalsIgnoreCase(context.getPackageName())) {
              ZtGameLog.d(TAG, "onReceive: not this app");
            }
          }

          String engineUniqueId = intent.getStringExtra("engineUniqueId");

          if (!TextUtils.isEmpty(mEngineUniqueId) && TextUtils.equals(mEngineUniqueId, engineUniqueId)) {
            String action = intent.getStringExtra("action");
            String params = intent.getStringExtra("param");
            Intent intent1 = intent.getParcelableExtra("intent");

            if (TextUtils.isEmpty(action)) {
              if (intent1 != null) {
                startAppProcessActivity(intent1);
              }
            } else {
              startAppProcessActivity(action, params);
            }
          }
        }
      }
    }
  };


  @Override
  public void sendCommandToGame(final String command, final String request, final String clientSeq, final boolean byNewChannel) {
    runOnUiThread(() -> {
      boolean shouldRetrun = false;

      if ("AudioControl".equalsIgnoreCase(command)) {
        JSONObject data = null;

        try {
          data = new JSONObject(request);

          // A missing or non-boolean "mute" field reads as false, so the audio is unmuted. A null
          // messageHandler or invalid JSON ends up in the catch below.
          boolean mute = data.optBoolean("mute");
          mBaseCmdHandler.messageHandler.handleMuteAudio(mute);
        } catch (Exception e) {
          e.printStackTrace();
        }

        shouldRetrun = true;
      }

      if (shouldRetrun) {
        return;
      }

      if (mKwaiGameActivityWrapper != null && mKwaiGameActivityWrapper.filterMainProcessSendToGameCommand(command, request)) {
        return;
      }

      if (mMessageHandler != null) {
        mMessageHandler.activity.sendMessageToGame(command, request, clientSeq, byNewChannel);
      }
    });
  }

  @Override
  public void callBackToGame(int errCode, String errMsg, JSONObject data, String commandId, long callbackPointerId) {
    runOnUiThread(() -> {
      CmdHandlerCompleteListener callback = mCMDConfig.getAndRemove(String.valueOf(callbackPointerId));

      if (callback != null) {
        try {
          callback.onResponse(errCode, errMsg, data, commandId);
        } catch (Exception e) {
          ErrorLogger.logException(TAG, e, "Pengine");
        }
      } else {
        if (mGameEngineAdapter != null) {
          mGameEngineAdapter.callbackToGame(errCode, errMsg, data, commandId, callbackPointerId);
        }
      }
    });
  }

  /**
   * Forwards engine log batches to the wrapper only.
   */
  public void onLog(int level, JSONArray log) {
    if (mKwaiGameActivityWrapper != null) {
      mKwaiGameActivityWrapper.onLog(level, log);
    }
  }

  /**
   * Reads "chromeDebug" from the wrapper's launch option JSON. A missing wrapper or game info
   * throws inside the try and gives false.
   */
  public boolean supportChromeDebug() {
    boolean chrome_enable = false;

    try {
      chrome_enable = getBooleanFromLaunchOptions(mKwaiGameActivityWrapper.getFrogGameInfo().getLaunchOption(), "chromeDebug");
    } catch (Exception e) {
      ZtGameLog.e("Pengine", "BaseGameEngineActivity supportChromeDebug " + e.getMessage());
    }

    return chrome_enable;
  }

  /**
   * Returns false for an empty option string or invalid JSON; otherwise it returns whatever
   * FrogJsonUtils reads for the key.
   */
  private boolean getBooleanFromLaunchOptions(String launchOption, String key) {
    boolean result = false;

    if (!TextUtils.isEmpty(launchOption)) {
      JSONObject launchOptionJsonObj = null;

      try {
        launchOptionJsonObj = new JSONObject(launchOption);

        result = FrogJsonUtils.getJsonBoolValue(launchOptionJsonObj, key);
      } catch (Exception e) {
        ZtGameLog.e("Pengine", "BaseGameEngineActivity getBooleanFromLaunchOptions " + e.getMessage());
      }
    }

    return result;
  }

  @Override
  public void restartGame(String gameUrl, final String gameId) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {

        if (TextUtils.isEmpty(gameUrl)) {
          GameReadyChecker.getInstance().startGame(gameId, null, "restartGame");
        } else {
          try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(gameUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          } catch (Exception e) {
            ZtGameLog.e(TAG, Log.getStackTraceString(e));
          }
        }
      }
    });
  }

  /**
   * Sends an event with a JSON payload through the adapter's event channel, not the command
   * channel used by the four-argument overload.
   */
  public void sendMessageToGame(String command, JSONObject params) {
    if (mGameEngineAdapter != null) {
      mGameEngineAdapter.sendEventToGame(command, params);
    }
  }

  /**
   * The wrapper's list is copied and added as string-response commands, next to those read from
   * the launch extra.
   */
  public void registerGameProcessImplCommands() {
    if (mKwaiGameActivityWrapper != null) {
      List<String> cmds = mKwaiGameActivityWrapper.registerGameProcessImplCommands();

      if (cmds != null) {
        ArrayList<String> strings = new ArrayList<>(cmds);

        mCMDConfig.addReceiveResponseIsStringCMD(strings);
      }
    }
  }

  /**
   * Some values come from the parameter and some from getIntent(); onCreate passes getIntent(), so
   * both refer to the same intent there. The wrapper is built at most once, from the class name in
   * "activity_wrapper", and a failure leaves it null, which onCreate reports as
   * KwaiGameActivityWrapperIsNull.
   */
  private void processIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    mEngineUniqueId = intent.getStringExtra("game_engine_unique_id");

    mGameId = getIntent().getStringExtra("game_engine_game_id");
    mFrom = getIntent().getStringExtra("game_from");
    mSceneFrom = getIntent().getStringExtra("game_scene_from");
    mFullParamsUrl = intent.getStringExtra("full_params_url");
    mTraceId = intent.getStringExtra("trace_id");

    // perf flag
    ApmManager apmManager = ApmManager.getInstance();
    String perfFlagJson = intent.getStringExtra("extra_perf_flag");
    // A missing or unparsable perf flag leaves a default ApmPerfConfig, so onFirstFrameRender
    // never meets a null config.
    ApmPerfConfig perfConfig = FrogUtils.fromJson(perfFlagJson, ApmPerfConfig.class);
    apmManager.perfConfig = perfConfig == null ? new ApmPerfConfig() : perfConfig;
    ZtGameLog.i("FrogPerfReportM", "perf cfg:" + apmManager.perfConfig);

    // Missing values are written as the text "null"; for example from "feed" with no scene gives
    // "feed_null".
    IpcLogSink.putConfig("game_id", mGameId == null ? "null" : mGameId);
    IpcLogSink.putConfig("game_message", (mFrom == null ? "null" : mFrom) + '_' + (mSceneFrom == null ? "null" : mSceneFrom));

    if (!TextUtils.isEmpty(getIntent().getStringExtra("activity_wrapper")) && mKwaiGameActivityWrapper == null) {

      try {
        mKwaiGameActivityWrapper = (FrogActivityBase) Class.forName(getIntent().getStringExtra("activity_wrapper")).newInstance();
        mInitMaterial = mKwaiGameActivityWrapper.getInitMaterial();
      } catch (Exception e) {
        ErrorLogger.logException(TAG, e, "Pengine");
      }
    }

    ArrayList<String> cmds = getIntent().getStringArrayListExtra("support_response_string_game_cmd");

    // Only a non-empty list is added, so an empty extra leaves mCMDConfig unchanged.
    if (cmds != null && cmds.size() > 0) {
      mCMDConfig.addReceiveResponseIsStringCMD(cmds);
    }
  }

  /**
   * 上报游戏异常
   *
   * @param errorCode 错误码
   * @param message   错误信息
   */
  private void reportGameError(String errorCode, String message) {
    // Skipped while mMessageHandler is null, so errors raised before onCreate creates it are not
    // sent.
    if (null != mMessageHandler) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("error", errorCode);
      params.put("message", message);
      params.put("game_id", mGameId);
      params.put("from", mFrom);
      params.put("scene_from", mSceneFrom);
      ZtGameActionLog actionLog = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH",
          3,
          "",
          params);

      mMessageHandler.sendMessageToMainProcessByIPC("ActionLog",
          FrogUtils.toJson(actionLog),
          String.valueOf(System.currentTimeMillis()),
          null);
    }
  }

  /**
   * 游戏启动 onCreate路径的打点
   */
  private void reportGameOnCreateEvent(boolean isRecreate, String pageType) {
    // isRecreate is true in onCreate when a saved state exists, and false when called from
    // onNewIntent.
    if (null != mMessageHandler) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("event", "gameActivityCreate");
      params.put("game_id", mGameId);
      params.put("from", mFrom);
      params.put("scene_from", mSceneFrom);
      params.put("is_recreate", isRecreate);
      params.put("page_type", pageType);
      ZtGameActionLog actionLog = new ZtGameActionLog("PRIROBEX_GAME_LAUNCH",
          3,
          "",
          params);

      mMessageHandler.sendMessageToMainProcessByIPC("ActionLog",
          FrogUtils.toJson(actionLog),
          String.valueOf(System.currentTimeMillis()),
          null);
    }
  }

  @Override
  public Activity getMyActivity() {
    return this;
  }
}
