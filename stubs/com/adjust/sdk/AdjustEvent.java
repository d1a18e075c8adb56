// Stand-in for the maker's attribution SDK (com.adjust.sdk, not served here): an event to track, named by its token.
package com.adjust.sdk;

/**
 * An event the app tracks, named by the token the attribution backend knows it under.
 */
public class AdjustEvent {
    public final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
