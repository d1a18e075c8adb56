/*
 * Forwards a play-when-ready change to each AnalyticsListener with the event time, the new flag
 * and an int reason. The three final values are captured at construction, so every listener in one
 * dispatch sees the same state.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayWhenReadyEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean playWhenReady;
    public final int reason;

    public PlayWhenReadyEvent(
            AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
        this.eventTime = eventTime;
        this.playWhenReady = playWhenReady;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayWhenReadyChanged(this.eventTime, this.playWhenReady, this.reason);
    }
}
