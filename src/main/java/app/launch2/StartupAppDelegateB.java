/*
 * An AppStartupLauncher for the given Application whose getConfig returns a new StartupTaskGraph
 * on every call.
 */
package app.launch2;

import android.app.Application;

import app.startup6.StartupConfig;
import app.startup2.StartupTaskGraph;

public final class StartupAppDelegateB extends AppStartupLauncher {
    public StartupAppDelegateB(Application application) {
        super(application);
    }

    @Override
    public StartupConfig getConfig() {
        return new StartupTaskGraph();
    }
}
