/*
 * Runs one startup step: it takes the config object from DeviceInfo2 and calls its init method,
 * with no checks and no other state.
 */
package com.velbeno.gifshow.init.tasks;

import app.device.DeviceInfo2;

public final class DnsResolverInitTask extends BaseInitTask {
    public static final DnsResolverInitTask INSTANCE = new DnsResolverInitTask();

    public DnsResolverInitTask() {
    }

    @Override
    public String getTaskName() {
        return "DnsResolverInitTask";
    }

    @Override
    public void execute() {
        DeviceInfo2.getKwaiConfig()
                .init();
    }
}
