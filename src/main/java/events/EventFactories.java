package events;

import netmonitor.NetworkMonitor;

import okhttp3.EventListener;

/**
 * Factories of the event listener each HTTP call gets: DEFAULT hands every call to the network
 * monitor's listener, or to none while the monitor has no listener.
 */
public final class EventFactories {
    public static final EventListener.Factory DEFAULT = call -> {
        EventListener listener = NetworkMonitor.Holder.INSTANCE.listener;
        return listener != null ? listener : EventListener.NONE;
    };

    private EventFactories() {
    }
}
