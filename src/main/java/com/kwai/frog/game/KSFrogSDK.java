/*
 * Static entry point through which a host app drives the game SDK. The host calls init first to
 * store the context and config. It then registers its switcher, download, network, statistics,
 * recovery and so-loader services, each forwarded to the KSFrogGameLaunchManager singleton.
 * Launchers are built from launch URIs, which the first time also runs the one-off manager setup
 * in initManager. Most other methods log and return early while AppContextHolder has no context,
 * so they do nothing until init has run. The rest covers the task stack, cleanup of old game and
 * engine files, wiping all game caches, and picking a spare process to pre-start.
 */
package com.kwai.frog.game;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.kwai.frog.game.combus.download.FrogAppDownloadManager;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackItem;
import com.kwai.frog.game.combus.taskstack.FrogTaskStackManager;
import com.kwai.frog.game.combus.utils.EventBusUtils;
import com.kwai.frog.game.combus.utils.FileUtils;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.service.IFrogDownloadService;
import com.kwai.frog.game.service.IFrogGameRecovery;
import com.kwai.frog.game.service.IFrogKSwitcherService;
import com.kwai.frog.game.service.IFrogNetWorkService;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.kwai.frog.game.service.IFrogStatisticsService;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameUserIdCache;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogLoginData;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;
import com.kwai.frog.game.ztminigame.download.FrogPreviewVersionDownloadManager;
import com.kwai.frog.game.ztminigame.download.FrogSubPackageDownloadManager;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;
import com.kwai.frog.game.ztminigame.storage.FrogStorage;
import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import config.AppConfig;

import engine.EngineTypeChecker;

import appcontext.AppContextHolder;

import game.engine.GameEngineRegistry;

import app.frog.launch.FrogGameManager;
import app.frog.launch.GameReadyChecker;

import org.json.JSONObject;

import kotlin.Pair;

import app.prestart.PreStartGameProcessManager;

import process.RunningProcessUtils;

import pengine.PreStartProcessRegistry;
import pengine.ProcessLaunchTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏入口
 */
public class KSFrogSDK {

  /**
   * Read and written only inside the synchronized initManager, so its setup runs once per loaded
   * class. It is set only after every setup step has returned.
   */
  private static boolean sHasInitManager = false;

  public static void setPointPerformance(boolean isOpen, int interval) {
    ZtGameLog.i("KSFrogSDK", "setPointPerformance isOpen:" + isOpen + " interval:" + interval);
    // Only an enabled switch with a positive interval passes the interval on; (true, 500) sends
    // 500, while (true, 0) or (false, 500) both send 0.
    if (isOpen && interval > 0) {
      KSFrogGameLaunchManager.getInstance().setIntervalPointPerformance(interval);
    } else {
      KSFrogGameLaunchManager.getInstance().setIntervalPointPerformance(0);
    }
  }

  /**
   * 更新用户登录信息
   *
   * @param frogLoginData 详细定义可参考{@link FrogLoginData}
   */
  public static void onLogin(FrogLoginData frogLoginData) {
    KSFrogGameLaunchManager.getInstance().setFrogLoginData(frogLoginData);
  }

  public static void onLogout() {
    // Passing null clears the stored login data, and every task is then dropped. Unlike the other
    // task methods, this does not check that init has run.
    KSFrogGameLaunchManager.getInstance().setFrogLoginData(null);
    FrogTaskStackManager.getInstance().cleanAllTask();
  }

  /**
   * 设置开关服务
   */
  public static void registerFrogKSwitcherService(IFrogKSwitcherService frogKSwitcherService) {
    ZtGameLog.i("KSFrogSDK", "registerFrogKSwitcherService");
    KSFrogGameLaunchManager.getInstance().setIFrogKSwitcherService(frogKSwitcherService);
  }

  /**
   * 注册下载服务
   */
  public static void registerDownloadService(IFrogDownloadService downloadService) {
    KSFrogGameLaunchManager.getInstance().setIFrogDownloadService(downloadService);
  }

