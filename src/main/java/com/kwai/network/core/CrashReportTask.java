/*
 * Implements a reporting hook by forwarding to GameConfigManager: upload sends a single launch
 * event as a crash-report batch, reportError passes caught exceptions on, and isAvailable asks
 * ServiceAvailability about this instance.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.report.ReportEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ioc.ServiceAvailability;

public class CrashReportTask implements ResourceInjectComparator {

    @Override
    public void upload() {
        try {
            List<ReportEvent> list = new ArrayList<>(1);
            list.add(GameConfigManager.buildLaunchEvent());
            // No latch is passed. Any throwable from building or sending the event is logged under
            // the KwaiSdkLaunch tag and swallowed.
            GameConfigManager.sendCrashReports(list, (CountDownLatch) null);
        } catch (Throwable t) {
            AdLogger.error("KwaiSdkLaunch", "" + t);
        }
    }

    @Override
    public void reportError(Throwable throwable) {
        GameConfigManager.reportCaughtException(throwable);
    }

    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }
}
