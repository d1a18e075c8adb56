/*
 * Wraps a Retrofit call and forwards every method to it unchanged; clone is the only method that
 * adds anything.
 */
package wrapper;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The outermost wrapper of an API call: delegates everything, and clones keep the wrapping.
 */
public class WrappedCall<T> implements Call<T> {

    /**
     * The wrapped call, which every method acts on; this class keeps no other state.
     */
    private final Call<T> mDelegate;

    public WrappedCall(Call<T> delegate) {
        mDelegate = delegate;
    }

    @Override
    public Response<T> execute() throws IOException {
        return mDelegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        mDelegate.enqueue(callback);
    }

    @Override
    public boolean isExecuted() {
        return mDelegate.isExecuted();
    }

    @Override
    public void cancel() {
        mDelegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return mDelegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        // A Retrofit call runs only once, so it is run again by cloning it; wrapping the clone
        // keeps that new copy inside this wrapper too.
        return new WrappedCall<>(mDelegate.clone());
    }

    @Override
    public Request request() {
        return mDelegate.request();
    }

    @Override
    public Timeout timeout() {
        return mDelegate.timeout();
    }
}
