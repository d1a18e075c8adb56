/*
 * Builds an OkHttp event listener for each call, giving each new LeiaEventListener whatever sink
 * the public field holds at that moment.
 */
package app.network4;

import com.kwai.middleware.leia.logger.LeiaEventListener;

import okhttp3.Call;
import okhttp3.EventListener;

import kotlin.jvm.internal.Intrinsics;

public class NetworkEventListenerFactory implements EventListener.Factory {
    public LogSink sink;

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return new LeiaEventListener(this.sink);
    }
}
