package request;

/**
 * The outcome of a request that answers no body.
 */
public final class RequestResult {

    private RequestResult() {
    }

    /** Told when the request went through. */
    public interface Listener {
        void onSuccess();
    }
}
