/*
 * Stores three untyped objects that are read two ways. execute treats them as a z8.b_2, a u8.q_2
 * and a u8.m_2. invoke treats them as an EventTime, a video Format and an m1.e_2 evaluation for a
 * video input format change.
 */
package app.analytics.events;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoInputFormatEvent implements ListenerSet.Event, c9.a_2.a_3 {
    public final Object owner;
    public final Object value;
    public final Object extra;

    public VideoInputFormatEvent(Object ownerService, Object holderValue, Object fragment) {
        this.owner = ownerService;
        this.value = holderValue;
        this.extra = fragment;
    }

    @Override
    public Object execute() {
        z8.b_2 value = (z8.b_2) owner;
        u8.q_2 holderValue = (u8.q_2) this.value;
        u8.m_2 mediaLoadInfo = (u8.m_2) this.extra;
        // T on field d receives the pair before a on field a receives the u8.q_2 with 1, and null
        // is always returned.
        value.d.T(holderValue, mediaLoadInfo);
        value.a.a(holderValue, 1);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
        Format format = (Format) value;
        m1.e_2 decoderReuseEvaluation = (m1.e_2) extra;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        analyticsListener.onVideoInputFormatChanged(eventTime, format);
        analyticsListener.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation);
        // The generic decoder callback is sent last with track type 2, Media3's video type, after
        // both video-specific forms.
        analyticsListener.onDecoderInputFormatChanged(eventTime, 2, format);
    }
}
