package com.kwai.network.core;

/**
 * Sends one error log event to the error log URL; a failed event goes back to the error cache.
 */
public class ErrorStatReporter extends CustomStatReporter {
    public final ErrorReportManager manager;
    public final CustomEventItem item;

    public ErrorStatReporter(ErrorReportManager manager, String url, CustomEventItem item) {
        super(url);
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void onReportSuccess() {
    }

    @Override
    public void onReportFailed(int code, String msg) {
        ErrorReportManager.cache.queue.add(item);
    }
}
