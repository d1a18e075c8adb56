package listener;

import fetch.ApisConfig;

import io.reactivex.disposables.Disposable;

/**
 * Told the handle of a fetch once it starts, so the caller can cancel it.
 */
public interface DisposableListener extends ApisConfig {
    void onDisposable(Disposable disposable);
}
