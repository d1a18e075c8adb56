package app.analytics.events;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards a Tracks snapshot to each listener. The same reference held here is passed to every
 * listener in turn.
 */
public final class TracksInfoChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Tracks tracksInfo;

    public TracksInfoChangedEvent(AnalyticsListener.EventTime eventTime, Tracks tracksInfo) {
        this.eventTime = eventTime;
        this.tracksInfo = tracksInfo;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onTracksChanged(this.eventTime, this.tracksInfo);
    }
}
