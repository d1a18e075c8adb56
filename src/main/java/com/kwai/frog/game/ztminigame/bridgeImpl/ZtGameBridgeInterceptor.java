/*
 * Base for bridge handlers that serve commands coming from a running mini game: subclasses list
 * their commands in registerCMDs, handle them in postHandler, and may override the empty lifecycle
 * hooks. Most methods read the engine stored by initKwaiGameEngine. getZtGameStarUpParamWithCode
 * builds the start-up parameter from local caches and falls back to a synchronous server request
 * when game or engine info is missing; it returns the parameter together with a status code.
 * getZtGameStarUpParam and getFrogGameInfoSync unwrap that result. getFrogSoLoaderProxy lazily
 * creates, by reflection, a loader proxy named in the launch URL.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import aegon.chrome.base.o_2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.facebook.appevents.n;
import com.google.gson.JsonObject;
import com.kwai.frog.game.KSFrogGameLaunchManager;
import com.kwai.frog.game.KSFrogGameLauncher;
import com.kwai.frog.game.combus.data.GlobalPBParseResponse;
import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.kwai.frog.game.engine.adapter.data.KRTStartInfo;
import com.kwai.frog.game.service.IFrogSoLoaderProxy;
import com.kwai.frog.game.ztminigame.cache.FrogDisableInfoCache;
import com.kwai.frog.game.ztminigame.cache.BraleRaCache;
import com.kwai.frog.game.ztminigame.cache.FrogGameInfoCache;
import com.kwai.frog.game.ztminigame.cache.FrogPreviewInfoCache;
import com.kwai.frog.game.ztminigame.data.CMDRequest;
import com.kwai.frog.game.ztminigame.data.BraleRaInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameDisableInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfo;
import com.kwai.frog.game.ztminigame.data.FrogGameInfoResponseData;
import com.kwai.frog.game.ztminigame.data.ZtGameStartUpParam;
import com.kwai.frog.game.ztminigame.download.FrogDownloadManager;
import com.kwai.frog.game.ztminigame.download.FrogPreviewVersionDownloadManager;
import com.kwai.frog.game.ztminigame.statistics.FrogStatistics;
import com.kwai.frog.game.ztminigame.storage.FrogResourceBiz;

import app.frog.launch.FrogGameManager;
import app.frog.launch.GameReadyChecker;

import java.io.File;

import drm.ErrorLogger;

import org.json.JSONObject;

import appcontext.AppContextHolder;

import engine.EngineTypeChecker;

/**
 * 小游戏事件调度执行拦截类
 */
public abstract class ZtGameBridgeInterceptor {
  private static final String TAG = "ZtGameBridgeInterceptor";

  /**
   * This field is set by initKwaiGameEngine. While it is null, getZtGameStarUpParamWithCode
   * reports -1 and the launch-URL lookups return null.
   */
  public IGameEngine mGameEngine;
  /**
   * Holds the proxy built by getFrogSoLoaderProxy. It stays null until creation succeeds, so a
   * failed attempt is retried on the next call.
   */
  private IFrogSoLoaderProxy mIFrogSoLoaderProxy;

  /**
   * A non-empty eid switches start-up loading to the preview caches and the preview download
   * manager.
   */
  public String getEid() {
    return GameReadyChecker.getInstance().getEid(mGameEngine);
  }

  public abstract String[] registerCMDs();

  public abstract void postHandler(CMDRequest requestData);

  public void onEngineDestroy() {
  }

  public void onActivityPause() {
  }

  public void onActivityResume() {
  }

  public void onActivityStop() {
  }

  /**
   * Each call repeats the full start-up lookup, which may hit the network when the caches miss; it
   * returns null unless that lookup succeeds.
   */
  public FrogGameInfo getFrogGameInfoSync() {
    ZtGameStartUpParam ztGameStartUpParam = getZtGameStarUpParam();
    if (ztGameStartUpParam != null) {
      return ztGameStartUpParam.getGameInfo();
    }
    return null;
  }

  public IGameEngine getGameEngine() {
    return mGameEngine;
  }

  /**
   * Only code 1 with a non-null parameter counts as success. Every error code, such as -1 or -2,
   * becomes null here, so callers lose the reason.
   */
  public ZtGameStartUpParam getZtGameStarUpParam() {
    Pair<Integer, ZtGameStartUpParam> integerZtGameStartUpParamPair = getZtGameStarUpParamWithCode();
    if (integerZtGameStartUpParamPair.first == 1
        && integerZtGameStartUpParamPair.second != null) {
      return integerZtGameStartUpParamPair.second;
    }
    return null;
  }

