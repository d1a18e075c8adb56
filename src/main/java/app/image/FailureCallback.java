package app.image;

/**
 * An image callback that also hears why a fetch failed.
 */
public interface FailureCallback {
    void onError(Throwable error);
}
