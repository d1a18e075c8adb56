/*
 * Builds a JSON request body for report events, nesting the list under "event" inside an
 * "eventList" object, and targets ApiUrls.eventLogUrl.
 */
package com.kwai.network.core;

import com.kwai.network.library.crash.report.ReportEvent;

import java.util.List;

import org.json.JSONObject;

public class ReportEventRequest extends BaseJsonRequest {
    @Override
    public String getUrl() {
        ApiUrls instance = ApiUrls.INSTANCE;
        return ApiUrls.eventLogUrl;
    }

    public ReportEventRequest(List<ReportEvent> eventList) {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        GameConfigManager.putList(jSONObject2, "event", eventList);
        GameConfigManager.putJsonObject(jSONObject, "eventList", jSONObject2);
        // The body is serialized to a string here, so later changes to eventList do not alter it.
        setBody(jSONObject.toString());
    }
}
