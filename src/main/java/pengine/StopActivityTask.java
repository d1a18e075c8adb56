/*
 * Runnable that closes one engine's activity: it calls close on the remote service from
 * GameRuntimeManager, and when no service is returned or the call throws it sends an activity.stop
 * broadcast restricted to the app's own package.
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

public final class StopActivityTask implements Runnable {
   public final GameRuntimeManager engine;
   public final String engineId;
   public final Context context;

   @Override
   public final void run() {
      // Fields are copied to locals once, so the binder call and the fallback broadcast use the
      // same id and context.
      GameRuntimeManager manager = this.engine;
      String id = this.engineId;
      Context ctx = this.context;
      // Passing true matches getService: a failed bind, after up to 800 ms of busy-waiting, also
      // stops the game service.
      GameEngineService service = manager.getRemoteService2(id, true);
      if(service != null) {
         try {
            service.close(id);
            // A successful close returns at once, so the broadcast below runs only when the binder
            // path fails.
            return;
         } catch (Exception e) {
            AppContextHolder.logException(e);
         }
      }

      // Fall back to a broadcast when the engine service is unavailable.
      Objects.requireNonNull(EngineBroadcaster.getInstance());

      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.gameengine.activity.stop");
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

   public StopActivityTask(GameRuntimeManager engine, String engineId, Context context) {
      this.engine = engine;
      this.engineId = engineId;
      this.context = context;
   }
}
