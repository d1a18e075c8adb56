package app.perf.block;

import io.reactivex.disposables.Disposable;

/**
 * Takes the subscription of a fetch that was started for it.
 */
public interface DisposableReceiver {
    void setDisposable(Disposable disposable);
}
