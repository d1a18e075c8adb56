// Stand-in for the Adjust attribution SDK (not served): the callback for an event the SDK failed to track.
package com.adjust.sdk;

/**
 * Told when an event could not be tracked.
 */
public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure);
}
