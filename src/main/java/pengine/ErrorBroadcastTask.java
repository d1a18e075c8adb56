/*
 * Reports an engine error for one engine id. It first passes the code and message to the service
 * that the runtime manager holds for that id. Only when no service is found, or that call throws,
 * does it send a broadcast inside the app carrying the id, code and message. The constructor sets
 * every field once, and run only reads them.
 */
package pengine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;
import ui2.GameEngineService;
import app.hardware.AppContextHolder;

public class ErrorBroadcastTask implements Runnable {

  public final GameRuntimeManager engineManager;
  public final String engineId;
  public final int errorCode;
  public final String errorMsg;
  public final Context context;

  @Override
  public void run() {
    // A null result means no service exists for this id, so the broadcast path below is taken.
    GameEngineService svc = engineManager.getService(engineId);
    if (svc != null) {
      try {
        svc.updateStatus(engineId, errorCode, errorMsg);
        return; // return if callback invoked.
      } catch (Exception e) {
        // The exception is logged and swallowed, so control falls through and the broadcast still
        // goes out as a fallback.
        AppContextHolder.logException(e);
      }
    }
    // service not created successfully,send a global message.
    // the broadcaster singleton is created before the error broadcast goes out
    EngineBroadcaster.getInstance();
    try {
      Intent intent = new Intent();
      intent.setAction("com.kwai.opensdk.gameengine.game.error");
      // Setting the package limits delivery to this app's own receivers.
      intent.setPackage(context.getPackageName());
      // A null or empty id is left out, so receivers must treat the id extra as optional. The code
      // and message are always added.
      if (!TextUtils.isEmpty(engineId)) {
        intent.putExtra("extra_game_engine_id", engineId);
      }
      intent.putExtra("extra_game_error_code", errorCode);
      intent.putExtra("extra_game_error_msg", errorMsg);
      context.sendBroadcast(intent);
    } catch (Throwable e) {
      ZtGameLog.e("Pengine", Log.getStackTraceString(e));
    }
  }

  public ErrorBroadcastTask(GameRuntimeManager engineManager, String engineId, int errorCode,
      String errorMsg, Context context) {
    this.engineManager = engineManager;
    this.engineId = engineId;
    this.errorCode = errorCode;
    this.errorMsg = errorMsg;
    this.context = context;
  }
}
