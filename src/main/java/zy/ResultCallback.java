package zy;

/**
 * Told how an account action ended; both steps do nothing unless overridden.
 */
public interface ResultCallback<T> {
    default void onSuccess(T result) {
    }

    default void onFailure(Throwable error) {
    }
}
