package com.kwai.network.core;

import java.util.List;

import org.json.JSONObject;

/**
 * Sends a batch of APM log events to the APM log URL; a failed batch goes back to the APM cache.
 */
public class ApmLogReporter extends CustomStatReporter {
    public final ApmReportManager manager;
    public List<Object> items;

    public ApmLogReporter(ApmReportManager manager, String url, List<Object> items) {
        super(url);
        this.manager = manager;
        this.items = items;
    }

    public void send(List<Object> list) {
        for (Object o : list) {
            CustomEventItem item = (CustomEventItem) o;
            JSONObject stat = new JSONObject();
            AdUtil.putString(stat, "custom_stat_key", item.name);
            AdUtil.putString(stat, "custom_stat_value", item.data);
            events.put(stat);
        }
        reportEvents();
    }

    @Override
    public void onReportSuccess() {
    }

    @Override
    public void onReportFailed(int code, String msg) {
        ApmReportManager.cache.queue.addAll(items);
    }
}
