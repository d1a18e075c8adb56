// Stand-in for the maker's crash library's message model (com.kwai.network.library.crash.model.message, not served here): one crash as the report carries it.
package com.kwai.network.library.crash.model.message;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionMessage {
    public String logUuid = "";
    public String crashDetail = "";
    public String crashType = "";
    public String stackTrace = "";
    public String threadName = "";
    public String processName = "";
    public String model = "";
    public String osVersion = "";
    public String extraInfo = "Unknown";
    public int errorType;
    public int exceptionType;
    public long currentTimeStamp;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("logUuid", logUuid);
            json.put("crashDetail", crashDetail);
            json.put("crashType", crashType);
            json.put("stackTrace", stackTrace);
            json.put("threadName", threadName);
            json.put("processName", processName);
            json.put("model", model);
            json.put("osVersion", osVersion);
            json.put("extraInfo", extraInfo);
            json.put("errorType", errorType);
            json.put("exceptionType", exceptionType);
            json.put("currentTimeStamp", currentTimeStamp);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
