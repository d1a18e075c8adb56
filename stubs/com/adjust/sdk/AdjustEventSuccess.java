// Stand-in for the Adjust attribution SDK (not served): the data of an event the SDK tracked.
package com.adjust.sdk;

/**
 * What the SDK reports about a tracked event; its text is logged by the listener.
 */
public class AdjustEventSuccess {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;

    @Override
    public String toString() {
        return "Message:" + message + " timestamp:" + timestamp + " adid:" + adid + " eventToken:" + eventToken;
    }
}
