package app.storage;

import eventcenter.EventCenter;

/**
 * The session reporter's hold on the bus: the event center's one relay, which the session loggers
 * post their load events and batch posts to.
 */
public final class DeviceIdReader {
    public final Object mBus = EventCenter.bus.dispatcher.relay;
}
