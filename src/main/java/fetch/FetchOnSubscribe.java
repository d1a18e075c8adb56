/*
 * Emits at most one Location to an RxJava subscriber by reading cached fixes at once, without
 * asking for live updates. subscribe sets an empty disposable first and hands it to the config
 * when the config wants it. It then scans every enabled provider, keeps the fix with the latest
 * time and completes.
 */
package fetch;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import listener.DisposableListener;

/**
 * Fetches the device's location: the newest last-known fix of the enabled providers, if any, then
 * completes. A DisposableListener config is handed the fetch's handle first.
 */
public final class FetchOnSubscribe implements ObservableOnSubscribe<Location> {

    private final Context mContext;
    private final ApisConfig mConfig;

    public FetchOnSubscribe(Context context, ApisConfig config) {
        mContext = context;
        mConfig = config;
    }

    @Override
    public void subscribe(ObservableEmitter<Location> emitter) {
        Disposable disposable = Disposables.empty();
        emitter.setDisposable(disposable);
        if (mConfig instanceof DisposableListener) {
            ((DisposableListener) mConfig).onDisposable(disposable);
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    // The newer fix wins. With GPS at time 1000 and network at time 2000, the
                    // network fix is kept. On equal times the provider read first stays.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    // No location permission for this provider: try the others.
                }
            }
        }
        // When no provider had a fix, nothing is emitted, and a disposed emitter gets no location.
        if (best != null && !emitter.isDisposed()) {
            emitter.onNext(best);
        }
        // Completion comes even when nothing was emitted, so downstream sees an empty stream and
        // not an error.
        emitter.onComplete();
    }
}
