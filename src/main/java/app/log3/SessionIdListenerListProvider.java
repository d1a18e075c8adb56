/*
 * Kotlin zero-argument function that returns a fresh empty CopyOnWriteArrayList of
 * OnSessionIdUpdatedListener. SessionListeners passes INSTANCE to LazyKt.lazy, so it runs once for
 * that Lazy.
 */
package app.log3;

import com.velbeno.gifshow.log.notify.OnSessionIdUpdatedListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SessionIdListenerListProvider extends Lambda<CopyOnWriteArrayList<OnSessionIdUpdatedListener>>
        implements Function0<CopyOnWriteArrayList<OnSessionIdUpdatedListener>> {
    public static final SessionIdListenerListProvider INSTANCE = new SessionIdListenerListProvider();



    @Override // from LazySupplier<T>
    public final CopyOnWriteArrayList<OnSessionIdUpdatedListener> invoke () {
        // Each call creates a new list; sharing comes only from the Lazy that caches the first
        // result.
        return new CopyOnWriteArrayList<>();
    }

    public SessionIdListenerListProvider() {
        // The 0 is the function arity given to Lambda.
        super(0);
    }
}
