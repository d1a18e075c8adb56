package app.bridge.core;

import android.os.Bundle;

/**
 * Receives the outcome of one bridge call: onError with a code, a message and a possibly null
 * bundle, or onSuccess.
 */
public interface BridgeCallback<T> {
  void onError(int code, String message, Bundle bundle);

  void onSuccess(T result);

  /** Reports a failure the same way as onError. */
  default void onFailure(int code, String message, Bundle bundle) {
    onError(code, message, bundle);
  }

  /** Reports a failure the same way as onError. */
  default void fail(int code, String message, Bundle bundle) {
    onError(code, message, bundle);
  }

  /** Reports a call that ended without a result (a code other than success) as onError does. */
  default void onResult(int code, String message, Bundle bundle) {
    onError(code, message, bundle);
  }
}
