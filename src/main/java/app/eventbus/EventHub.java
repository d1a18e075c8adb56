package app.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default bus that subscribers register on.
 */
public final class EventHub {
    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
