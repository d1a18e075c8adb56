// Stand-in for the Adjust attribution SDK (not served): the callback for an event the SDK tracked.
package com.adjust.sdk;

/**
 * Told when an event was tracked.
 */
public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess);
}
