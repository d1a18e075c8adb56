/*
 * Reports to each AnalyticsListener that media data was discarded upstream, passing the event time
 * and a MediaLoadData; both references are final and are shared by every listener in one dispatch.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class UpstreamDiscardedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final androidx.media3.exoplayer.source.MediaLoadData mediaLoadData;

    public UpstreamDiscardedEvent(AnalyticsListener.EventTime eventTime, androidx.media3.exoplayer.source.MediaLoadData mediaLoadData) {
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onUpstreamDiscarded(this.eventTime, this.mediaLoadData);
    }
}
