package session;

import com.kuaishou.protobuf.log.event.custom.nano.HybridStatEvent;

import eventcenter.EventCenter;
import io.reactivex.functions.Consumer;
import relay.EventRelay;

/**
 * Hands a built custom batch of a session to the event center's relay.
 */
public final class RequestHostInfo implements Consumer<HybridStatEvent.HybridCustomBatchEvent> {

    private final SessionLogger mLogger;

    public RequestHostInfo(SessionLogger logger) {
        mLogger = logger;
    }

    @Override
    public void accept(HybridStatEvent.HybridCustomBatchEvent batch) {
        com.facebook.internal.f_2.logDebug("SessionLogger", "--- h5BatchEvent, post batch, " + mLogger.sessionId);
        ((EventRelay) EventCenter.bus.dispatcher.relay).accept(batch);
    }
}
