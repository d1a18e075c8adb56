// Stand-in for the maker's game renderer (com.ralnetra.engine, not served here): one event a game's script reports.
package com.ralnetra.engine.jsobject;

import java.util.Map;

/**
 * One reported event: its name, its kind ("click", "custom" ...) and its values.
 */
public class FrogLoggerObject {
    private final String mEvent;
    private final String mEventType;
    private final Map<String, Object> mValues;

    public FrogLoggerObject(String event, String eventType, Map<String, Object> values) {
        mEvent = event;
        mEventType = eventType;
        mValues = values;
    }

    public String getEvent() {
        return mEvent;
    }

    public String getEventType() {
        return mEventType;
    }

    public Map<String, Object> getValues() {
        return mValues;
    }

    @Override
    public String toString() {
        return mEventType + ":" + mEvent + " " + mValues;
    }
}
