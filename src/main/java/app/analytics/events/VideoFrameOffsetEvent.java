/*
 * Forwards a microsecond offset and an int value, stored as frameIndex, to each
 * AnalyticsListener's onVideoFrameProcessingOffset in that order, with the same event time for
 * every listener.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoFrameOffsetEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long offsetUs;
    public final int frameIndex;

    public VideoFrameOffsetEvent(AnalyticsListener.EventTime eventTime, long offsetUs, int frameIndex) {
        this.eventTime = eventTime;
        this.offsetUs = offsetUs;
        this.frameIndex = frameIndex;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onVideoFrameProcessingOffset(this.eventTime, this.offsetUs, this.frameIndex);
    }
}
