package dispatch;

import android.os.SystemClock;

import app.launch2.BaseInitModule;
import app.launch2.StartupManager;

/**
 * Hands one lifecycle module the app's return to the foreground, timed like the manager's other
 * module callbacks.
 */
public final class ForegroundDispatch implements Runnable {
    public final StartupManager manager;
    public final BaseInitModule module;
    public final int type;

    public ForegroundDispatch(StartupManager manager, BaseInitModule module, int type) {
        this.manager = manager;
        this.module = module;
        this.type = type;
    }

    @Override
    public void run() {
        SystemClock.elapsedRealtime();
        module.onForeground();
        SystemClock.elapsedRealtime();
    }
}
