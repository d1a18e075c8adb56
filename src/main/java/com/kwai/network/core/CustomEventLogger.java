/*
 * Routes custom SDK events by name. ad_client_apm_log events are queued in a shared in-memory
 * cache and sent in batches of ten. ad_client_error_log events are each sent at once through an
 * error stat reporter. Any other name is dropped after validation. Each cache is cleared when it
 * reaches its cap, before the new event is handled.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import app.ioc.ServiceAvailability;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CustomEventLogger implements CustomLogger {
    @Override
    public void reportCustomEvent(String name, String data) {
        AdLogger.info("CustomLoggerImpl", "logCustomSdkAdEvent tryReportEvent Json:" + name + " :" + data);

        // A null or empty name or data ends the call before anything is cached or sent.
        if (name == null || name.length() == 0 || data == null || data.length() == 0) {
            return;
        }
        CustomEventItem customSdkAdEvent = new CustomEventItem(name, data);

        if (TextUtils.isEmpty(customSdkAdEvent.name) || TextUtils.isEmpty(customSdkAdEvent.data)) {
            AdLogger.error("KwaiLogReporter", "reportItem not valid:" + customSdkAdEvent.name + customSdkAdEvent.data);
            return;
        }

        String eventName = customSdkAdEvent.name;
        if (eventName.equals("ad_client_apm_log")) {
            // 如果 apm 本地的数据超过 1000 条，删除本地的数据
            ApmReportManager apmReportManager = new ApmReportManager();
            MemReportCache memReportCache = ApmReportManager.cache;
            // At 1000 or more pending APM items the whole cache is emptied before the new item is
            // added, which bounds its size.
            if (memReportCache.size() >= 1000L) {
                memReportCache.clear();
            }
            memReportCache.queue.add(customSdkAdEvent);
            // When the queue reaches ten items, a drain of ten is sent as one batch; for example,
            // the tenth add triggers a send of all ten.
            if (memReportCache.size() >= 10L) {
                List logItemList = memReportCache.drain(10);
                new ApmLogReporter(apmReportManager, ApiUrls.apmLogUrl, logItemList).send(logItemList);
            }
        } else if (eventName.equals("ad_client_error_log")) {
            // 如果 error 本地的数据超过 100 条，清空本地的数据
            ServiceHolder errorReportManager = new ServiceHolder();
            MemReportCache errorCache = ServiceHolder.cache;
            // The error cache is capped at 100. At the cap it is cleared and the overflow is
            // logged before the new report is built.
            if (errorCache.size() >= 100L) {
                AdLogger.error("ReErrorReport", "report 储存溢出：100");
                errorCache.clear();
            }
            CustomStatReporter errorStatReporter = new ErrorStatReporter(errorReportManager, ApiUrls.errorLogUrl, customSdkAdEvent);
            // The event's name and data are appended to the reporter's events array as
            // custom_stat_key and custom_stat_value before reportEvents sends them.
            JSONArray events = errorStatReporter.events;
            JSONObject statJson = new JSONObject();
            AdUtil.putString(statJson, "custom_stat_key", customSdkAdEvent.name);
            AdUtil.putString(statJson, "custom_stat_value", customSdkAdEvent.data);
            events.put(statJson);
            errorStatReporter.reportEvents();
        }
    }

    @Override
    public boolean isAvailable() {
        return ServiceAvailability.isAvailable(this);
    }
}
