/*
 * Tests the event sink that ReportFactory builds. Error events are cached one by one, and APM
 * events are held until ten accumulate. A batch of ten is sent to the APM URL, and a failed send
 * leaves all ten in the cache. setUp empties the two static caches so sizes count only this test's
 * events.
 */
package com.kwai.network.core;

import static org.junit.Assert.assertEquals;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's event sink: error events are sent one by one, APM events in tens; unsent ones stay cached. */
@RunWith(RobolectricTestRunner.class)
public class CustomEventLoggerTest {

    private EventSink mSink;

    @Before
    public void setUp() {
        // the sink as the SDK's init registers it (see KwaiAdSDKTest)
        mSink = (EventSink) new ReportFactory().newInstance();
        // Both caches are static and outlive a test, so leaving them filled would change the
        // counts asserted below.
        ServiceHolder.cache.clear();
        ApmReportManager.cache.clear();
    }

    @Test
    public void anUnsentErrorEventGoesBackToTheCache() {
        // Three sends leave one cached entry: the error event with a JSON value. The empty value
        // and the other event name add nothing.
        mSink.send("ad_client_error_log", "{\"a\":1}");
        mSink.send("ad_client_error_log", "");
        mSink.send("other_log", "{}");
        assertEquals(1L, ServiceHolder.cache.size());
        assertEquals("{\"a\":1}", ((CustomStat) ServiceHolder.cache.queue.peek()).value);
    }

    @Test
    public void apmEventsGoInBatchesOfTenAndAFailedBatchIsKept() {
        final java.util.List<ReportService.Request> sent = new java.util.ArrayList<>();
        // This service fails every send through onFailure, which drives the path that keeps the
        // batch.
        ServiceManager.register(ReportService.class, new ReportService() {
            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public <T> void report(ReportService.ReportData data, ReportService.ReportCallback<T> callback) {
            }

            @Override
            public <T> void send(ReportService.Request request, ReportService.ReportCallback<T> callback) {
                sent.add(request);
                callback.onFailure(null, new Exception("offline"), new ReportService.ReportCallback.Info(0));
            }

            @Override
            public void send(ReportService.Request request, ReportService.ResponseCallback<?> callback) {
            }
        });
        // Nine APM events stay below the batch size, so nothing is sent yet.
        for (int i = 0; i < 9; i++) {
            mSink.send("ad_client_apm_log", "e" + i);
        }
        assertEquals(0, sent.size());
        // The tenth event makes the batch, which goes out as one request whose eventList holds all
        // ten.
        mSink.send("ad_client_apm_log", "e9");
        assertEquals(1, sent.size());
        assertEquals(ApiUrls.apmLogUrl, sent.get(0).getUrl());
        assertEquals(10, ((org.json.JSONArray) ((ReportRequest) sent.get(0)).params.get("eventList")).length());
        // the failed batch is kept for the next try
        assertEquals(10L, ApmReportManager.cache.size());
    }
}
