package event;

import static org.junit.Assert.assertEquals;

import com.kwai.middleware.skywalker.bus.BaseMessageEvent;
import io.reactivex.observers.TestObserver;
import org.junit.Test;

/** The app-wide message bus: a posted event reaches the observers of its type only. */
public class EventBusTest {

  static final class PackageUpdated extends BaseMessageEvent {
  }

  @Test
  public void observersGetPostedEventsOfTheirTypeOnly() {
    TestObserver<Object> updates = EventBus.observe(PackageUpdated.class).test();
    PackageUpdated event = new PackageUpdated();
    EventBus.post(new BaseMessageEvent());
    EventBus.post(event);
    updates.assertValueCount(1);
    assertEquals(event, updates.values().get(0));
  }
}
