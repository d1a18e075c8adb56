/*
 * Keeps three listener lists, each built on first access through a Kotlin Lazy from its provider
 * singleton, and notifies session-id listeners on demand. The lists are CopyOnWriteArrayList, so
 * listeners can be added or removed while a notification loop runs.
 */
package app.log3;

import com.velbeno.gifshow.log.notify.LogPageListener;
import com.velbeno.gifshow.log.notify.OnSessionIdUpdatedListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class SessionListeners {
    public static final SessionListeners EMPTY = null;
    public static final Lazy addLogListeners = LazyKt.lazy(AddLogListenerListProvider.INSTANCE);
    public static final Lazy sessionIdListeners = LazyKt.lazy(SessionIdListenerListProvider.INSTANCE);
    public static final Lazy logPageListeners = LazyKt.lazy(LogPageListenerListProvider.INSTANCE);



    public static final void notifySessionIdUpdated() {
        Lazy listenersHolder = sessionIdListeners;

        // Returns at once when there are no listeners, though getValue has already created the
        // empty list.
        if (((CopyOnWriteArrayList<OnSessionIdUpdatedListener>)listenersHolder.getValue()).isEmpty())
            return;
        Iterator<?> iterator;
        // The iterator walks a snapshot taken when it is created, so a listener added inside
        // onUpdated is not called in this round.
        for (iterator = ((CopyOnWriteArrayList<OnSessionIdUpdatedListener>)
                listenersHolder.getValue()).iterator()
        ;iterator.hasNext()
        ;)
        {
            Object obj = iterator.next();

            ((OnSessionIdUpdatedListener)obj).onUpdated();
        }
    }

    public static final CopyOnWriteArrayList<LogPageListener> getLogPageListeners () {
        Lazy listenersHolder = logPageListeners;

        // Returns the shared list itself, so callers register page listeners by adding to it.
        return (CopyOnWriteArrayList<LogPageListener>)listenersHolder.getValue();
    }
}
