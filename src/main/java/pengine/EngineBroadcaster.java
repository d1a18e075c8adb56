/*
 * Lazily created singleton that tells other components in this app's package that a game engine is
 * being destroyed, by sending a package-restricted broadcast.
 */
package pengine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;

public class EngineBroadcaster {
   public static volatile EngineBroadcaster INSTANCE;

   /**
    * Double-checked locking; the volatile INSTANCE makes the constructed object visible to other
    * threads.
    */
   public static EngineBroadcaster getInstance() {
      if(INSTANCE == null) {
         synchronized(EngineBroadcaster.class) {
            if(INSTANCE == null) {
               INSTANCE = new EngineBroadcaster();
            }
         }
      }

      return INSTANCE;
   }

   public void sendDestroyBroadcast(Context context, String engineId) {
      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.gameengine.destroy");
         intent.setPackage(context.getPackageName());
         // A null or empty engineId leaves the extra out rather than sending an empty value.
         if(!TextUtils.isEmpty(engineId)) {
            intent.putExtra("extra_game_engine_id", engineId);
         }

         context.sendBroadcast(intent);
      } catch (Throwable e) {
         ZtGameLog.e("Pengine", Log.getStackTraceString(e));
      }
   }
}
