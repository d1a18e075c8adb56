package callback;

/**
 * Small callback types shared by the app's helpers.
 */
public final class Callbacks {

    /** Gives a value on request. */
    public interface Getter {
        Object get();
    }

    private Callbacks() {
    }
}
