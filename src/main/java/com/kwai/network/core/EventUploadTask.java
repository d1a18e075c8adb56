package com.kwai.network.core;

import java.util.List;

public class EventUploadTask extends CustomStatReporter {
    public final ServiceHolder queue;
    public final List events;

    public EventUploadTask(ServiceHolder serviceHolder, String url, List list) {
        super(url);
        this.queue = serviceHolder;
        this.events = list;
    }

    // after a successful upload, send the next batch of up to 10 cached events
    @Override
    public void onReportSuccess() {
        MemReportCache cache = ServiceHolder.cache;
        if (cache.size() > 0L) {
            ServiceHolder serviceHolder = this.queue;
            // Draining 10 at a time and chaining from each success sends the cache as one upload
            // after another, never in parallel.
            List drain = cache.drain(10);
            new EventUploadTask(serviceHolder, ApiUrls.errorLogUrl, drain).reportStats(drain);
        }
    }

    // put the events back into the cache so they can be retried
    @Override
    public void onReportFailed(int i, String str) {
        MemReportCache cache = ServiceHolder.cache;
        List list = this.events;

        // The failed batch is appended to the end of the cache queue, behind any events already
        // waiting there.
        cache.queue.addAll(list);
    }
}
