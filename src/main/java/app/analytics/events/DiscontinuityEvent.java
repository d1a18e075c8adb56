/*
 * Delivers one position discontinuity, with the positions before and after it and an int reason,
 * to each AnalyticsListener.
 */
package app.analytics.events;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DiscontinuityEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public DiscontinuityEvent(
            AnalyticsListener.EventTime eventTime,
            int reason,
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // The reason-only callback is sent first, then the form with both PositionInfo values.
        // Listeners that override either method receive the event, and both calls carry the same
        // reason.
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.reason);
        analyticsListener.onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition, this.reason);
    }
}
