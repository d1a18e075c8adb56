/*
 * Delivers a change of the skip-silence setting to each AnalyticsListener via
 * onSkipSilenceEnabledChanged; the final flag and event time are shared unchanged by every
 * listener in the dispatch.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class SkipSilenceChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean enabled;

    public SkipSilenceChangedEvent(AnalyticsListener.EventTime eventTime, boolean enabled) {
        this.eventTime = eventTime;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(this.eventTime, this.enabled);
    }
}
