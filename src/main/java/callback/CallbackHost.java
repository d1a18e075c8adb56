package callback;

/**
 * Hosts callbacks; Callback marks the objects it may hold.
 */
public final class CallbackHost {
    private CallbackHost() {
    }

    public interface Callback {
    }
}
