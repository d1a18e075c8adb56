/*
 * Static publish/subscribe hub that keeps subjects in a TreeMap keyed by integer. post hands an
 * event to every stored subject, highest key first, while holding the map's lock. observe creates
 * the subject at key 0 the first time it is needed and returns that subject's stream filtered to
 * one event class. Both methods synchronize on the subscribers map.
 */
package event;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import bus.CmdHandlerHolder;
import bus.RequestHostInfo;

public final class EventBus {
    /**
     * Key order sets delivery order: post walks from the highest key down. The map is also the
     * monitor that both post and observe lock on.
     */
    public static final TreeMap<Integer, bus.EventBus<Object>> subscribers = new TreeMap<>();
    public static final Map<Class<?>, Object> typeSubjects = new ConcurrentHashMap<>();
    public static final EventBus instance = null;

    public static void post(BaseMessageEvent event) {
        TreeMap<Integer, bus.EventBus<Object>> lock = subscribers;
        synchronized(lock) {
            // descendingMap reverses key order, so with keys 0 and 5 the subject at 5 gets the
            // event before the one at 0. The lock is held for the whole delivery.
            for (Iterator<Map.Entry<Integer, bus.EventBus<Object>>> it = lock.descendingMap().entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Integer, bus.EventBus<Object>> entry = it.next();
                entry.getValue().accept(event);
            }
        }
    }

    public static Observable observe(Class cls) {
        TreeMap<Integer, bus.EventBus<Object>> lock = subscribers;
        bus.EventBus subject;
        synchronized(lock) {
            if (lock.get(0) == null) {
                // Lazily create the default subject and make it thread-safe
                bus.EventBus obj = new CmdHandlerHolder();
                if (!(obj instanceof RequestHostInfo)) obj = new RequestHostInfo(obj);
                lock.put(0, obj);
                // Reads the subject back from the map so it is the instance that was stored,
                // wrapped or not.
                subject = (bus.EventBus)lock.get(0);
            } else {
                Object val = lock.get(0);
                subject = (bus.EventBus)val;
            }
        }
        // The filter call runs after the lock is released, so only the lookup or creation of key 0
        // is serialized.
        Observable observable = subject.ofType(cls);
        return observable;
    }
}
