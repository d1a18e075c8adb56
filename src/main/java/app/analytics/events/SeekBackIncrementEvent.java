/*
 * Passes one event time and the seek-back increment in milliseconds to each AnalyticsListener's
 * onSeekBackIncrementChanged; the value is forwarded as stored, with no check on its sign or
 * range.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SeekBackIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long incrementMs;

    public SeekBackIncrementEvent(AnalyticsListener.EventTime eventTime, long incrementMs) {
        this.eventTime = eventTime;
        this.incrementMs = incrementMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSeekBackIncrementChanged(this.eventTime, this.incrementMs);
    }
}
