/*
 * Bound service that gives every client the GameEngineService singleton as its binder. It fills in
 * that singleton's context on creation and queues a cache-clearing task on its worker when
 * destroyed.
 */
package com.kwai.frog.game.engine.adapter.multiprocess;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.velbeno.gifshow.autolog.AutoLogHelper;

import pengine.CacheClearTask;
import pengine.GameEngineService;

/**
 * 所有与引擎进程的通信直接和service通信
 */

public class KRTService extends Service {

  @Override
  public void onCreate() {
    AutoLogHelper.logComponentOnCreateVoid(this);
    super.onCreate();
    GameEngineService gameEngineService = GameEngineService.getInstance();
    Context applicationContext = getApplicationContext();
    ZtGameLog.d("Pengine", " handler init success");
    // Set only when empty, so a context stored earlier, for example by KRTReceiver, is kept.
    if (gameEngineService.context == null) {
      gameEngineService.context = applicationContext;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    GameEngineService gameEngineService = GameEngineService.getInstance();
    getApplicationContext();
    ZtGameLog.d("Pengine", " service destory success");
    gameEngineService.postToWorker(new CacheClearTask(gameEngineService));
  }

  @Override
  public IBinder onBind(Intent intent) {
    ZtGameLog.d("Pengine", "main process onBind.");
    // Every bind returns the same singleton instance, which the return type requires to be an
    // IBinder.
    return GameEngineService.getInstance();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_NOT_STICKY: after killing the service, the system does not recreate it unless start
    // intents are pending; clients reach it by binding.
    return START_NOT_STICKY;
  }
}
