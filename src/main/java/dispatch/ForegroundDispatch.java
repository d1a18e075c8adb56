package dispatch;

import android.os.SystemClock;

import app.launch2.BaseInitModule;
import app.launch2.StartupManager;

import java.util.List;
import java.util.Objects;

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

    /**
     * Runs the module on the current thread, and manager must be non-null (the kinds other than 0
     * and 1 of app.drm.ComboRunnable, split out here).
     */
    @Override
    public void run() {
        StartupManager manager = this.manager;

        BaseInitModule module = this.module;

        List<BaseInitModule> modules = StartupManager.initModules;

        Objects.requireNonNull(manager);

        SystemClock.elapsedRealtime();

        module.onForeground();

        SystemClock.elapsedRealtime();
    }
}
