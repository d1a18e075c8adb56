/*
 * Passes an action and its param to a game over its registered IPC callback, and falls back to the
 * service's start-activity broadcast when no callback exists or sendPair throws.
 */
package pengine;

import ui2.GameCallback;
import app.hardware.AppContextHolder;

public class StartActivityTask implements Runnable {
    public final String engineId;
    public final String action;
    public final String param;
    public final GameEngineService manager;

    public StartActivityTask(GameEngineService manager, String engineId, String action, String param) {
        this.manager = manager;
        this.engineId = engineId;
        this.action = action;
        this.param = param;
    }

    @Override
    public void run() {
        GameCallback cb = this.manager.getCallback(this.engineId);
        if (cb != null) {
            try {
                cb.sendPair(this.action, this.param);
                return;
            } catch (Exception ex) {
                AppContextHolder.logException(ex);
            }
        }

        // Reached only when IPC was unavailable or failed; no extra Intent is attached.
        this.manager.sendStartActivityBroadcast(this.engineId, this.action, this.param, null);
    }
}
