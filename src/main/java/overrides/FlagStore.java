package overrides;

/**
 * Shared state of the flag overrides.
 */
public final class FlagStore {
    /** Guards the loaded overrides. */
    public static final Object lock = new Object();

    private FlagStore() {
    }
}
