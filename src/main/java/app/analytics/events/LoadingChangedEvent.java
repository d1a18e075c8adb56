/*
 * Reports a change in whether the player is loading to each AnalyticsListener.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class LoadingChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean isLoading;

    public LoadingChangedEvent(AnalyticsListener.EventTime eventTime, boolean isLoading) {
        this.eventTime = eventTime;
        this.isLoading = isLoading;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Both the older onLoadingChanged and onIsLoadingChanged are called, in that order and
        // with the same flag, so listeners that override either one are notified.
        analyticsListener.onLoadingChanged(this.eventTime, this.isLoading);
        analyticsListener.onIsLoadingChanged(this.eventTime, this.isLoading);
    }
}
