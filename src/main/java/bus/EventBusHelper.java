package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the default event bus once (a second call for the same subscriber does
 * nothing), and unregisters it.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void registerEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
