/*
 * Notifies each AnalyticsListener that shuffle mode was turned on or off, passing the same event
 * time and flag captured at construction; a listener object of another type makes the cast throw
 * ClassCastException.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ShuffleModeChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean shuffleModeEnabled;

    public ShuffleModeChangedEvent(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
        this.eventTime = eventTime;
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onShuffleModeChanged(this.eventTime, this.shuffleModeEnabled);
    }
}
