/*
 * Starts and binds a fixed service component in the app's own package and keeps the engine
 * interface from its binder. connect starts the service and binds, retrying once after 100 ms. If
 * both attempts fail, it posts onServiceConnected with a null binder 200 ms later, which runs
 * doStopGameService. onServiceConnected turns the binder into a local or proxy interface,
 * registers the listener under gameId, stores engine and watches for binder death, which calls
 * connect again on a background thread. connected and engine are shared state, changed under this
 * object's monitor.
 */
package pengine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.kwai.frog.game.combus.log.ZtGameLog;
import ui2.GameCallback;
import ui2.GameEngineService;
import app.hardware.AppContextHolder;

public class GameEngineServiceConnection implements ServiceConnection {

  /**
   * Null until onServiceConnected accepts a live binder; doStopGameService sets it back to null.
   */
  public volatile GameEngineService engine;

  public GameCallback listener;
  public Context context;
  /**
   * True once bindService has accepted a request, before any binder arrives; onServiceConnected
   * resets it.
   */
  public volatile boolean connected;
  public String gameId = "";

  public GameEngineServiceConnection(Context context,
      GameCallback listener, String gameId) {
    this.context = context;
    this.listener = listener;
    this.gameId = gameId;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    ZtGameLog.d("Pengine", "KwaiGameEngineServiceCo,bind service 失败" + "onServiceDisconnected");
  }

  /**
   * bindService returns true when the request is accepted; the binder arrives later through
   * onServiceConnected. A thrown exception is logged and reported as false.
   */
  public final boolean bindEngineService() {
    try {
      Intent mKrtServiceIntent = new Intent();
      ComponentName c = new ComponentName(context,
          "com.kwai.frog.game.engine.adapter.multiprocess.KRTService");
      mKrtServiceIntent.setComponent(c);
      mKrtServiceIntent.setPackage(context.getPackageName());
      return context.bindService(mKrtServiceIntent, this, Context.BIND_AUTO_CREATE);
    } catch (Exception e) {
      AppContextHolder.logException(e);
    }
    return false;
  }

  /**
   * Checks that the binder is alive, not just non-null, so a dead remote process counts as not
   * alive.
   */
  public final boolean isEngineAlive() {
    synchronized (this) {
      return engine != null && engine.asBinder() != null && engine.asBinder().isBinderAlive();
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    synchronized (GameEngineServiceConnection.this) {
      ZtGameLog.d("Pengine", "KwaiGameEngineServiceCo," + gameId + " connect with main process.");

      // Resetting connected lets the later connect call from the death watcher start and bind
      // again instead of returning early.
      if (connected) {
        connected = false;
      }

      // If an earlier connection still holds a live engine, the new binder is ignored.
      if (isEngineAlive()) {
        return; // return if engine is available.
      }

      GameEngineService svc;
      if (service == null) {
        svc = null;
      } else {
        IInterface localInterface = service.queryLocalInterface(
            "com.kwai.frog.game.engine.adapter.aidl.IGameEngineService");
        // A binder in this process yields its local object; otherwise calls are wrapped in a proxy
        // over the binder.
        if (localInterface instanceof GameEngineService) {
          svc = (GameEngineService) localInterface;
        } else {
          svc = new GameEngineService.GameServiceStub.GameEngineProxy(service);
        }
      }
      // A null binder comes from the delayed post in connect after both binds failed.
      if (svc == null || svc.asBinder() == null || !svc.asBinder().isBinderAlive()) {
        // service is not started successfully.
        doStopGameService(); // cleanup
        return;
      }

      try {
        if (listener != null) {
          // engine is stored only after registration succeeds, so a throwing registerSender leaves
          // engine null.
          svc.registerSender(gameId, listener);
          ZtGameLog.i("Pengine", "KwaiGameEngineServiceCo建立好了binder 连接");
        }
        engine = svc;
        // add watcher
        svc.asBinder().linkToDeath(new IBinder.DeathRecipient() {
          @Override
          public void binderDied() {
            // Runs when the remote side dies; connect sleeps and binds, so it is moved off this
            // thread onto AsyncTask's executor.
            ZtGameLog.e("Pengine", "KwaiGameEngineServiceCo service died");
            // service may be killed, just rebind it.
            AsyncTask.execute(new Runnable() {
              @Override
              public void run() {
                connect();
              }
            });
          }
        }, 0);
      } catch (Exception e) {
        // A failure in registration or linkToDeath stops and unbinds the service entirely.
        ZtGameLog.e("Pengine", "KwaiGameEngineServiceCo" + e.getMessage());
        doStopGameService(); // cleanup
      }
    }
  }

  public boolean connect() {
    synchronized (this) {
      // A bind that is already requested and not yet answered returns true without binding again.
      if (connected) {
        return true;
      }
      try {
        Intent mKrtServiceIntent = new Intent();
        ComponentName c = new ComponentName(context,
            "com.kwai.frog.game.engine.adapter.multiprocess.KRTService");
        mKrtServiceIntent.setComponent(c);
        mKrtServiceIntent.setPackage(context.getPackageName());
        // Starting as well as binding keeps the service running until stopService, even after an
        // unbind.
        context.startService(mKrtServiceIntent);
      } catch (Exception e) {
        AppContextHolder.logException(e);
      }
      boolean result = bindEngineService();
      ZtGameLog.v("Pengine", "KwaiGameEngineServiceCo,bindResult is" + result);
      if (!result) {
        // retry
        try {
          // One retry after 100 ms; an interrupt only shortens the wait.
          Thread.sleep(100);
        } catch (InterruptedException e) {
          // ignore
        }
        result = bindEngineService();
        ZtGameLog.v("Pengine", "KwaiGameEngineServiceCo,rebindResult is" + result);
        if (!result) {
          // report the failed binding as a connection without binder, which stops the service
          new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
              onServiceConnected(new ComponentName(context,
                  "com.kwai.frog.game.engine.adapter.multiprocess.KRTService"), null);
            }
          }, 200);
        } else {
          connected = true;
        }
      } else {
        connected = true;
      }
      // Reports the outcome of the last bind attempt, the first or the retry.
      return result;
    }
  }

  public final void doStopGameService() {
    synchronized (this) {
      try {
        // Cleared first so the next connect performs a full start and bind.
        connected = false;
        Intent mKrtServiceIntent = new Intent();
        ComponentName c = new ComponentName(context,
            "com.kwai.frog.game.engine.adapter.multiprocess.KRTService");
        mKrtServiceIntent.setComponent(c);
        context.stopService(mKrtServiceIntent);
      } catch (Exception e) {
        AppContextHolder.logException(e);
      }
      try {
        // unbindService throws IllegalArgumentException when nothing is bound, as after failed
        // binds.
        context.unbindService(this);
      } catch (IllegalArgumentException e) {
        // not bound
      }
      // any case service is stopped.
      engine = null;
    }
  }
}
