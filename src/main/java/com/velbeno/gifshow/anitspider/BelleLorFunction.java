package com.velbeno.gifshow.anitspider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Call;

/**
 * The retry rule of an API call under the anti-spider check: a call the server refused would be
 * retried once the user passed the verification page; that verification service is not part of
 * this build, so every error is passed on and the call is not retried.
 */
public final class BelleLorFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    public final Call<Object> call;

    public BelleLorFunction(Call<Object> call) {
        this.call = call;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(Observable::error);
    }
}
