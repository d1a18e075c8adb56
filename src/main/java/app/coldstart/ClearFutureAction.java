/*
 * Resets the shared pendingSwitches future to null while holding the HotStartConfigManager
 * instance's monitor.
 */
package app.coldstart;

import io.reactivex.functions.Action;

public final class ClearFutureAction implements Action {

    public final HotStartConfigManager owner;

    public ClearFutureAction(HotStartConfigManager hotStartConfigManager) {
        this.owner = hotStartConfigManager;
    }

    @Override
    public final void run() {
        synchronized (owner) {
            HotStartConfigManager.pendingSwitches = null;
        }
    }
}
