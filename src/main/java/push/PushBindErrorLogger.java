/*
 * Logs a failed push-token bind as a simple stat event, and serves as the shared error callback
 * for the bind request's subscription.
 */
package push;

import app.storage3.BaseStatReporter;

import io.reactivex.functions.Consumer;

public final class PushBindErrorLogger<T> implements Consumer {
    public static final PushBindErrorLogger INSTANCE = new PushBindErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        BaseStatReporter.logSimpleEvent("bindToken", new StringBuilder("push token bind error :").append(e.getMessage()).toString());
    }
}
