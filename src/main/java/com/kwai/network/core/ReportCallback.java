/*
 * Crash-report callback that logs how a batch of events was sent. On success and on failure alike,
 * it releases one count of the latch, so a sender waiting on it is freed either way.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.report.ReportEvent;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Hears the answer to a crash report and counts down the latch a waiting sender holds.
 */
public class ReportCallback extends ReportService.AbstractReportCallback<String> {
    public final ReportEventRequest request;
    public final List<ReportEvent> events;
    public final CountDownLatch latch;

    public ReportCallback(Class<String> clazz, ReportEventRequest request, List<ReportEvent> events, CountDownLatch latch) {
        super(clazz);
        this.request = request;
        this.events = events;
        this.latch = latch;
    }

    @Override
    public void onSuccess(ReportService.ReportData reportData, String result, ReportService.ReportCallback.Info info) {
        // Logs only the batch size; the response body is not examined.
        AdLogger.logInfo("AdExceptionCollector", "report success, events=" + events.size());
        countDown();
    }

    @Override
    public void onFailure(ReportService.ReportData reportData, Exception e, ReportService.ReportCallback.Info info) {
        AdLogger.logInfo("AdExceptionCollector", "report failed: " + e);
        countDown();
    }

    /**
     * A null latch means no sender waits; otherwise each callback counts down exactly once.
     */
    private void countDown() {
        if (latch != null) {
            latch.countDown();
        }
    }
}
