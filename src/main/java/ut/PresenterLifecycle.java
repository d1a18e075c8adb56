package ut;

/**
 * The lifecycle states a presenter goes through.
 */
public final class PresenterLifecycle {
    private PresenterLifecycle() {
    }

    public enum State {
        CREATE, BIND, DESTROY
    }
}
