package app.network2;

import com.velbeno.retrofit.model.ResponseCall;

import adapter.CallAdapterFactory;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;

import tracking.TrackedCall;
import wrapper.WrappedCall;

/**
 * Wrapper adapter for network call operations.
 */
public final class CallAdapterWrapper extends CallAdapterFactory.Adapter {

    public final ApiClient client;

    public CallAdapterWrapper(ApiClient client) {
        this.client = client;
    }

    @Override
    public qb0.b_2<Object> wrapCall(qb0.b_2<Object> call) {
        // Wraps the call in three layers, ResponseCall innermost, matching ApiClient.a.
        return new WrappedCall<>(new TrackedCall<>(new ResponseCall(call)));
    }

    @Override
    public Observable<?> adaptObservable(Observable<?> observable, qb0.b_2<Object> call, Annotation[] annotations) {
        // Defers building the observable pipeline to the client, so both adapters share one chain.
        return this.client.c(observable, call, annotations);
    }
}
