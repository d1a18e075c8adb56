/*
 * Receives broadcasts that carry engine events, each tagged with an engine id, and forwards them
 * to that engine's delegates. onReceive waits two seconds on the main thread while EngineHost has
 * no context, and otherwise calls handleIntent at once. handleIntent first fills in the EngineHost
 * and GameEngineService contexts. For the activity-start action it then rebuilds an engine config
 * from JSON and creates the engine if none is registered. Each remaining action maps to a delegate
 * callback or to reportEvent.
 */
package com.kwai.frog.game.engine.adapter.multiprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.GameHandlerCompleteListener;
import com.kwai.frog.game.engine.adapter.IGameEngine;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import org.json.JSONObject;

import game.engine.CmdHandleDelegate;
import game.engine.EngineHost;
import game.engine.GameEngineDelegate;
import game.engine.GameEngineRegistry;

import app.game2.FrogActivityBase;

import app.hardware.AppContextHolder;

import pengine.GameEngineService;

/**
 * 这里用于处理其他进程通过broadcast传递过来的引擎的事件
 */

public class KRTReceiver extends BroadcastReceiver {

  /**
   * Bound to the main looper, so the delayed handling posted by onReceive runs on the main thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onReceive(final Context context, final Intent intent) {
    AutoLogHelper.logComponentOnReceive(this, context, intent);
    // Drops intents that lack an action or an engine id before any scheduling happens.
    if (null == intent
        || TextUtils.isEmpty(intent.getAction())
        || TextUtils.isEmpty(intent.getStringExtra("extra_game_engine_id"))) {
      return;
    }
    // With no EngineHost context yet, handling is retried once after 2000 ms. handleIntent then
    // stores this receiver's context itself, so the delayed run goes ahead even if the host is
    // still unset.
    boolean hasEngine = EngineHost.getInstance().context != null;
    if (!hasEngine) {
      // 宿主 context 尚未就绪时延迟处理
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          KRTReceiver.this.handleIntent(context, intent);
        }
      }, 2000L);
    } else {
      this.handleIntent(context, intent);
    }
  }

  /**
   * Public and also called from the delayed runnable, so it repeats the null and empty checks.
   * Steps run in a fixed order: contexts are filled in first, the start action may then create the
   * engine, and only after that is the engine looked up for dispatch.
   */
  public void handleIntent(Context context, Intent intent) {
    if (null == intent
        || TextUtils.isEmpty(intent.getAction())
        || TextUtils.isEmpty(intent.getStringExtra("extra_game_engine_id"))) {
      return;
    }
    String gameEngineId = intent.getStringExtra("extra_game_engine_id");
    if (intent.getAction() == null) {
      ZtGameLog.e("Pengine", "KwaiGameEngineReceiver Intent getAction Null?");
      return;
    }
    // Stores the incoming context, not the application context, and only when none is set, so the
    // first context seen is kept.
    if (EngineHost.getInstance().context == null) {
      EngineHost engineHost = EngineHost.getInstance();
      if (engineHost.context == null) {
        engineHost.context = context;
      }
    }
    GameEngineService gameEngineService = GameEngineService.getInstance();
    Context applicationContext = context.getApplicationContext();
    ZtGameLog.d("Pengine", " handler init success");
    // GameEngineService gets the application context instead, again only when it has none.
    if (gameEngineService.context == null) {
      gameEngineService.context = applicationContext;
    }
    // The start action rebuilds an EngineHost.EngineConfig from the JSON in
    // extra_game_init_material. This action has no case in the switch below, so nothing more is
    // dispatched for it after this block.
    if (intent.getAction().equals("com.kwai.opensdk.game.activity.start")) {
      String url = intent.getStringExtra("extra_game_launch_param_url");
      String id = intent.getStringExtra("extra_game_engine_id");
      String json = intent.getStringExtra("extra_game_init_material");
      ZtGameLog.v("Pengine", "KwaiGameEngineReceiver recoveryEngineInfo  :" + json);
      EngineHost.EngineConfig config = null;
      // Each class-name key is optional. A name that fails to load is logged and its field stays
      // null, while the other keys are still tried. A JSON parse failure resets config to null,
      // which skips both setDelegates and engine creation.
      if (!TextUtils.isEmpty(json)) {
        try {
          JSONObject object = new JSONObject(json);
          config = new EngineHost.EngineConfig();
          if (!TextUtils.isEmpty(object.optString("delegateClass"))) {
            try {
              config.delegateClass = (Class<? extends GameEngineDelegate>) Class
                  .forName(object.optString("delegateClass"));
            } catch (Exception e) {
              AppContextHolder.logException(e);
            }
          }
          if (!TextUtils.isEmpty(object.optString("activityWrapprtClass"))) {
            try {
              config.activityWrapperClass = (Class<? extends FrogActivityBase>) Class
                  .forName(object.optString("activityWrapprtClass"));
            } catch (Exception e) {
              AppContextHolder.logException(e);
            }
          }
          if (!TextUtils.isEmpty(object.optString("cmdHandlerDelegateName"))) {
            try {
              config.cmdHandlerClass = (Class<? extends CmdHandleDelegate>) Class
                  .forName(object.optString("cmdHandlerDelegateName"));
            } catch (Exception e) {
              AppContextHolder.logException(e);
            }
          }
        } catch (Exception e) {
          ZtGameLog.e("Pengine", e.getMessage());
          config = null;
        }
        // Applies whatever classes loaded, null ones included, to the EngineHost singleton.
        if (null != config) {
          EngineHost.getInstance().setDelegates(config.delegateClass, config.cmdHandlerClass,
              config.activityWrapperClass);
        }
      }
      // Creates the engine only when there is a URL, an id and a parsed config, and no engine is
      // already registered under that id. A repeated start broadcast therefore creates no second
      // engine. recoverExternal is called with the URL before the engine is created.
      if (!TextUtils.isEmpty(url) && !TextUtils
          .isEmpty(id)
          && null != config
          && GameEngineRegistry.getInstance().getEngine(id) == null) {
        GameEngineService.getInstance()
            .recoverExternal(url);
        GameEngineService.getInstance().createEngineInProcess(url, id, config);
      }


    }
    // The engine may be null here. Every case except the message action returns early when the
    // engine or its delegate is missing, and any exception from a callback is caught and printed
    // below.
    try {
      final IGameEngine engine = GameEngineService.getInstance()
          .getGameEngine(gameEngineId);
      switch (intent.getAction()) {
        case "com.kwai.opensdk.gameengine.start":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          engine.getDelegate().gameEngineWillLoaded(engine);
          break;
        case "com.kwai.opensdk.gameengine.destroy":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          // Destroy reports the game as finished, passing false and two null arguments.
          engine.getDelegate().gameFinished(engine, false, null, null);
          break;
        case "com.kwai.opensdk.gameengine.game.ready":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          engine.getDelegate().gameDidReady(engine);
          break;
        case "com.kwai.opensdk.gameengine.activity.firstframe":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          engine.getDelegate().gameFirstFrameUpdate(engine);
          break;
        case "com.kwai.opensdk.gameengine.game.error":
          // Extras are read before the null check; a missing error code becomes 0.
          int errorCode = intent.getIntExtra("extra_game_error_code", 0);
          String errMsg = intent.getStringExtra("extra_game_error_msg");
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          engine.getDelegate().gameDidError(engine, errorCode, errMsg);
          break;
        case "com.kwai.opensdk.gameengine.callback.native":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          String callbackId = intent.getStringExtra("extra_game_message_seq");
          String cmd = intent.getStringExtra("extra_game_message_cmd");
          String content = intent.getStringExtra("extra_game_message_body");
          // The listener key is the command followed directly by the sequence, so cmd "pay" and
          // seq "7" give "pay7". When nothing is registered under that key, the response is
          // dropped. A listener that throws is logged here and does not reach the outer catch.
          GameHandlerCompleteListener gameHandlerCompleteListener = engine.getCmdConfig()
              .getGameListenerAndRemove(
                  cmd + callbackId);
          if (gameHandlerCompleteListener != null) {
            try {
              gameHandlerCompleteListener.onResponse(content);
            } catch (Exception e) {
              ZtGameLog.e("Pengine", "KwaiGameEngineReceiver"
                  + e.getMessage());
            }
          }
          break;
        case "com.kwai.opensdk.gameengine.message":
          final String gameCmd = intent.getStringExtra("extra_game_message_cmd");
          String gameInfo = intent.getStringExtra("extra_game_message_body");
          // Forwarded to reportEvent without needing an engine, with an empty string as the fourth
          // argument; a missing callback pointer becomes 0.
          long pointer = intent.getLongExtra("extra_game_callback_pointer", 0L);
          GameEngineService.getInstance()
              .reportEvent(gameEngineId, gameCmd,
                  gameInfo, "", pointer);
          break;
        case "com.kwai.opensdk.gameengine.activity.resume":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          // Each activity lifecycle action calls the command handle delegate, when present, before
          // the engine delegate. Resume calls onEngineCreated, pause calls onEngineReady and stop
          // calls onEngineLoaded.
          if (engine.getCMDHandleDelegate() != null) {
            engine.getCMDHandleDelegate().onEngineCreated(engine);
          }
          engine.getDelegate().onResume(engine);
          break;
        case "com.kwai.opensdk.gameengine.activity.pause":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }

          if (engine.getCMDHandleDelegate() != null) {
            engine.getCMDHandleDelegate().onEngineReady(engine);
          }
          engine.getDelegate().onPause(engine);
          break;
        case "com.kwai.opensdk.gameengine.activity.stop":
          if (engine == null || engine.getDelegate() == null) {
            ZtGameLog.e("Pengine",
                "KwaiGameEngineReceiver " +
                    "please check gameEngineId or check delegate is null?");
            return;
          }
          if (engine.getCMDHandleDelegate() != null) {
            engine.getCMDHandleDelegate().onEngineLoaded(engine);
          }
          engine.getDelegate().onStop(engine);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
