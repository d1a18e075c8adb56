/*
 * An AppStartupLauncher for the given Application whose getConfig returns a new
 * AltStartupTaskGraph on every call.
 */
package app.launch2;

import android.app.Application;

import app.startup6.StartupConfig;
import app.startup2.AltStartupTaskGraph;

public final class StartupAppDelegateC extends AppStartupLauncher {
    public StartupAppDelegateC(Application application) {
        super(application);
    }

    @Override
    public StartupConfig getConfig() {
        return new AltStartupTaskGraph();
    }
}
