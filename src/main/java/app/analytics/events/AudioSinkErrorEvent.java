/*
 * Stores two untyped objects whose types depend on which of three interfaces is used. invoke reads
 * them as an EventTime and an Exception for an audio sink error. execute reads them as an a9.m_2
 * and an Iterable. a reads them as a j5_2 and an xk_2.e_2 together with a player.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.kwai.network.core.j5_2;
import com.kwai.network.core.xk_2;

public final class AudioSinkErrorEvent implements ListenerSet.Event, c9.a_2.a_3, com.kwai.network.a.b0_2.a_2.e_2 {
    public final Object owner;
    public final Object value;

    public AudioSinkErrorEvent(Object ownerService, Object holderValue) {
        this.owner = ownerService;
        this.value = holderValue;
    }

    @Override
    public void a(com.kwai.network.a.b0_2.a_2 player) {
        j5_2.a((j5_2) owner, (xk_2.e_2) value, player);
    }

    @Override
    public Object execute() {
        a9.m_2 eventStore = (a9.m_2) owner;
        Iterable topicInfos = (Iterable) value;
        eventStore.c.n(topicInfos);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onAudioSinkError((AnalyticsListener.EventTime) owner, (Exception) value);
    }

}
