package app.startup2;

import app.device.DeviceInfo2;

/**
 * The primary start-up graph, run by launcher variant StartupAppDelegateA: the base entries only
 * (CoreInitTask and PreStartTask), without the optional chains of the other two graphs.
 */
public final class PrimaryStartupTaskGraph extends DynamicTabsConfig {

    public PrimaryStartupTaskGraph() {
        super(DeviceInfo2.appVersion);
    }
}
