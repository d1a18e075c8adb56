package app.api3;

import com.kwai.middleware.azeroth.net.response.AzerothApiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one API call: onApiStart when it is subscribed, then onApiSuccess with each answer or
 * onApiFail with the error. getDisposable() cancels the call.
 */
public abstract class ApiCallback<T> implements Observer<T> {
    private Disposable mDisposable;

    public abstract void onApiSuccess(T response);

    public abstract void onApiFail(AzerothApiError e);

    public void onApiStart(Disposable d) {
    }

    public Disposable getDisposable() {
        return mDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onApiStart(d);
    }

    @Override
    public void onNext(T t) {
        onApiSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onApiFail(e instanceof AzerothApiError ? (AzerothApiError) e : new AzerothApiError(e));
    }

    @Override
    public void onComplete() {
    }
}