  /**
   * 注册网络服务
   */
  public static void registerNetworkService(IFrogNetWorkService netWorkService) {
    ZtGameLog.i("KSFrogSDK", "registerNetworkService");
    KSFrogGameLaunchManager.getInstance().setNetWorkService(netWorkService);
  }

  /**
   * 注册统计服务
   */
  public static void registerStatisticsService(IFrogStatisticsService frogStatisticsService) {
    ZtGameLog.i("KSFrogSDK", "registerStatisticsService");
    KSFrogGameLaunchManager.getInstance().setStatisticsService(frogStatisticsService);
  }

  /**
   * 设置网络拦截器名称
   */
  public static void setNetInterceptName(String interceptName) {
    ZtGameLog.i("KSFrogSDK", "setNetInterceptName name " + interceptName);
    KSFrogGameLaunchManager.getInstance().setNetInterceptorName(interceptName);
  }

  /**
   * 设置 游戏恢复 方式
   */
  public static void registerFrogGameRecoveryClass(Class<? extends IFrogGameRecovery> frogGameRecoveryClass) {
    ZtGameLog.i("KSFrogSDK", "setFrogGameRecovery");
    KSFrogGameLaunchManager.getInstance().setFrogGameRecovery(frogGameRecoveryClass);
  }

  /**
   * 注册 so加载
   */
  public static void registerSoLoaderProxyClass(Class<? extends IFrogSoLoaderProxy> frogsSoLoaderProxyClass) {
    ZtGameLog.i("KSFrogSDK", "registerSoLoaderProxyClass");
    KSFrogGameLaunchManager.getInstance().setFrogSoLoaderProxyClass(frogsSoLoaderProxyClass);
  }

  /**
   * Synchronized on the class so two threads calling createLauncher at once cannot both run the
   * setup. If any step throws, the flag stays false and the next call retries every step.
   */
  private static synchronized void initManager() {
    if (sHasInitManager) {
      return;
    }
    // 提前强制初始化各管理类
    FrogAppDownloadManager.getInstance();
    FrogDownloadManager.getInstance().initImpl();
    FrogSubPackageDownloadManager.getInstance().initImpl();
    FrogPreviewVersionDownloadManager.Companion.getInstance().initImpl();
    // Registers the FrogGameManager instance with the event bus so it receives events from the
    // download managers set up above.
    EventBusUtils.registerSafely(FrogGameManager.InstanceHolder.instance);
    GameReadyChecker.getInstance().init();
    sHasInitManager = true;
  }

  /**
   * 创建一个可以拉起游戏的启动器
   * from、scene_from、extension 参数为空时补上默认值
   */
  public static KSFrogGameLauncher createLauncher(Uri url) {
    ZtGameLog.i("KSFrogSDK", "createLauncherWithURL");
    initManager();
    // A null URI returns null before any parsing. For a URI that lacks all three parameters, such
    // as one carrying only gameId, "from" and "scene_from" get "UNKNOWN" and "extension" gets
    // "{}", the text of an empty JSONObject.
    if (url != null) {
      String content = url.toString();
      // A parameter that is absent (getQueryParameter returns null) or present with an empty value
      // is given its default here.
      if (TextUtils.isEmpty(url.getQueryParameter("from"))) {
        content = com.velbeno.utility.TextUtils.appendUrlParam(content, "from", "UNKNOWN");
      }
      if (TextUtils.isEmpty(url.getQueryParameter("scene_from"))) {
        content = com.velbeno.utility.TextUtils.appendUrlParam(content, "scene_from", "UNKNOWN");
      }
      if (TextUtils.isEmpty(url.getQueryParameter("extension"))) {
        content = com.velbeno.utility.TextUtils.appendUrlParam(content, "extension", new JSONObject().toString());
      }
      // The edited string is parsed again so the launcher sees the added defaults, not the
      // original URI.
      KSFrogGameLauncher launcher = new KSFrogGameLauncher().initWithLaunchURL(Uri.parse(content));
      // A launcher whose launch parameters came out null is discarded, and the caller gets null
      // instead.
      if (launcher.getKsFrogLaunchParam() == null) {
        return null;
      }
      // While the game's engine is running, the launcher already stored for that gameId is kept.
      // The new launcher is still returned, but it is not registered.
      if (!KSFrogSDK.isInGaming(launcher.getKsFrogLaunchParam().gameId)) {
        KSFrogGameLaunchManager.getInstance().setLauncher(launcher.getKsFrogLaunchParam().gameId, launcher);
      }
      return launcher;
    } else {
      return null;
    }
  }

