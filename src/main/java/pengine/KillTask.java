/*
 * Runnable that destroys one engine, asking the remote service first and sending a destroy
 * broadcast when no service is returned or the call throws, then killing the current process when
 * killProcess is set.
 */
package pengine;

import android.content.Context;
import android.os.Process;

import app.hardware.AppContextHolder;
import ui2.GameEngineService;

public class KillTask implements Runnable {
   public final GameRuntimeManager engine;
   public final String engineId;
   public final boolean killProcess;
   public final Context context;

   public KillTask(GameRuntimeManager engine, String engineId, boolean killProcess, Context context) {
      this.engine = engine;
      this.engineId = engineId;
      this.killProcess = killProcess;
      this.context = context;
   }

   @Override
   public void run() {
      // getService may busy-wait up to 800 ms and may stop the game service if binding fails.
      GameEngineService service = this.engine.getService(this.engineId);
      if(service != null) {
         try {
            service.destroy(this.engineId);
            if(this.killProcess) {
               // killProcess on its own pid ends this process, so nothing after it in this run is
               // reached.
               Process.killProcess(Process.myPid());
            }
            return;
         } catch (Exception e) {
            AppContextHolder.logException(e);
         }
      }

      // The broadcast goes out before the kill, so it is sent while this process still runs.
      EngineBroadcaster.getInstance().sendDestroyBroadcast(this.context, this.engineId);
      if(this.killProcess) {
         Process.killProcess(Process.myPid());
      }

      EngineBroadcaster.getInstance().sendDestroyBroadcast(this.context, this.engineId);
   }
}
