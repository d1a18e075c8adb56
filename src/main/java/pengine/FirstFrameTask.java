/*
 * Runnable that reports the first frame for one engine id. It first asks the remote
 * GameEngineService from GameRuntimeManager.getService to stop that engine, and only when no
 * service is returned or the call throws does it send the firstframe broadcast to the app's own
 * package.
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

public class FirstFrameTask implements Runnable {
   public final GameRuntimeManager engine;
   public final String engineId;
   public final Context context;

   public FirstFrameTask(GameRuntimeManager engine, String engineId, Context context) {
      this.engine = engine;
      this.engineId = engineId;
      this.context = context;
   }

   @Override
   public void run() {
      // getService may busy-wait up to 800 ms while binding, blocking whichever thread runs this
      // task, and may stop the game service if it stays unavailable.
      GameEngineService service = this.engine.getService(this.engineId);
      if(service != null) {
         try {
            service.stop(this.engineId);
            // Returning here skips the broadcast, so one run never takes both paths.
            return;
         } catch (Exception e) {
            AppContextHolder.logException(e);
         }
      }

      EngineBroadcaster broadcaster = EngineBroadcaster.getInstance();
      Context ctx = this.context;
      String id = this.engineId;
      // Only checks that the singleton is non-null; EngineBroadcaster has no first-frame method,
      // so the intent is built inline below.
      Objects.requireNonNull(broadcaster);

      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.gameengine.activity.firstframe");
         intent.setPackage(ctx.getPackageName());
         // An empty id leaves the extra out; setPackage keeps the broadcast inside this app's
         // package.
         if(!TextUtils.isEmpty(id)) {
            intent.putExtra("extra_game_engine_id", id);
         }

         ctx.sendBroadcast(intent);
      } catch (Throwable e) {
         ZtGameLog.e("Pengine", Log.getStackTraceString(e));
      }
   }
}
