// Stand-in for the maker's middleware SDK (azeroth, not served here): its event logger keeps the events it is given and logs one line each.
package middleware;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonElement;
import com.kwai.middleware.azeroth.logger.ApiCostDetailStatEvent;
import com.kwai.middleware.azeroth.logger.CustomEvent;
import com.kwai.middleware.azeroth.logger.CustomProtoEvent;
import com.kwai.middleware.azeroth.logger.CustomStatEvent;
import com.kwai.middleware.azeroth.logger.ElementShowEvent;
import com.kwai.middleware.azeroth.logger.EntryTagHolderBase;
import com.kwai.middleware.azeroth.logger.EventLogger;
import com.kwai.middleware.azeroth.logger.ExceptionEvent;
import com.kwai.middleware.azeroth.logger.PageEventBase;
import com.kwai.middleware.azeroth.logger.PageEventCallback;
import com.kwai.middleware.azeroth.logger.PageEventFilter;
import com.kwai.middleware.azeroth.logger.PageTagBase;
import com.kwai.middleware.azeroth.logger.TaskEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.EventListener;

public final class Azeroth {

    public static final class Holder {
        public static final Azeroth INSTANCE = new Azeroth();
    }

    private final RecordingLogger mLogger = new RecordingLogger();

    public EventLogger getLogger() {
        return mLogger;
    }

    /** Keeps every event in order of arrival. */
    public static final class RecordingLogger implements EventLogger {
        private static final String TAG = "Azeroth";
        public final List<Object> events = Collections.synchronizedList(new ArrayList<>());

        private void record(String kind, Object event) {
            events.add(event);
            Log.d(TAG, kind + ": " + event);
        }

        @Override public void logPageEvent(PageEventBase pageEvent) { record("page", pageEvent); }
        @Override public void logCustomEvent(CustomEvent customEvent) { record("custom", customEvent); }
        @Override public void logProtoEvent(CustomProtoEvent customProtoEvent) { record("proto", customProtoEvent); }
        @Override public void logCustomStat(CustomStatEvent customStatEvent) { record("stat", customStatEvent); }
        @Override public void logException(ExceptionEvent exceptionEvent) { record("exception", exceptionEvent); }
        @Override public void logApiCost(ApiCostDetailStatEvent apiCostDetailStatEvent) { record("api cost", apiCostDetailStatEvent); }
        @Override public void logElementShow(ElementShowEvent elementShowEvent, PageTagBase pageTag) { record("element show", elementShowEvent); }
        @Override public void logTask(TaskEvent taskEvent, PageTagBase pageTag) { record("task", taskEvent); }
        @Override public void logStat(String identity, String action, String bizType, Map<String, String> tag) { record("stat " + action, tag); }
        @Override public void logMessage(String module, String eventKey, String message) { record("message " + module + "/" + eventKey, message); }
        @Override public void logPageDetail(PageTagBase pageTag, String details) { record("page detail", details); }
        @Override public void logPageState(PageTagBase pageTag, String pageState, boolean isCoPage) { record("page state", pageState); }
        @Override public void logEntryTagHolder(EntryTagHolderBase entryTagHolder) { record("entry tag", entryTagHolder); }
        @Override public void logEntryTagBatch(EntryTagHolderBase entryTagHolder) { record("entry tag batch", entryTagHolder); }
        @Override public List<Map<String, JsonElement>> getTagMapList() { return new ArrayList<>(); }
        @Override public boolean filterPage(PageEventFilter filter, Activity activity, String containerName, boolean isCoPage) {
            return filter == null || filter.accept(activity, containerName, isCoPage, null);
        }
        @Override public boolean accept(Activity activity, String containerName, boolean isCoPage, PageEventCallback callback) { return true; }
        @Override public EventListener.Factory getEventListenerFactory() { return call -> EventListener.NONE; }
    }
}
