/*
 * Kotlin zero-argument function that returns a fresh empty CopyOnWriteArrayList of
 * LogPageListener. SessionListeners passes INSTANCE to LazyKt.lazy, so it runs once for that Lazy.
 */
package app.log3;

import com.velbeno.gifshow.log.notify.LogPageListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LogPageListenerListProvider extends Lambda<CopyOnWriteArrayList<LogPageListener>>
        implements Function0<CopyOnWriteArrayList<LogPageListener>> {
    public static final LogPageListenerListProvider INSTANCE = new LogPageListenerListProvider();



    @Override // from LazySupplier<T>
    public final CopyOnWriteArrayList<LogPageListener> invoke () {
        // Each call creates a new list; sharing comes only from the Lazy caching the first result.
        return new CopyOnWriteArrayList<>();
    }

    public LogPageListenerListProvider() {
        // The 0 is the function arity given to Lambda.
        super(0);
    }
}
