/*
 * Holds one lazily created instance whose broadcast receiver forwards game-alive notifications to
 * a listener. The receiver ignores null intents and intents addressed to another package, then
 * reads the game id, full parameter URL and background time extras. It calls aliveListener only
 * when the game id is non-empty and a listener is set; context and aliveListener are public fields
 * assigned from outside.
 */
package pengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;
import com.kwai.frog.game.engine.adapter.IGameAliveNotifyListener;
import com.velbeno.gifshow.autolog.AutoLogHelper;

/**
 * 另一个进程可能传递过来的游戏进程的广播数据
 */
public class GameAliveReceiver {

  public static volatile GameAliveReceiver instance;
  /**
   * Double-checked locking: the volatile field lets a thread that skips the lock still see a fully
   * built instance.
   */
  public static GameAliveReceiver getInstance() {
    if (instance == null) {
      synchronized (GameAliveReceiver.class) {
        if (instance == null) {
          instance = new GameAliveReceiver();
        }
      }
    }
    return instance;
  }

  public Context context;
  public IGameAliveNotifyListener aliveListener;


  public BroadcastReceiver aliveReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      AutoLogHelper.logComponentOnReceive(this, context, intent);
      if (intent == null) {
        return;
      }
      ZtGameLog.i("Pengine", "KwaiGameEngineAlivePing mGameAliveBroadCastReceiver ");

      // An intent with no package passes; only an explicit package that differs from this app's,
      // compared ignoring case, is dropped.
      if (intent.getPackage() != null) {
        if (!intent.getPackage().equalsIgnoreCase(context.getPackageName())) {
          ZtGameLog.i("Pengine", "KwaiGameEngineAlivePing Not this app Boardcast ");
          return;
        }
      }

      String gameId = intent.getStringExtra("gameId");
      String params = intent.getStringExtra("fullParamUrl");
      // A missing backgroundTime extra arrives as 0.
      long backgroundTime = intent.getLongExtra("backgroundTime", 0);

      ZtGameLog.i("Pengine", "KwaiGameEngineAlivePing 收到游戏活着的的通知 "
          + gameId + " " + backgroundTime + " " + intent.getStringExtra("activityName"));
      if (!TextUtils.isEmpty(gameId)) {
        // Copied to a local so the listener cannot become null between the null check and the
        // call.
        IGameAliveNotifyListener listener = aliveListener;
        if (listener != null) {
          listener.onNotify(gameId, backgroundTime, params);
        }
      }
    }
  };
}
