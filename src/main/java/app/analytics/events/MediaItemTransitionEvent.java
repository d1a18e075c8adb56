/*
 * Tells each AnalyticsListener that playback moved to a media item, passing the event time, the
 * MediaItem and an int reason unchanged. mediaItem is not null-checked, so a null given to the
 * constructor reaches listeners as null.
 */
package app.analytics.events;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(
            AnalyticsListener.EventTime eventTime,
            MediaItem mediaItem,
            int reason) {
        this.eventTime = eventTime;
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onMediaItemTransition(this.eventTime, this.mediaItem, this.reason);
    }

}
