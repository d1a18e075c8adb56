/*
 * Holds one event time and an audio session id and delivers both unchanged to each
 * AnalyticsListener through onAudioSessionIdChanged; the values are final, so every listener sees
 * the same pair.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioSessionIdEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int audioSessionId;

    public AudioSessionIdEvent(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        this.eventTime = eventTime;
        this.audioSessionId = audioSessionId;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioSessionIdChanged(this.eventTime, this.audioSessionId);
    }
}
