/*
 * Runnable that starts one engine: it calls load on the remote service from
 * GameRuntimeManager.getService, and only when no service is returned or the call throws does it
 * send a start broadcast restricted to the app's own package.
 */
package pengine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.hardware.AppContextHolder;
import com.kwai.frog.game.combus.log.ZtGameLog;
import ui2.GameEngineService;

import java.util.Objects;

public class StartTask implements Runnable {
   public final GameRuntimeManager engine;
   public final String engineId;
   public final Context context;

   public StartTask(GameRuntimeManager engine, String engineId, Context context) {
      this.engine = engine;
      this.engineId = engineId;
      this.context = context;
   }

   @Override
   public void run() {
      // getService can busy-wait up to 800 ms and stop the game service if binding fails.
      GameEngineService service = this.engine.getService(this.engineId);
      if(service != null) {
         try {
            service.load(this.engineId);
            // Returning here means a successful load never also sends the broadcast.
            return;
         } catch (Exception e) {
            AppContextHolder.logException(e);
         }
      }

      EngineBroadcaster broadcaster = EngineBroadcaster.getInstance();
      Context ctx = this.context;
      String id = this.engineId;
      // Null check only; the start intent is built inline below.
      Objects.requireNonNull(broadcaster);

      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.gameengine.start");
         if(!TextUtils.isEmpty(id)) {
            intent.putExtra("extra_game_engine_id", id);
         }

         // The package is set after the extra here; the order makes no difference to the intent
         // that is sent.
         intent.setPackage(ctx.getPackageName());
         ctx.sendBroadcast(intent);
      } catch (Throwable e) {
         ZtGameLog.e("Pengine", Log.getStackTraceString(e));
      }
   }
}
