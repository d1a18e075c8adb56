/*
 * Stores two untyped objects that each of four interfaces reads differently. invoke sends a
 * downstream format change built from an EventTime and a t1.k_2. execute passes a u8.q_2 to d0 on
 * the c field of an a9.m_2. onVerify forwards an authentication result to a web view callback, and
 * a hands the player plus the what and extra codes to j5_2.c.
 */
package app.analytics.events;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.kwai.middleware.facerecognition.listener.OnNFCVerifyListener;
import com.kwai.network.core.j5_2;
import com.kwai.network.core.xk_2;
import com.kwai.yoda.bridge.YodaBaseWebView;

public final class DownstreamFormatEvent implements ListenerSet.Event, c9.a_2.a_3, OnNFCVerifyListener, com.kwai.network.a.b0_2.a_2.c_2 {
    public final Object owner;
    public final Object value;

    public DownstreamFormatEvent(Object ownerService, Object holderValue) {
        this.owner = ownerService;
        this.value = holderValue;
    }

    @Override
    public void onVerify(em.a_2 authenticationResult) {
        YodaBaseWebView yodaBaseWebView = (YodaBaseWebView) owner;
        String callback = (String) value;
        // b_2.d runs on the result before it is delivered to the callback named by value.
        com.kwai.yoda.util.b_2.d(authenticationResult);
        am.b_2.a(yodaBaseWebView, callback, authenticationResult);
    }

    @Override
    public Object execute() {
        a9.m_2 eventStore = (a9.m_2) owner;
        u8.q_2 mediaPeriodInfo = (u8.q_2) value;
        return eventStore.c.d0(mediaPeriodInfo);
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onDownstreamFormatChanged((AnalyticsListener.EventTime) owner, (t1.k_2) value);
    }

    @Override
    public boolean a(com.kwai.network.a.b0_2.a_2 player, int what, int extra) {
        return j5_2.c((j5_2) owner, (xk_2.c_2) value, player, what, extra);
    }

}
