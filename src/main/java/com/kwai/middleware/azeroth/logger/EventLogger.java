/*
 * Contract with one method per kind of record to log: page, custom, proto, custom stat, exception,
 * API cost, element show, task, stat, message, page detail and state, and entry tags. Through
 * PageEventFilter and filterPage it also decides which pages are accepted. It exposes the tag map
 * list and an OkHttp EventListener.Factory.
 */
package com.kwai.middleware.azeroth.logger;

import android.app.Activity;
import com.google.gson.JsonElement;
import java.util.List;
import java.util.Map;
import okhttp3.EventListener;

public interface EventLogger extends PageEventFilter {

    void logPageEvent(PageEventBase pageEvent);

    void logCustomEvent(CustomEvent customEvent);

    void logProtoEvent(CustomProtoEvent customProtoEvent);

    void logCustomStat(CustomStatEvent customStatEvent);

    void logException(ExceptionEvent exceptionEvent);

    void logApiCost(ApiCostDetailStatEvent apiCostDetailStatEvent);

    /**
     * Element-show and task events take the page tag as a separate argument instead of carrying it
     * inside the event.
     */
    void logElementShow(ElementShowEvent elementShowEvent, PageTagBase pageTag);

    void logTask(TaskEvent taskEvent, PageTagBase pageTag);

    void logStat(String identity, String action, String bizType, Map<String, String> tag);

    void logMessage(String module, String eventKey, String message);

    void logPageDetail(PageTagBase pageTag, String details);

    void logPageState(PageTagBase pageTag, String pageState, boolean isCoPage);

    void logEntryTagHolder(EntryTagHolderBase entryTagHolder);

    void logEntryTagBatch(EntryTagHolderBase entryTagHolder);

    List<Map<String, JsonElement>> getTagMapList();

    boolean filterPage(PageEventFilter filter, Activity activity, String containerName, boolean isCoPage);

    EventListener.Factory getEventListenerFactory();
}
