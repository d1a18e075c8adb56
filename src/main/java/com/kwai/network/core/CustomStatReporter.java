/*
 * Collects custom statistics as key/value JSON objects in a shared events array and sends them
 * together in one report request under the instance's category. reportStats appends the stats and
 * then calls reportEvents, which hands the request to the ReportService found in ServiceManager.
 * Subclasses learn the outcome only through onReportSuccess or onReportFailed.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CustomStatReporter {

    public final String category;

    /**
     * Nothing in this class clears this array, so each report sends every event appended so far by
     * this instance.
     */
    public final JSONArray events = new JSONArray();

    public CustomStatReporter(String category) {
        this.category = category;
    }

    public final void reportEvents() {
        ReportRequest request = new DefaultReportRequest();
        request.category = category;
        request.params.put("eventList", events);
        ReportService service = ServiceManager.get(ReportService.class);
        if (service != null) {
            service.send(request, new ReportService.AbstractReportCallback<String>(String.class) {
                @Override
                public void onSuccess(ReportService.ReportData request, String result, ReportService.ReportCallback.Info info) {
                    AdLogger.info("ReportNetwork", "定义埋点上报成功" + events);
                    onReportSuccess();
                }

                @Override
                public void onFailure(ReportService.ReportData request, Exception exception, ReportService.ReportCallback.Info info) {
                    AdLogger.error("ReportNetwork", "自定义埋点上报失败 errCode：" + info.code, exception);
                    onReportFailed(info.code, "自定义埋点上报失败");
                }
            });
        } else {
            AdLogger.warn("ReportNetwork", "自定义埋点上报失败  INetworkService 未注册");
            // With no ReportService registered, nothing is sent and subclasses see failure code 0.
            onReportFailed(0, "INetworkService 未注册");
        }
    }

    public void reportStats(List<CustomStat> customStatList) {
        // An empty list sends nothing and fires neither callback.
        if (customStatList.isEmpty()) {
            return;
        }
        for (CustomStat customStat : customStatList) {
            JSONObject tmpObject = new JSONObject();
            // Each stat becomes one JSON object with its key and value under fixed field names.
            AdUtil.putString(tmpObject, "custom_stat_key", customStat.key);
            AdUtil.putString(tmpObject, "custom_stat_value", customStat.value);
            events.put(tmpObject);
        }
        reportEvents();
    }

    public abstract void onReportSuccess();

    public abstract void onReportFailed(int code, String msg);
}
