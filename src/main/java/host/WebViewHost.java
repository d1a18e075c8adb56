package host;

/**
 * The screen that hosts a web view session.
 */
public interface WebViewHost {

    /** Told of the host's events by the session it belongs to. */
    interface Callback {
    }
}
