/*
 * Keeps a registry of event handlers per event class, each paired with the Executor to run it on.
 * subscribe uses the executor given at construction, while subscribeWithExecutor takes one per
 * call. Registration is synchronized on the bus, so the outer HashMap is only changed under that
 * lock; each per-type map is a ConcurrentHashMap.
 */
package app.util3;

import com.google.firebase.events.Event;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.events.EventHandler;

public class EventBus implements app.events.EventBus, app.events.EventTag {
    
    /*
     * handlers and their executors, per event type
     */
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> listeners =
            new HashMap<>();
    public Queue<Event<?>> eventQueue = new ArrayDeque<>();
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
        subscribeWithExecutor(type, this.executor, subscriber);
    }

    @Override
    public synchronized <T> void subscribeWithExecutor(
            Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
        Objects.requireNonNull(type);
        Objects.requireNonNull(subscriber);
        Objects.requireNonNull(executor);
        // The per-type map is created on the first subscription for that type, and later
        // subscriptions for it add to the same map.
        if (!this.listeners.containsKey(type)) {
            this.listeners.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
        }
        ConcurrentHashMap<EventHandler<Object>, Executor> innerMap = this.listeners.get(type);
        // Keying by handler means subscribing one handler twice for a type keeps a single entry,
        // whose executor becomes the newer one.
        innerMap.put((EventHandler<Object>) subscriber, executor);
    }
}
