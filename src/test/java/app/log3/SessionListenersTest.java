/*
 * Adds a counting listener straight into the list that sessionIdListeners holds, fires
 * notifySessionIdUpdated around its stay in that list, and compares two getLogPageListeners
 * results by identity.
 */
package app.log3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velbeno.gifshow.log.notify.OnSessionIdUpdatedListener;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The log session's listener lists: made once, live, and told of each new session id. */
public class SessionListenersTest {

  @Test
  public void sessionIdListenersAreToldAndPageListenersAreOneLiveList() {
    AtomicInteger told = new AtomicInteger();
    OnSessionIdUpdatedListener listener = told::incrementAndGet;
    @SuppressWarnings("unchecked")
    CopyOnWriteArrayList<OnSessionIdUpdatedListener> listeners =
        (CopyOnWriteArrayList<OnSessionIdUpdatedListener>) SessionListeners.sessionIdListeners.getValue();
    // Fired before the listener is added, so it adds nothing to the count.
    SessionListeners.notifySessionIdUpdated();
    listeners.add(listener);
    SessionListeners.notifySessionIdUpdated();
    SessionListeners.notifySessionIdUpdated();
    listeners.remove(listener);
    // Only the two notifications sent while the listener sat in the list reach it: 0 + 1 + 1 = 2.
    assertEquals(2, told.get());
    // assertSame needs the very same object from both calls, so the page-listener list is built
    // once and then shared.
    assertSame(SessionListeners.getLogPageListeners(), SessionListeners.getLogPageListeners());
  }
}
