package netinit;

import android.content.Context;

/**
 * The context the network stack works in, given by the network pre-init before any client is made.
 */
public final class NetworkContext {
    public static final NetworkContext INSTANCE = new NetworkContext();

    public static volatile Context context;

    private NetworkContext() {
    }
}
