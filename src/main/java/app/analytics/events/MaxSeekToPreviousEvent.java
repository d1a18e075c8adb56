/*
 * Passes one event time and a millisecond position to each AnalyticsListener's
 * onMaxSeekToPreviousPositionChanged; the value is stored as given, with no range check, and the
 * same pair reaches every listener.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MaxSeekToPreviousEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long maxPositionMs;

    public MaxSeekToPreviousEvent(AnalyticsListener.EventTime eventTime, long maxPositionMs) {
        this.eventTime = eventTime;
        this.maxPositionMs = maxPositionMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMaxSeekToPreviousPositionChanged(this.eventTime, this.maxPositionMs);
    }
}
