package disposables;

import io.reactivex.disposables.Disposable;

/**
 * The one subscription a startup fetch hands back, kept so that it can be disposed later.
 */
public final class DisposableHolder {

    public static Disposable current;

    private DisposableHolder() {
    }
}
