package memory;

/**
 * Process-wide receiver of low-memory signals, reached through InstanceHolder.INSTANCE.
 */
public final class LowMemoryListener {
    public static final class InstanceHolder {
        public static final LowMemoryListener INSTANCE = new LowMemoryListener();
    }

    private LowMemoryListener() {
    }
}
