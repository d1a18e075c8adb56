/*
 * Carries one audio input format change, with its m1.e_2 evaluation, to every listener the
 * ListenerSet hands to invoke.
 */
package app.analytics.events;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AudioInputFormatEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final m1.e_2 decoderReuseEvaluation;

    public AudioInputFormatEvent(
            AnalyticsListener.EventTime eventTime,
            Format format,
            m1.e_2 decoderReuseEvaluation) {
        this.eventTime = eventTime;
        this.format = format;
        this.decoderReuseEvaluation = decoderReuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Three callbacks go out in a fixed order: the two-argument form, the form with
        // decoderReuseEvaluation, then the generic decoder form with track type 1 (audio in
        // Media3). A listener that overrides any one of them is notified.
        analyticsListener.onAudioInputFormatChanged(this.eventTime, this.format);
        analyticsListener.onAudioInputFormatChanged(this.eventTime, this.format, this.decoderReuseEvaluation);
        analyticsListener.onDecoderInputFormatChanged(this.eventTime, 1, this.format);
    }

}
