/*
 * Keeps one process-wide manager that carries game commands from this process to a bound engine
 * service and falls back to a broadcast when no service is reachable. Work runs on a dedicated
 * "Pengine" HandlerThread through postTask. getRemoteService2 lazily builds a single
 * GameEngineServiceConnection, reconnects and waits when the engine is not alive, and re-registers
 * the listener. The anonymous GameCallback routes calls that come back from the service to the
 * ActivityHost held in host. notifyMainProcessAlive must run first, because it sets context, and
 * until then getRemoteService2 returns null.
 */
package pengine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.frog.launch.GameStatistics;
import app.hardware.AppContextHolder;
import com.kwai.frog.game.combus.log.ZtGameLog;
import drm.ErrorLogger;
import game.bridge.ActivityHost;
import game.engine.EngineHost;
import ui2.GameCallback;
import ui2.GameEngineService;

import java.util.Objects;

import org.json.JSONObject;

public class GameRuntimeManager {
   public Context context;
   public Handler handler = null;
   public HandlerThread handlerThread;
   /**
    * Each method reads host at call time, so a host set or cleared later takes effect on the next
    * call, and each does nothing, or returns an empty string, while host is null.
    */
   public GameCallback listener = new MessageSenderImpl() {
      @Override
      public String getMessage() {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null) {
            return host.launchParamsUrl();
         }

         return "";
      }

      @Override
      public String getEngineUniqueId() {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null) {
            return host.getEngineUniqueId();
         }

