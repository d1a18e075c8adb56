package fetch;

import android.content.Context;
import android.location.Location;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * What a location fetch that timed out gives instead of an error: no location, just completion.
 */
public final class FetchTimeoutFallback implements ObservableSource<Location> {

    private final Context mContext;

    public FetchTimeoutFallback(Context context) {
        mContext = context;
    }

    @Override
    public void subscribe(Observer<? super Location> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onComplete();
    }
}
