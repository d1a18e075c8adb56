/*
 * Startup task that registers DataMonitorReporter with ServiceManager as the
 * ResourceReceivedComparator service, and supplies error code 1002011 and a name.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

public final class DataMonitorInitTask extends ImageTask {
    /**
     * Makes DataMonitorReporter the implementation looked up under the
     * ResourceReceivedComparator key.
     */
    @Override
    public void run(Context context) {
        ServiceManager.register(ResourceReceivedComparator.class, new DataMonitorReporter());
    }

    @Override
    public int getErrorCode() {
        return 1002011;
    }

    @Override
    public String getName() {
        return "DataMonitorInitTask";
    }

    @Override
    public String getErrorMessage(Throwable e) {
        // The throwable is ignored, so every failure yields the same text.
        return "DataMonitorInitTask init error";
    }
}
