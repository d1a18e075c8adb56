package app.rpc;

/**
 * State of the messenger channel to the Play services RPC: 0 until a channel is set up.
 */
public final class MessengerRpc {
    public static volatile int state;

    private MessengerRpc() {
    }
}
