/*
 * Captures one bandwidth sample and forwards it unchanged to each AnalyticsListener via
 * onBandwidthEstimate.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class BandwidthEstimateEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The four values are passed positionally in declaration order, so this int fills the second
     * argument.
     */
    public final int bitrateIndex;
    /**
     * bitrateBps and elapsedMs are both long and fill the third and fourth slots, so swapping them
     * would still compile.
     */
    public final long bitrateBps;
    public final long elapsedMs;

    public BandwidthEstimateEvent(
            AnalyticsListener.EventTime eventTime, int bitrateIndex, long bitrateBps, long elapsedMs) {
        this.eventTime = eventTime;
        this.bitrateIndex = bitrateIndex;
        this.bitrateBps = bitrateBps;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onBandwidthEstimate(this.eventTime, this.bitrateIndex, this.bitrateBps, this.elapsedMs);
    }
}
