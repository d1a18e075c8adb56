/*
 * Uses an int selector so one class can carry either a playlist MediaMetadata or a released video
 * decoder's name to each AnalyticsListener.
 */
package app.analytics.events;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlaylistMetadataOrVideoDecoderEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int type;
    public final Object data;

    public PlaylistMetadataOrVideoDecoderEvent(AnalyticsListener.EventTime eventTime, Object data, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.data = data;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 casts data to MediaMetadata and every other value casts it to String, so a
        // mismatched pair throws ClassCastException during listener dispatch.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onPlaylistMetadataChanged(this.eventTime, (MediaMetadata) this.data);
                return;
            default:
                ((AnalyticsListener) obj).onVideoDecoderReleased(this.eventTime, (String) this.data);
                return;
        }
    }
}
