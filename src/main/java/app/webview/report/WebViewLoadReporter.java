package app.webview.report;

import com.google.gson.JsonObject;
import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;
import com.kwai.yoda.util.GsonHelper;
import com.velbeno.gifshow.log.LogManagerHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import session.SessionLogger;

/**
 * The load milestones that a sampled session reports.
 */
public final class WebViewLoadReporter {

    public static final List<String> REPORT_EVENTS = Arrays.asList("user_click", "page_start", "created",
            "start_load", "page_show", "load_finish", "load_error");

    /** The key the load reports go to the log under. */
    public static final String LOAD_EVENT_KEY = "yoda_webview_load_event";

    private WebViewLoadReporter() {
    }

    /**
     * Reports one load milestone of a session: the session's load event, its data set to the
     * milestone, its time and the durations measured so far, and its extra to what came with it.
     */
    public static void reportWebViewLoadEvent(String eventType, Long timeStamp, SessionLogger logger, Object extra) {
        JsonObject data = new JsonObject();
        data.addProperty("event", eventType);
        data.addProperty("timestamp", timeStamp);
        JsonObject durations = new JsonObject();
        for (Map.Entry<String, Long> entry : logger.pageLoadTracker.durations.entrySet()) {
            durations.addProperty(entry.getKey(), entry.getValue());
        }
        data.add("durations", durations);
        HybridStatEvent.HybridLoadStatEvent statEvent = logger.loadStatEvent;
        String json;
        synchronized (logger) {
            statEvent.data = data.toString();
            statEvent.extraJson = extra != null ? GsonHelper.toJson(extra) : null;
            json = GsonHelper.toJson(statEvent);
        }
        LogManagerHolder.logManager.addCustomStatEvent(LOAD_EVENT_KEY, json);
    }
}
