package hostapi;

/**
 * Holds the host bridge that the web service hands in at start; the web pages read it and go on
 * without one while it is unset.
 */
public final class HostBridgeProvider {

    public static final class Holder {
        public static final HostBridgeProvider INSTANCE = new HostBridgeProvider();
    }

    private volatile HostBridge mBridge;

    public HostBridge get() {
        return mBridge;
    }

    public void set(HostBridge bridge) {
        mBridge = bridge;
    }
}
