package monitor;

import android.app.Application;

/**
 * The host monitor: one shared instance that keeps the application it watches once registered.
 */
public final class HostMonitor {
    private static final HostMonitor INSTANCE = new HostMonitor();

    private volatile Application mApplication;

    public static HostMonitor getInstance() {
        return INSTANCE;
    }

    /** Registers the application to watch; a second call keeps the first. */
    public synchronized void register(Application application) {
        if (mApplication == null) {
            mApplication = application;
        }
    }
}
