/*
 * Forwards one isPlaying flag with its event time to each AnalyticsListener through
 * onIsPlayingChanged; because both fields are final, every listener in a dispatch receives
 * identical values.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class IsPlayingChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean isPlaying;

    public IsPlayingChangedEvent(AnalyticsListener.EventTime eventTime, boolean isPlaying) {
        this.eventTime = eventTime;
        this.isPlaying = isPlaying;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onIsPlayingChanged(this.eventTime, this.isPlaying);
    }

}
