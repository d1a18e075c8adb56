/*
 * Runnable that delivers a native callback, made of command, sequence and body, for one engine. It
 * first calls configure on the remote service and, if no service is returned or the call throws,
 * sends a callback.native broadcast to the app's own package. Fields are fixed at construction and
 * read on whichever thread runs the task.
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

public class NativeCallbackTask implements Runnable {
   public final GameRuntimeManager engine;
   public final String engineId;
   public final String cmd;
   public final String seq;
   public final String body;
   public final Context context;

   /**
    * seq comes before body here and in configure. reportEvent takes body before seq.
    */
   public NativeCallbackTask(GameRuntimeManager engine, String engineId, String cmd, String seq, String body, Context context) {
      this.engine = engine;
      this.engineId = engineId;
      this.cmd = cmd;
      this.seq = seq;
      this.body = body;
      this.context = context;
   }

   @Override
   public void run() {
      // getService may busy-wait up to 800 ms while binding and may stop the game service if it
      // stays unavailable.
      GameEngineService service = this.engine.getService(this.engineId);
      if(service != null) {
         try {
            service.configure(this.engineId, this.cmd, this.seq, this.body);
            // A successful configure ends the task, so the broadcast is sent only on the fallback
            // path.
            return;
         } catch (Exception e) {
            AppContextHolder.logException(e);
         }
      }

      EngineBroadcaster broadcaster = EngineBroadcaster.getInstance();
      Context ctx = this.context;
      String id = this.engineId;
      String command = this.cmd;
      String sequence = this.seq;
      String messageBody = this.body;
      // Only asserts the singleton exists; EngineBroadcaster has no native-callback method, so the
      // intent is built here.
      Objects.requireNonNull(broadcaster);

      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.gameengine.callback.native");
         intent.setPackage(ctx.getPackageName());
         // Each string extra is added only when non-empty, so for null or empty values the
         // receiver finds the extra missing rather than empty.
         if(!TextUtils.isEmpty(id)) {
            intent.putExtra("extra_game_engine_id", id);
         }

         if(!TextUtils.isEmpty(command)) {
            intent.putExtra("extra_game_message_cmd", command);
         }

         if(!TextUtils.isEmpty(sequence)) {
            intent.putExtra("extra_game_message_seq", sequence);
         }

         if(!TextUtils.isEmpty(messageBody)) {
            intent.putExtra("extra_game_message_body", messageBody);
         }

         ctx.sendBroadcast(intent);
      } catch (Throwable e) {
         ZtGameLog.e("Pengine", Log.getStackTraceString(e));
      }
   }
}
