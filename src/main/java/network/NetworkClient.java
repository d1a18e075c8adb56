package network;

import events.EventFactories;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * Makes the HTTP clients of the network stack, each with the event factory the network pre-init set.
 */
public final class NetworkClient {

    public static final class Holder {
        public static final NetworkClient INSTANCE = new NetworkClient();
    }

    public volatile EventListener.Factory eventFactory = EventFactories.DEFAULT;

    public OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder().eventListenerFactory(eventFactory);
    }
}
