/*
 * Forwards a change of tracks to each AnalyticsListener through the onTracksChanged overload that
 * takes a TrackGroupArray and an f1.g0 value. Both are kept with the event time, so every listener
 * gets the same three references.
 */
package app.analytics.events;

import androidx.media3.common.TrackGroupArray;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class TracksChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final TrackGroupArray tracks;
    public final f1.g0 trackSelections;

    public TracksChangedEvent(
            AnalyticsListener.EventTime eventTime,
            TrackGroupArray tracks,
            f1.g0 trackSelections) {
        this.eventTime = eventTime;
        this.tracks = tracks;
        this.trackSelections = trackSelections;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onTracksChanged(this.eventTime, this.tracks, this.trackSelections);
    }

}
