package yoda.loading;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The default loading's subscribe step: nothing to do.
 */
public final class LoadingEmptyAction implements Consumer<Disposable> {
    public static final LoadingEmptyAction INSTANCE = new LoadingEmptyAction();

    @Override
    public void accept(Disposable disposable) {
    }
}
