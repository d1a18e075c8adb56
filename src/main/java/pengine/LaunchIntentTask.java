package pengine;

import android.content.Intent;

import ui2.GameCallback;
import app.hardware.AppContextHolder;

/**
 * Asks the game process to start the given launch intent. If there is no callback or the binder
 * call throws, the intent goes out attached to the start-activity broadcast.
 */
public class LaunchIntentTask implements Runnable {
    public final String engineId;
    public final Intent intent;
    public final GameEngineService manager;

    public LaunchIntentTask(GameEngineService manager, String engineId, Intent intent) {
        this.manager = manager;
        this.engineId = engineId;
        this.intent = intent;
    }

    @Override
    public void run() {
        GameCallback cb = this.manager.getCallback(this.engineId);
        if (cb != null) {
            try {
                cb.sendIntent(this.intent);
                return;
            } catch (Exception ex) {
                AppContextHolder.logException(ex);
            }
        }

        this.manager.sendStartActivityBroadcast(this.engineId, null, null, this.intent);
    }
}
