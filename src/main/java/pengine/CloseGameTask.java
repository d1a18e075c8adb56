/*
 * Asks a game to close, first over the IPC callback registered under uniqueId and, if that is
 * missing or throws, by a broadcast limited to this app's package that names engineId. The
 * callback entry is then dropped from the service's shared map whatever the outcome.
 */
package pengine;

import android.content.Intent;

import com.kwai.frog.game.combus.log.ZtGameLog;

import ui2.GameCallback;
import app.hardware.AppContextHolder;

public class CloseGameTask implements Runnable {
    public final String engineId;
    public final String uniqueId;
    public final boolean force;
    public final boolean keepProcess;
    public final String reason;
    public final String extra;
    public final GameEngineService manager;

    public CloseGameTask(GameEngineService manager, String engineId, String uniqueId, boolean force, boolean keepProcess, String reason, String extra) {
        this.manager = manager;
        this.engineId = engineId;
        this.uniqueId = uniqueId;
        this.force = force;
        this.keepProcess = keepProcess;
        this.reason = reason;
        this.extra = extra;
    }

    @Override
    public void run() {
        ZtGameLog.d("Pengine", "closeGame start " + this.engineId);
        // A null result means no game process registered under uniqueId, so the broadcast path
        // below is the only attempt.
        GameCallback cb = this.manager.getCallback(this.uniqueId);
        boolean succ = false;
        if (cb != null) {
            try {
                cb.sendFlags(this.uniqueId, this.force, this.keepProcess, this.reason, this.extra);
                // Set only after sendFlags returns normally; a thrown exception is logged and
                // leaves succ false so the broadcast still goes out.
                succ = true;
                ZtGameLog.d("Pengine", "closeGame success by ipc " + this.engineId);
            } catch (Exception ex) {
                AppContextHolder.logException(ex);
            }
        }

        // Without a context neither path delivers anything, yet the callback is still removed
        // below.
        if (!succ && this.manager.context != null) {
            Intent intent = new Intent("com.kwai.opensdk.game.gameengine.engine.FinishActivityReceiver");
            intent.putExtra("name", this.engineId);
            intent.setPackage(this.manager.context.getPackageName());
            this.manager.context.sendBroadcast(intent);
            ZtGameLog.d("Pengine", "closeGame by broadcast " + this.engineId);
        }

        // Runs on success and failure alike, so a later getCallback for this uniqueId returns null
        // until the game registers again.
        this.manager.callbacks.remove(this.uniqueId);
    }
}
