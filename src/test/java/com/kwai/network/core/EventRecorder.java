package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands as the SDK's event sink in a test: keeps, as JSON, each event the tracker sends that was
 * logged after the recorder was put in (the tracker's first start flushes older ones).
 */
public final class EventRecorder implements EventSink {
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final long mFromSequence = AdEvent.Builder.apmSequence;

    /** Puts a recorder in as the sink (after the SDK's init, which puts its own in). */
    public static EventRecorder install() {
        EventRecorder recorder = new EventRecorder();
        ServiceManager.register(EventSink.class, recorder);
        return recorder;
    }

    @Override
    public void send(String name, String payload) {
        try {
            JSONObject event = new JSONObject(payload);
            if (event.optLong("seq") > mFromSequence) {
                events.add(event);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    public List<String> eventIds() {
        List<String> ids = new ArrayList<>();
        for (JSONObject event : events) {
            ids.add(event.optString("event_id"));
        }
        return ids;
    }
}
