/*
 * Lets callers subscribe a handler to one event type, optionally delivered through a chosen
 * Executor.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventBus {
  <T> void subscribe(Class<T> eventType, EventHandler<? super T> handler);

  <T> void subscribeWithExecutor(
      Class<T> eventType, Executor executor, EventHandler<? super T> handler);
}
