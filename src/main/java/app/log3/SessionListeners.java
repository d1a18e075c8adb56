package app.log3;

import com.velbeno.gifshow.log.notify.LogPageListener;
import com.velbeno.gifshow.log.notify.OnSessionIdUpdatedListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import config.ConfigFactory;
import config.ConfigValue;

public final class SessionListeners {
    public static final SessionListeners EMPTY = null;
    /**
     * Each list comes from its provider as a copy-on-write list. Listeners can be added or removed
     * while a notification iterates its own snapshot.
     */
    public static final ConfigValue addLogListeners = ConfigFactory.create(AddLogListenerListProvider.INSTANCE);
    public static final ConfigValue sessionIdListeners = ConfigFactory.create(SessionIdListenerListProvider.INSTANCE);
    public static final ConfigValue logPageListeners = ConfigFactory.create(LogPageListenerListProvider.INSTANCE);



    public static final void notifySessionIdUpdated() {
        ConfigValue listenersHolder = sessionIdListeners;

        // Returns early when no listener is registered, so no iterator is created.
        if (((CopyOnWriteArrayList<OnSessionIdUpdatedListener>)listenersHolder.getValue()).isEmpty())
            return;
        Iterator<?> iterator;
        for (iterator = ((CopyOnWriteArrayList<OnSessionIdUpdatedListener>)
                listenersHolder.getValue()).iterator()
        ;iterator.hasNext()
        ;)
        {
            Object obj = iterator.next();

            ((OnSessionIdUpdatedListener)obj).onUpdated();
        }
    }

    /**
     * Returns the live list, and callers register by mutating it directly.
     */
    public static final CopyOnWriteArrayList<LogPageListener> getLogPageListeners () {
        ConfigValue listenersHolder = logPageListeners;

        return (CopyOnWriteArrayList<LogPageListener>)listenersHolder.getValue();
    }
}
