/*
 * Callback interface that receives an Event wrapping a payload of type T.
 */
package app.events;

import com.google.firebase.events.Event;

public interface EventHandler<T> {
  void onEvent(Event<T> event);
}
