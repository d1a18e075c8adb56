/*
 * Reports to each AnalyticsListener passed in that audio output has advanced, reusing the same
 * event time and microsecond position for every listener; a listener of another type makes the
 * cast throw ClassCastException.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioPositionEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long positionUs;

    public AudioPositionEvent(AnalyticsListener.EventTime eventTime, long positionUs) {
        this.eventTime = eventTime;
        this.positionUs = positionUs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioPositionAdvancing(this.eventTime, this.positionUs);
    }
}
