package app.analytics.events;

import androidx.media3.common.TracksInfo;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards a TracksInfo snapshot to each listener. The same reference held here is passed to every
 * listener in turn.
 */
public final class TracksInfoChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final TracksInfo tracksInfo;

    public TracksInfoChangedEvent(AnalyticsListener.EventTime eventTime, TracksInfo tracksInfo) {
        this.eventTime = eventTime;
        this.tracksInfo = tracksInfo;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onTracksInfoChanged(this.eventTime, this.tracksInfo);
    }
}
