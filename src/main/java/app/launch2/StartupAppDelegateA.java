/*
 * An AppStartupLauncher for the given Application whose getConfig returns a new
 * PrimaryStartupTaskGraph on every call.
 */
package app.launch2;

import android.app.Application;

import app.startup6.StartupConfig;
import app.startup2.PrimaryStartupTaskGraph;

public final class StartupAppDelegateA extends AppStartupLauncher {
    public StartupAppDelegateA(Application application) {
        super(application);
    }

    @Override
    public StartupConfig getConfig() {
        return new PrimaryStartupTaskGraph();
    }
}
