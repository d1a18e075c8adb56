/*
 * Holds one batch entry as plain fields set one at a time through setters. Only the key, the task
 * flag and the trigger source have getters here.
 */
package batch;

/**
 * One entry of a session's custom batch: a key, its value and dimension, and where it came from.
 */
public class StatEvent {
    private String mKey;
    private Object mValue;
    private Object mDimension;
    private String mTaskIdentifier;
    /**
     * False by default, so an entry is not a task event until setTaskEvent(true) is called.
     */
    private boolean mTaskEvent;
    private String mTaskStatus;
    private String mEventTriggerSource;
    /**
     * Stays 0 when setEventClientTimeStamp is never called; the setter takes any long without a
     * check.
     */
    private long mEventClientTimeStamp;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    public void setDimension(Object dimension) {
        mDimension = dimension;
    }

    public void setTaskIdentifier(String taskIdentifier) {
        mTaskIdentifier = taskIdentifier;
    }

    public boolean isTaskEvent() {
        return mTaskEvent;
    }

    public void setTaskEvent(boolean taskEvent) {
        mTaskEvent = taskEvent;
    }

    public void setTaskStatus(String taskStatus) {
        mTaskStatus = taskStatus;
    }

    public String getEventTriggerSource() {
        return mEventTriggerSource;
    }

    public void setEventTriggerSource(String eventTriggerSource) {
        mEventTriggerSource = eventTriggerSource;
    }

    public void setEventClientTimeStamp(long eventClientTimeStamp) {
        mEventClientTimeStamp = eventClientTimeStamp;
    }
}
