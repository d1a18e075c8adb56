/*
 * Kotlin zero-argument function that returns a fresh empty CopyOnWriteArrayList of AddLogListener.
 * SessionListeners passes INSTANCE to LazyKt.lazy, so it runs once for that Lazy.
 */
package app.log3;

import com.velbeno.gifshow.log.notify.AddLogListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AddLogListenerListProvider extends Lambda<CopyOnWriteArrayList<AddLogListener>>
        implements Function0<CopyOnWriteArrayList<AddLogListener>> {
    public static final AddLogListenerListProvider INSTANCE = new AddLogListenerListProvider();



    @Override // from LazySupplier<T>
    public final CopyOnWriteArrayList<AddLogListener> invoke () {
        // Each call creates a new list; sharing comes only from the Lazy caching the first result.
        return new CopyOnWriteArrayList<>();
    }

    public AddLogListenerListProvider() {
        // The 0 is the function arity given to Lambda.
        super(0);
    }
}
