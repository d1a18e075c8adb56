package com.kwai.frog.game.engine.adapter.activitywrapper;

import com.kwai.frog.game.engine.adapter.CmdHandlerCompleteListener;

import java.io.File;

import org.json.JSONObject;

import game.bridge.EngineType;

/**
 * Contract one game session uses to reach its host: engine startup, JS injection, game and main
 * process messaging, and teardown.
 */
public interface GameProcessMessageHandler {

  /**
   * 游戏初始化，初始化引擎和各项runtime服务
   */
  void initGame();

  /**
   * 运行jsfile文件，把js内容注入到各种runtime中
   * @param path
   */
  void runJavaScriptFile(String path);

  /**
   * The runnable is handed to the implementer to run on its GL thread, not on the caller's thread.
   */
  void runGLThread(Runnable runnable);

  /**
   * 当主进程调用game加载完毕通知game
   */
  void onGameReady();

  /**
   * 设置game进程libraryload结束
   */
  void setLibraryLoaded(boolean libraryLoaded);

  String launchOptionToGame();

  /**
   * 发送信息给game进程
   * @param gameId
   * @param cmd
   * @param json
   * @param ack
   */
  void sendMessageToGame(String gameId, String cmd, String json, boolean ack);

  void finishActivity();

  /**
   * 游戏加载失败时回调game进程
   * @param errcode
   */
  void onGameDidiError(int errcode, String msg);

  /**
   * 游戏加载失败时让回调game
   * @param invokeCallType 0 :进行业务回调执行回调函数， 1：进行业务回调执行失败函数
   * @param gameId
   * @param gameCallJsonData
   * @param gameCallCallBackName
   */
  void invokeGameCallBack(int invokeCallType, String gameId, JSONObject gameCallJsonData, String gameCallCallBackName, long handlerId);

  /**
   * 发送cmd信息给main进程
   * @param cmd
   * @param opType
   * @param json
   */
  void sendMessageToMainProcessByIPC(String cmd, String opType, String json, CmdHandlerCompleteListener cmdCallBackListener);

  void moveTaskToBack();

  void onJSException(String exceptionString, String jsonString);

  void handleMuteAudio(boolean mute);

  void onEngineSoLoadStart();

  File getGameCacheDir();

  String getLaunchOption();

  String getGameId();

  String getMultiProcessExtraData();

  /**
   * 获取小游戏底层库路径，其中Engine SO、小游戏源代码路径由外部传入
   * @param gameType
   * @return
   */
  String[] getLibrary(EngineType gameType);
}
