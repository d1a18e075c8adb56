/*
 * Adapts Retrofit calls by wrapping each call in the same three layers that ApiClient.wrapCall
 * uses, and hands observable adaptation to the ApiClient it was built with.
 */
package app.network2;

import com.velbeno.retrofit.model.ResponseCall;

import app.retrofit.page.RetrofitSetup;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;

import retrofit2.Call;

import app.network.TrackedCall;
import wrapper.WrappedCall;

/**
 * Wrapper adapter for network call operations.
 */
public final class CallAdapterWrapper extends RetrofitSetup.TimeoutAdapterFactory {

    public final ApiClient client;

    public CallAdapterWrapper(ApiClient client) {
        this.client = client;
    }

    @Override
    public Call<Object> wrapCall(Call<Object> call) {
        return new WrappedCall<>(new TrackedCall<>(new ResponseCall(call)));
    }

    @Override
    public Observable<?> adaptCall(Observable<?> observable, Call<Object> call, Annotation[] annotations) {
        return this.client.adaptCall(observable, call, annotations);
    }
}
