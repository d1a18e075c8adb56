package com.kwai.network.core;

import java.util.List;

/**
 * Sends one error log event to the error log URL. A failed event is cached as a custom stat; after
 * a success the cached ones follow in batches of ten (EventUploadTask).
 */
public class ErrorStatReporter extends CustomStatReporter {
    public final ServiceHolder manager;
    public final CustomEventItem item;

    public ErrorStatReporter(ServiceHolder manager, String url, CustomEventItem item) {
        super(url);
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void onReportSuccess() {
        if (ServiceHolder.cache.size() > 0L) {
            List drain = ServiceHolder.cache.drain(10);
            new EventUploadTask(manager, ApiUrls.errorLogUrl, drain).reportStats(drain);
        }
    }

    @Override
    public void onReportFailed(int code, String msg) {
        ServiceHolder.cache.queue.add(new CustomStat(item.name, item.data));
    }
}