         return "";
      }

      @Override
      public void sendIntent(Intent intent) {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null && host.getMyActivity() != null) {
            GameRuntimeManager.this.host.getMyActivity().startActivity(intent);
         }
      }

      @Override
      public void sendPair(String first, String second) {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null) {
            host.startAppProcessActivity(first, second);
         }
      }

      @Override
      public void sendMessage(String engineId, String cmd, String body, String seq, boolean flag) {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null) {
            host.sendCommandToGame(cmd, body, seq, flag);
         }
      }

      @Override
      public void sendFlags(String engineId, boolean finishFlag, boolean restart, String first, String second) {
         ActivityHost host = GameRuntimeManager.this.host;
         if(host != null) {
            // When restart is true, restartGame runs first, and finish(finishFlag) follows on
            // every call where host is non-null.
            if(restart) {
               host.restartGame(first, second);
            }

            GameRuntimeManager.this.host.finish(finishFlag);
         }
      }

      @Override
      public void reportStatus(String engineId, int code, String message, String data, String seq, long pointer) {
         if(GameRuntimeManager.this.host != null) {
            JSONObject json;
            // Empty or unparsable data reaches callBackToGame as a null JSONObject; parse errors
            // are logged and swallowed so the callback is still delivered.
            if(!TextUtils.isEmpty(data)) {
               try {
                  json = new JSONObject(data);
               } catch (Exception e) {
                  AppContextHolder.logException(e);
                  json = null;
               }
            } else {
               json = null;
            }

            GameRuntimeManager.this.host.callBackToGame(code, message, json, seq, pointer);
         }

         // This count is bumped for code -10008 even when host is null, since the check sits
         // outside the host test.
         if(-10008 == code) {
            GameStatistics.getInstance().timeoutCount = GameStatistics.getInstance().timeoutCount + 1L;
         }
      }
   };
   /**
    * Bound to the main looper; postTask uses it to schedule retries while the worker handler is
    * missing.
    */
   public Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Volatile so a connection created on the handler thread is visible to other callers of
    * getRemoteService2.
    */
   public volatile GameEngineServiceConnection serviceConnection;
   public ActivityHost host;
   /**
    * Volatile so the double-checked locking in getInstance publishes a fully constructed instance.
    */
   public static volatile GameRuntimeManager INSTANCE;

   /**
    * Only the thread is started here; the Handler on its looper is created lazily by postTask.
    */
   public GameRuntimeManager() {
      this.handlerThread = new HandlerThread("Pengine");
      this.handlerThread.start();
      ZtGameLog.v("Pengine", "handler init success");
   }

   /**
    * The first null check avoids locking once an instance exists, and the second, under the class
    * lock, ensures only one instance is created.
    */
   public static GameRuntimeManager getInstance() {
      if(INSTANCE == null) {
         synchronized(GameRuntimeManager.class) {
            if(INSTANCE == null) {
               INSTANCE = new GameRuntimeManager();
            }
         }
      }

      return INSTANCE;
   }

   /**
    * Passes stopIfUnavailable as true, so a failed reconnect stops the game service.
    */
   public GameEngineService getService(String engineId) {
      return this.getRemoteService2(engineId, true);
   }

   public boolean post(Runnable runnable) {
      return this.postTask(runnable, false);
   }

   /**
    * Returns null until context is set, which notifyMainProcessAlive does. The connection is then
    * created once and reused.
    */
   public GameEngineService getRemoteService2(String engineId, boolean stopIfUnavailable) {
      // engineId is used only when the connection is first built; later calls with another
      // engineId reuse that first connection.
      if(this.serviceConnection == null && this.context != null) {
         ZtGameLog.d("Pengine", Thread.currentThread().getName() + ":getServiceConnection");
         this.serviceConnection = new GameEngineServiceConnection(this.context, this.listener, engineId);
      }

      // A local copy is taken so the rest of the method works on one reference even if the field
      // is replaced meanwhile.
      GameEngineServiceConnection connection = this.serviceConnection;
      if(connection != null) {
         if(!connection.isEngineAlive()) {
            ZtGameLog.i("Pengine", "KwaiGameEngineServiceCo,getRemoteService but service Avaliable false");
            // When connect reports failure, the wait loop below is skipped.
            boolean bindResult = connection.connect();
            long start = SystemClock.elapsedRealtime();

            // Busy-wait up to 800 ms for the service to become available.
            while(bindResult && !connection.isEngineAlive()) {
               // elapsedRealtime is monotonic, so the 800 ms limit is not affected by wall-clock
               // changes.
               if(SystemClock.elapsedRealtime() - start > 800L) {
                  ZtGameLog.i("Pengine", "KwaiGameEngineServiceCo,getRemoteService timeout");
                  break;
               }
            }

            ZtGameLog.i("Pengine",
                    "KwaiGameEngineServiceCo,getRemoteService \u5f00\u59cbbindService result is:" + bindResult
                    + " isServiceAvailable:" + connection.isEngineAlive());
            // The stop happens only when the caller asked for it and the engine is still not alive
            // after the wait; the method still goes on to return connection.engine.
            if(!connection.isEngineAlive() && stopIfUnavailable) {
               ZtGameLog.e("Pengine", "KwaiGameEngineServiceCo,getRemoteService():stopService");
               connection.doStopGameService();
            }
         }

         try {
            // Re-registers the listener only when gameId is non-empty, listener and engine are
            // set, the binder is alive and the engine reports it is not ready for that gameId;
            // binder exceptions are logged instead of thrown.
            if(!TextUtils.isEmpty(connection.gameId) && connection.listener != null && connection.engine != null
                    && connection.engine.asBinder().isBinderAlive() && !connection.engine.isReady(connection.gameId)) {
               connection.engine.registerSender(connection.gameId, connection.listener);
               ZtGameLog.i("Pengine", "KwaiGameEngineServiceCo,register data again ");
            }
         } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("KwaiGameEngineServiceCo"), "Pengine");
         }

         // May be null when the connection never obtained an engine.
         return connection.engine;
      }

      return null;
   }

   /**
    * Returns true only when the runnable was queued on the handler thread; false means it was
    * either dropped or deferred to a retry.
    */
   public final boolean postTask(Runnable runnable, boolean skipRetry) {
      HandlerThread thread = this.handlerThread;
      if(thread == null) {
         return false;
      }

      // HandlerThread.getLooper waits for a started thread to prepare its looper, so the handler
      // is normally created on the first call.
      if(this.handler == null && thread.getLooper() != null) {
         this.handler = new Handler(this.handlerThread.getLooper());
      }

      // A dead thread returns false without scheduling a retry.
      if(!this.handlerThread.isAlive()) {
         return false;
      }

      Handler threadHandler = this.handler;
      if(threadHandler == null) {
         // Each retry calls post, which uses skipRetry false, so the task is re-offered every 100
         // ms on the main thread until the handler exists; the runnable goes to the singleton, not
         // necessarily this instance.
         if(!skipRetry) {
            // Retry from the main thread once the handler thread is ready.
            this.mainHandler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  ZtGameLog.i("Pengine",
                          "HandlerThread \u672a\u5c31\u7eea,KRTClient\u4ee3\u5904\u7406\u4e00\u4e0b");
                  GameRuntimeManager.getInstance().post(runnable);
               }
            }, 100L);
         }

         return false;
      }

      threadHandler.post(runnable);
      return true;
   }

   /**
    * Stores the application context rather than the given one, so the long-lived singleton holds
    * no Activity, then warms up the service connection on the handler thread.
    */
   public void notifyMainProcessAlive(Context context, String engineId, String launchParamUrl, EngineHost.EngineConfig config) {
      ZtGameLog.i("Pengine", engineId + " bindMainProcessService");
      this.context = context.getApplicationContext();
      this.postTask(new Runnable() {
         @Override
         public void run() {
            GameRuntimeManager.this.getService(engineId);
         }
      }, false);
      // Throws before the broadcast is built if EngineBroadcaster.getInstance returns null, since
      // this call is outside the try.
      Objects.requireNonNull(EngineBroadcaster.getInstance());

      try {
         Intent intent = new Intent();
         intent.setAction("com.kwai.opensdk.game.activity.start");
         // Limiting the intent to this app's package keeps the broadcast from reaching other apps;
         // each extra is added only when its value is non-empty.
         intent.setPackage(context.getPackageName());
         if(!TextUtils.isEmpty(engineId)) {
            intent.putExtra("extra_game_engine_id", engineId);
         }

         if(!TextUtils.isEmpty(launchParamUrl)) {
            intent.putExtra("extra_game_launch_param_url", launchParamUrl);
         }

         if(config != null) {
            intent.putExtra("extra_game_init_material", config.toJson().toString());
         }

         context.sendBroadcast(intent);
      } catch (Throwable e) {
         ZtGameLog.e("Pengine", Log.getStackTraceString(e));
      }
   }

   /**
    * skipRetry has two effects: it suppresses the main-thread retry in postTask and, inverted,
    * stops the service when the binder is unavailable. The return value reports only queuing, not
    * delivery.
    */
   public boolean sendGameMessage(Context context, String engineId, String cmd, String body, String seq, long callbackPointer, boolean skipRetry) {
      return this.postTask(new Runnable() {
         @Override
         public void run() {
            GameEngineService service = GameRuntimeManager.this.getRemoteService2(engineId, !skipRetry);
            if(service != null) {
               try {
                  ZtGameLog.d("Pengine", "game send command(" + cmd + ") to main process by binder");
                  service.reportEvent(engineId, cmd, body, seq, callbackPointer);
                  // Returning here keeps the broadcast fallback from also sending the command.
                  return;
               } catch (Exception e) {
                  // Falls through so a failed binder call is still delivered by broadcast.
                  AppContextHolder.logException(e);
               }
            }

            ZtGameLog.e("Pengine",
                    new StringBuilder("game send command(").append(cmd).append(") to main process by broadcast")
                    .toString());
            EngineBroadcaster broadcaster = EngineBroadcaster.getInstance();
            Objects.requireNonNull(broadcaster);

            try {
               Intent intent = new Intent();
               intent.setAction("com.kwai.opensdk.gameengine.message");
               intent.setPackage(context.getPackageName());
               if(!TextUtils.isEmpty(engineId)) {
                  intent.putExtra("extra_game_engine_id", engineId);
               }

               if(!TextUtils.isEmpty(cmd)) {
                  intent.putExtra("extra_game_message_cmd", cmd);
               }

               if(!TextUtils.isEmpty(body)) {
                  intent.putExtra("extra_game_message_body", body);
               }

               if(!TextUtils.isEmpty(seq)) {
                  intent.putExtra("extra_game_message_seq", seq);
               }

               // The pointer is always sent, even when zero, unlike the string extras above.
               intent.putExtra("extra_game_callback_pointer", callbackPointer);
               context.sendBroadcast(intent);
            } catch (Throwable e) {
               ZtGameLog.e("Pengine",
                       new StringBuilder(" onGameMessageReceiver ").append(Log.getStackTraceString(e))
                       .toString());
            }
         }
      }, skipRetry);
   }
}
