/*
 * Passes one event time and the seek-forward increment in milliseconds to each AnalyticsListener's
 * onSeekForwardIncrementChanged; the value is forwarded as stored, with no check on its sign or
 * range.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SeekForwardIncrementEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long incrementMs;

    public SeekForwardIncrementEvent(AnalyticsListener.EventTime eventTime, long incrementMs) {
        this.eventTime = eventTime;
        this.incrementMs = incrementMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSeekForwardIncrementChanged(this.eventTime, this.incrementMs);
    }
}