  public static KSFrogGameLauncher getFrogGameLauncher(String gameId) {
    // A null or empty id returns null without asking the launch manager.
    if (com.velbeno.utility.TextUtils.isEmpty(gameId)) {
      return null;
    }
    return KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(gameId);
  }

  /**
   * 清理所有任务
   */
  public static void cleanAllTask() {
    // A null context means init has not run yet. The same guard, followed by a log and return,
    // opens every task and cleanup method below.
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "cleanAllTask cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().cleanAllTask();
  }

  /**
   * 游戏在运行时杀死对应的游戏进程
   */
  public static void killGameIfGameRunning(String gameId) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "killGameIfGameRunning cancel,please init sdk first");
      return;
    }
    GameReadyChecker.getInstance().killGameIfRunning(gameId);
  }

  public static void appendTask(FrogTaskStackItem frogTaskStackItem) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "appendTask cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().appendTask(frogTaskStackItem);
  }

  public static void popTask(String taskId) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "popTask cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().popTask(taskId);
  }

  public static void onTaskForeground(String taskId) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "onTaskForeground cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().onTaskForeground(taskId);
  }

  public static void onTaskBackground(String taskId) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "onTaskBackground cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().onTaskBackground(taskId);
  }

  public static void addTaskActivity(String taskId, String activityName) {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "addTaskActivity cancel,please init sdk first");
      return;
    }
    FrogTaskStackManager.getInstance().addTaskActivity(taskId, activityName);
  }

  public static void init(Context context, AppConfig appConfig) {
    ZtGameLog.i("KSFrogSDK", "init");
    // The context is stored first because every other method treats a null context in
    // AppContextHolder as "SDK not initialised".
    AppContextHolder.init(context);
    // A null config is replaced by a default AppConfig, so later readers of appConfig never see
    // null from this path.
    AppContextHolder.appConfig = appConfig == null ? new AppConfig() : appConfig;
    FrogTaskStackManager.getInstance().checkNeedCleanAllTaskWhenMainRestart();
    // Fresco is initialised only if the host has not already done so, which leaves any host-side
    // Fresco setup in place.
    if (!Fresco.hasBeenInitialized()) {
      Fresco.initialize(context);
    }
    GameReadyChecker.getInstance().init();
  }

  public static boolean hasGameRunning() {
    Map<String, IGameEngine> engines = GameEngineRegistry.getInstance().engines;
    // True only when the registry map exists and holds at least one engine.
    return engines != null && engines.size() > 0;
  }

  public static boolean isInGaming(String gameId) {
    return GameReadyChecker.isEngineRunning(gameId);
  }

  public static String getEid(IGameEngine engine) {
    return GameReadyChecker.getInstance().getEid(engine);
  }

  /**
   * 获取所有Engine
   */
  public static Map<String, IGameEngine> getKwaiGameEngines() {
    return GameEngineRegistry.getInstance().engines;
  }

  /**
   * 清理过期的游戏资源文件和游戏引擎文件。
   * 这里只清理旧版本的资源文件，并不能指定删除某个游戏的资源。
   */
  public static void clearExpireGameResource() {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "clearExpireGameResource cancel,please init sdk first");
      return;
    }
    ZtGameLog.i("FrogResourceBiz", "clearExpireGameResource");
    // 清理游戏资源目录下的过期文件
    File gameDir = FrogStorage.getGameResourceDir();

    if (gameDir != null) {
      ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile gameDir:" + gameDir.getAbsolutePath());
      // Each entry in the game resource directory is handed to FrogResourceBiz, which decides
      // which older files inside it to remove.
      File[] files = gameDir.listFiles();
      if (files != null && files.length > 0) {
        for (File subFile : files) {
          if (subFile == null) {
            ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile subFile is null");
            continue;
          }
          String fileName = subFile.getName();

          // A name such as "gr_123_abc" splits into "gr", "123", "abc", giving appId "123". A name
          // without the "gr" prefix or with an empty second part keeps appId null, and that entry
          // is still passed on with a null id.
          String[] strs = fileName.split("_");
          String appId = null;
          if (strs.length >= 2 && TextUtils.equals(strs[0], "gr") && !TextUtils.isEmpty(strs[1])) {
            appId = strs[1];
          }
          ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile gameid is: " + appId);
          FrogResourceBiz.clearExpiredGameFiles(subFile, appId);
        }
      } else {
        ZtGameLog.d("FrogResourceBiz", "clearExpireGameFile gameDir 失败 ,没有子文件");
      }
    }

    //清理引擎的资源文件
    File engineDir = FrogStorage.getGameEngineDir();
    ZtGameLog.i("FrogResourceBiz", "clearExpireGameEngineFile");
    // Engine files are checked only when the cache holds at least one record and the engine
    // directory exists.
    List<BraleRaInfo> braleRaInfos = BraleRaCache.getInstance().getAllCache();
    if (braleRaInfos != null && !braleRaInfos.isEmpty() && engineDir != null) {
      // Maps engine type, as a string, to the cached version. If two records share an engine type,
      // the later one overwrites the earlier.
      Map<String, String> map = new HashMap<>();
      for (BraleRaInfo braleRaInfo : braleRaInfos) {
        if (braleRaInfo != null) {
          map.put(String.valueOf(braleRaInfo.getEngineType()), braleRaInfo.getVersion());
          ZtGameLog.d("FrogResourceBiz", "map engineType=" + braleRaInfo.getEngineType() + ", ver=" + map.get(String.valueOf(braleRaInfo.getEngineType())));
        }
      }

      ZtGameLog.d("FrogResourceBiz", "clearExpireGameEngineFile engineDir:" + engineDir.getAbsolutePath());
      File[] files = engineDir.listFiles();
      if (files != null && files.length > 0) {
        for (File subFile : files) {
          if (subFile == null) {
            continue;
          }
          String fileName = subFile.getName();
          // Each engine file name is split into a type in strs[0] and a version in strs[1]. The
          // type is the key used for the map lookup.
          String[] strs = FrogResourceBiz.splitNameVersion(fileName);
          ZtGameLog.d("FrogResourceBiz", "engineType=" + strs[0] + ", ver=" + strs[1]);
          // Engine entries whose type has no cached record are left on disk.
          if (map.containsKey(strs[0])) {
            //已记录的引擎类型，版本低于缓存中的版本则删除
            if (!FrogUtils.isNotLessThan(strs[1], map.get(strs[0]))) {
              ZtGameLog.i("FrogResourceBiz", "clearExpireGameEngineFile deleteFile name:" + subFile.getName());
              FileUtils.deleteFile(subFile);
            }
          } else {
            ".nomedia".equals(fileName);
          }
        }
      }
    }

    //Unity引擎的游戏资源单独清理
    List<FrogGameInfo> allFrogAppInfoCache = FrogGameInfoCache.getInstance().getAllCache();
    // With no cached game info there are no Unity games to clean, so the method ends here.
    if (allFrogAppInfoCache == null || allFrogAppInfoCache.size() <= 0) {
      return;
    }
    for (FrogGameInfo frogGameInfo : allFrogAppInfoCache) {
      // Unity games share one resource directory, so expired files are cleared in it once per
      // Unity game, using that game's id.
      if (EngineTypeChecker.isUnityEngineType(frogGameInfo.getEngineType())) {
        FrogResourceBiz.clearExpiredGameFiles(FrogStorage.getUnityGameResDir(), frogGameInfo.getGameId());
      }
    }
  }

  /**
   * 清理本地所有文件，清理所有sd卡和内部存储的游戏文件夹
   */
  public static void cleanGameCache() {
    if (AppContextHolder.getContext() == null) {
      ZtGameLog.e("KSFrogSDK", "cleanAllTask cancel,please init sdk first");
      return;
    }
    // In-memory caches are cleared before the directories below are removed.
    FrogGameInfoCache.getInstance().clearCache();
    BraleRaCache.getInstance().clearCache();
    FrogGameUserIdCache.getInstance().clearCache();
    BraleRaCache.getInstance().clearCache();
    FrogGameInfoCache.getInstance().clearCache();

    File tellefenDir = FrogStorage.getTellefenDir();
    // These first three directories are deleted only if they exist. The external and internal
    // Unity directories below are passed on whenever they are non-null.
    if (tellefenDir != null && tellefenDir.exists()) {
      FileUtils.deleteFileWithRename(tellefenDir);
    }

    File unityGameDir = FrogStorage.getUnityGameResDir();
    if (unityGameDir != null && unityGameDir.exists()) {
      FileUtils.deleteFileWithRename(unityGameDir);
    }

    File unityEngineDir = FrogStorage.getUnityEngineResDir();
    if (unityEngineDir != null && unityEngineDir.exists()) {
      FileUtils.deleteFileWithRename(unityEngineDir);
    }

    File unityGameSdCardDir = FrogStorage.getUnityGameExternalDir(AppContextHolder.getContext());
    if (unityGameSdCardDir != null) {
      FileUtils.deleteFileWithRename(unityGameSdCardDir);
    }

    File unityGameInnerDir = FrogStorage.getUnityGameInternalDir(AppContextHolder.getContext());
    if (unityGameInnerDir != null) {
      FileUtils.deleteFileWithRename(unityGameInnerDir);
    }

    // Tasks are cleared last, after the files they might refer to are gone.
    FrogTaskStackManager.getInstance().cleanAllTask();
  }

  public static void preStartGameProcess(Context context, String gameId) {
    PreStartGameProcessManager manager = PreStartGameProcessManager.getInstance();
    // Pre-starting happens only when the manager reports no idle process name. The else branch
    // also runs when the context is null.
    if (context != null && TextUtils.isEmpty(manager.findAvailableProcessName(context))) {
      List<ActivityManager.RunningAppProcessInfo> runningProcesses = RunningProcessUtils.getRunningAppProcesses(context);
      List targets = PreStartProcessRegistry.INSTANCE.mainPool.entries;
      // The pool entries are copied so the removals below do not change the registry's own list.
      ArrayList candidates = new ArrayList<>(targets);
      // 去掉已经在运行的进程
      if (runningProcesses != null) {
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
          // Any pool entry whose config matches a process that is already running is dropped from
          // the candidates.
          Pair running = manager.findMatchingConfig(candidates, processInfo.processName);
          if (running != null) {
            candidates.remove(running);
          }
        }
      }
      if (candidates.size() > 0) {
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 优先选择尚未运行的进程，否则使用第一个
        Pair target = null;
        // Each candidate is a kotlin Pair whose second element is a ProcessLaunchTarget, and
        // component2 and getSecond return that same element. The first candidate whose activity
        // has no app task is chosen.
        for (Object candidate : candidates) {
          Pair pair = (Pair) candidate;
          if (GameEngineRegistry.getInstance().getAppTaskByActivity(activityManager, context.getPackageManager(),
              ((ProcessLaunchTarget) pair.component2()).getActivityName()) == null) {
            target = pair;
            break;
          }
        }
        // If every remaining candidate already has a task, the first candidate is started anyway.
        if (target == null) {
          manager.startPreStartService(context, (ProcessLaunchTarget) ((Pair) candidates.get(0)).getSecond(), gameId);
          return;
        }
        manager.startPreStartService(context, (ProcessLaunchTarget) target.getSecond(), gameId);
      }
    } else {
      ZtGameLog.i("PreStartGameProcessManager", "返回, 有空闲进程");
    }
  }

  public static void preDownloadGameMute(String gameId, String quickGamePackageName, String launchUrl, String eid) {
    // Forwards all four values unchanged to the download manager's mute preload.
    FrogDownloadManager.getInstance().preloadDownloadGameMute(gameId, quickGamePackageName, launchUrl, eid);
  }
}
