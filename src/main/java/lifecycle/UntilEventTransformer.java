package lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Ends a stream once the lifecycle observable it was made with emits.
 */
public final class UntilEventTransformer<T> implements ObservableTransformer<T, T> {

    private final Observable<?> mObservable;

    public UntilEventTransformer(Observable<?> observable) {
        mObservable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(mObservable);
    }
}
