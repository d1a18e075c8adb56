package netmonitor;

import netevents.NetworkEventListener;

/**
 * Watches the app's HTTP calls through the listener the network pre-init gives it.
 */
public final class NetworkMonitor {

    public static final class Holder {
        public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    public volatile NetworkEventListener listener;
}