  /**
   * The class name is read from key extra_so_loader inside the launch URL's multi-process extra.
   * The class is then loaded with Class.forName and built through its no-argument constructor.
   */
  public IFrogSoLoaderProxy getFrogSoLoaderProxy() {
    if (mIFrogSoLoaderProxy != null) {
      return mIFrogSoLoaderProxy;
    }

    if (null == mGameEngine
        || null == mGameEngine.getEngineContext()) {
      return null;
    }

    String launchUrl = mGameEngine.getEngineContext().launchUrl();
    if (TextUtils.isEmpty(launchUrl)) {
      return null;
    }

    KRTStartInfo krtStartInfo = new KRTStartInfo(Uri.parse(launchUrl));
    String multiProcessExtra = krtStartInfo.getMultiProcessExtra();
    if (TextUtils.isEmpty(multiProcessExtra)) {
      return null;
    }

    String soLoaderProxy = GameReadyChecker.getInstance().getJsonString(multiProcessExtra, "extra_so_loader");
    if (TextUtils.isEmpty(soLoaderProxy)) {
      return null;
    }

    // Any failure, including a missing class or one that is not an IFrogSoLoaderProxy, is logged
    // and returns null without caching.
    try {
      mIFrogSoLoaderProxy = (IFrogSoLoaderProxy) Class.forName(soLoaderProxy).newInstance();
      return mIFrogSoLoaderProxy;
    } catch(Exception e) {
      o_2.logError(e, new StringBuilder("getSoLoaderProxy error"), TAG);
      return null;
    }
  }
  /**
   * 数据初始化获取相关
   */
  public Pair<Integer, ZtGameStartUpParam> getZtGameStarUpParamWithCode() {
    // With no engine nothing can be looked up, so the miss is sent as a statistics event and code
    // -1 is returned.
    if(mGameEngine == null) {
      JsonObject jsonObjectEx = new JsonObject();
      jsonObjectEx.addProperty("tag", "engine_null");
      jsonObjectEx.addProperty("msg", "");
      FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE",
          "PRIROBEX_GAME_NETWORK_ERROR", jsonObjectEx.toString());
      return new Pair<>(-1, null);
    }
    ZtGameLog.d(TAG, "getZtGameStarUpParamWithCode: ");
    String eId = getEid();
    FrogGameInfo frogGameInfo = null;
    BraleRaInfo braleRaInfo = null;
    FrogGameDisableInfo frogGameDisableInfo = null;
    String gameId = mGameEngine.getGameId();
    // A normal launch (empty eid) reads the regular game cache, while a preview launch reads the
    // preview cache; the engine lookup below follows the same split.
    if (TextUtils.isEmpty(eId)) {
      frogGameInfo = FrogGameInfoCache.getInstance().getCache(gameId);
    } else {
      frogGameInfo = FrogPreviewInfoCache.Companion.getINSTANCE().getGameInfo(gameId);
    }
    if(frogGameInfo != null) {
      int engineType = frogGameInfo.getEngineType();
      if (TextUtils.isEmpty(eId)) {
        // For normal launches, engine info is keyed by the game's engine type and version.
        braleRaInfo = BraleRaCache.getInstance().getCache(engineType, frogGameInfo.getEngineVersion());
      } else {
        braleRaInfo = FrogPreviewInfoCache.Companion.getINSTANCE().getEngineInfo(frogGameInfo.getGameId());
      }
    }
    // If either piece is missing, the server is asked for both, so a cached game whose engine is
    // not cached still costs a request.
    if (frogGameInfo == null || braleRaInfo == null) {
      String from = "";
      String sceneFrom = "";
      String referFrom = "";
      String ext = "";
      // The attribution values come from a scheme URL nested in the launchOptions JSON query
      // parameter; for example, a scheme carrying scene_from=feed yields sceneFrom "feed".
      Uri parse = Uri.parse(mGameEngine.getEngineContext().launchUrl());
      if(parse != null) {
        String launchOptions = parse.getQueryParameter("launchOptions");
        try {
          JSONObject jsonObject = new JSONObject(launchOptions);
          String scheme = jsonObject.optString("scheme");
          if (!TextUtils.isEmpty(scheme)) {
            Uri schemeUri = Uri.parse(scheme);
            from = schemeUri.getQueryParameter("from");
            sceneFrom = schemeUri.getQueryParameter("scene_from");
            referFrom = schemeUri.getQueryParameter("refer_from");
            ext = schemeUri.getQueryParameter("ext");
          }
        } catch (Exception e) {
          // Any parse failure, including an absent launchOptions parameter, is logged and leaves
          // all four values as empty strings.
          ErrorLogger.logError(e, new StringBuilder("getZtGameStarUpParamWithCode: launchOption "), TAG);
        }
      }

      // 缓存缺失时向服务端请求游戏信息
      FrogGameManager gameManager = FrogGameManager.InstanceHolder.instance;
      // appId ends up null when the launch scheme is empty, empty when there is no engine context,
      // and otherwise is taken from the scheme's appId parameter.
      String appId;
      IGameEngine appIdEngine = mGameEngine;
      if (appIdEngine != null && appIdEngine.getEngineContext() != null) {
        String launchScheme = GameReadyChecker.getInstance().getScheme(appIdEngine);
        if (com.velbeno.utility.TextUtils.isEmpty(launchScheme)) {
          appId = null;
        } else {
          Uri appUri = Uri.parse(launchScheme);
          if (appUri != null) {
            appId = n.queryParameter(appUri, "appId");
          } else {
            appId = "";
          }
        }
      } else {
        appId = "";
      }
      // The request passes the engine context's from value; the from parsed above is only stored
      // on the returned game info.
      GlobalPBParseResponse<FrogGameInfoResponseData> requestGameInfoResponse = gameManager.requestGameInfo(
          mGameEngine.getGameId(), appId, eId, mGameEngine.getEngineContext().from(), sceneFrom, referFrom);
      if (requestGameInfoResponse != null && requestGameInfoResponse.getData() != null) {
        frogGameInfo = requestGameInfoResponse.getData().frogGameInfo;
        // Game info returned by the server is stamped with the attribution values parsed from the
        // launch options.
        if (frogGameInfo != null) {
          frogGameInfo.setReferFrom(referFrom);
          frogGameInfo.setSceneFrom(sceneFrom);
          frogGameInfo.setExt(ext);
          frogGameInfo.setFrom(from);
        }
        braleRaInfo = requestGameInfoResponse.getData().braleRaInfo;
        frogGameDisableInfo = requestGameInfoResponse.getData().frogGameDisableInfo;
        ZtGameLog.d(TAG, "getZtGameStarUpParamWithCode: response is right");
      } else if (requestGameInfoResponse != null) {
        // A response without data stops here and returns the server's own error code; a null
        // response returns -2.
        ZtGameLog.i(TAG, "getZtGameStarUpParamWithCode: "+ requestGameInfoResponse.getErrorCode() +"  " + requestGameInfoResponse.getMsg());
        return new Pair<>(requestGameInfoResponse.getErrorCode(), null);
      } else {
        ZtGameLog.e(TAG, "getZtGameStarUpParamWithCode: response is null ");
        return new Pair<>(-2, null);
      }
    }
    // The parameter is built only when both infos are present. A response with data that lacks
    // either one falls through to the disable-info checks.
    if (frogGameInfo != null && braleRaInfo != null) {
      KSFrogGameLauncher ksFrogGameLauncher = KSFrogGameLaunchManager.getInstance().getFrogGameLauncher(frogGameInfo.getGameId());
      // This is true only when a launcher with a delegate is registered for this game and that
      // delegate asks to intercept the start.
      boolean interceptStartGame = ksFrogGameLauncher != null && ksFrogGameLauncher.getLauncherDelegate() != null ? ksFrogGameLauncher.getLauncherDelegate().interceptStartGame() : false;
      ZtGameLog.d(TAG, "getZtGameStarUpParamWithCode: return is right");
      // For Unity engine types, the normal game check passes true and the game path points at the
      // resource sub-file for the current game version. Other normal launches use the latest game
      // resource folder, and preview launches use the game resource directory.
      boolean inited = EngineTypeChecker.isUnityEngineType(frogGameInfo.getEngineType());
      boolean isGameNeedDownload = com.velbeno.utility.TextUtils.isEmpty(eId) ? FrogDownloadManager.getInstance().needDownloadGame(frogGameInfo, inited) : FrogPreviewVersionDownloadManager.Companion.getInstance().needDownloadGame(frogGameInfo);
      boolean isGameEngineNeedDownload = com.velbeno.utility.TextUtils.isEmpty(eId) ? FrogDownloadManager.getInstance().needDownloadEngine(frogGameInfo, false) : FrogPreviewVersionDownloadManager.Companion.getInstance().needDownloadGameEngine(frogGameInfo);
      String gameResPath = "";
      String gameEngineResPath = "";
      File gameResSubFile = null;
      File gameResFolder =  null;
      boolean preLoadEngine = EngineTypeChecker.isUnityEngineType(frogGameInfo.getEngineType());
      if(com.velbeno.utility.TextUtils.isEmpty(eId)) {
        if (preLoadEngine) {
          gameResSubFile = FrogResourceBiz.getGameResourceSubFile(frogGameInfo, frogGameInfo.getGameVersion());
        } else {
          gameResFolder = FrogResourceBiz.findLatestGameResFile(frogGameInfo);
        }
      } else {
        gameResFolder = FrogResourceBiz.getGameResDir(frogGameInfo);
      }
      // Each path falls back to an empty string when no file is found.
      gameResPath = gameResSubFile != null ? gameResSubFile.getAbsolutePath() : (gameResFolder != null ? gameResFolder.getAbsolutePath() : "");
      File engineDir = FrogResourceBiz.getEngineDir(braleRaInfo);
      gameEngineResPath = engineDir != null ? engineDir.getAbsolutePath() : "";
      ZtGameLog.d("FrogGameInfoResourcesBiz", "getZtGameStarUpParam: " + frogGameInfo.getGameName() + "  " + frogGameInfo.isDisable()
          +" gamePath:" + gameResPath +"  enginePath:" + gameEngineResPath);
      // The overall download flag is set when either the game or the engine needs downloading.
      ZtGameStartUpParam userInfoResponse = new ZtGameStartUpParam(frogGameInfo, braleRaInfo,
          isGameEngineNeedDownload || isGameNeedDownload, isGameNeedDownload, isGameEngineNeedDownload,
          gameEngineResPath, gameResPath, interceptStartGame);
      
      // Disable info is cached even on success, where it is null unless it came from a server
      // response.
      FrogDisableInfoCache.Companion.getInstance().addGameInfo(frogGameInfo.getGameId(), frogGameDisableInfo);
      userInfoResponse.setDisable(frogGameInfo.isDisable());

      // The user id and device id are attached only when they are present and non-empty.
      if (KSFrogGameLaunchManager.getInstance().getFrogLoginData() != null
        && !com.velbeno.utility.TextUtils.isEmpty(KSFrogGameLaunchManager.getInstance().getFrogLoginData().userId)) {
        userInfoResponse.setUserId(KSFrogGameLaunchManager.getInstance().getFrogLoginData().userId);
      }
      // 设备 id
      if (AppContextHolder.appConfig != null && !com.velbeno.utility.TextUtils.isEmpty(AppContextHolder.appConfig.deviceId)) {
        userInfoResponse.setDeviceId(AppContextHolder.appConfig.deviceId);
      }

      return new Pair<>(1, userInfoResponse);
    } else if (frogGameDisableInfo != null) {
      // This branch is reached when no parameter could be built but the server sent disable info;
      // it is reported as a statistics event before the check below.
      String disableTips = frogGameDisableInfo.disableTips;
      JsonObject jsonObjectEx = new JsonObject();
      jsonObjectEx.addProperty("tag", "disableInfo");
      jsonObjectEx.addProperty("msg", disableTips);
      FrogStatistics.elementShowEvent("PRIROBEX_COMMON_PAGE",
          "PRIROBEX_GAME_NETWORK_ERROR", jsonObjectEx.toString());
    }
    // Non-empty disable tips are cached under the game id and returned as code -100086; in every
    // other failure case the result is -2.
    if (frogGameDisableInfo != null
        && !TextUtils.isEmpty(frogGameDisableInfo.disableTips)) {
      FrogDisableInfoCache.Companion.getInstance().addGameInfo(mGameEngine.getGameId(), frogGameDisableInfo);
      return new Pair<>(-100086, null);
    }

    return new Pair<>(-2, null);
  }

  /**
   * This must be called before any lookup. It replaces the engine but keeps an already built
   * so-loader proxy.
   */
  public void initKwaiGameEngine(IGameEngine gameEngine) {
    this.mGameEngine = gameEngine;
  }

  /**
   * The key is resolved against the current engine's launch options through GameReadyChecker.
   */
  public String getValueFromLaunchOption(String key) {
    return GameReadyChecker.getInstance().getLaunchOptionValue(mGameEngine, key);
  }
}
