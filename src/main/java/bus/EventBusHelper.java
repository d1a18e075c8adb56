package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the default event bus once; a second call for the same subscriber does
 * nothing.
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
}
