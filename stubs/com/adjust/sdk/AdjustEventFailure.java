// Stand-in for the Adjust attribution SDK (not served): the data of an event the SDK failed to track.
package com.adjust.sdk;

/**
 * What the SDK reports about a failed event; its text is logged by the listener.
 */
public class AdjustEventFailure {
    public String message;
    public String timestamp;
    public String adid;
    public String eventToken;
    public boolean willRetry;

    @Override
    public String toString() {
        return "Message:" + message + " timestamp:" + timestamp + " adid:" + adid
                + " eventToken:" + eventToken + " willRetry:" + willRetry;
    }
}
