// Stand-in for the maker's Retrofit extension (com.velbeno.retrofit, not served): a call whose failures carry its request.
package com.velbeno.retrofit.model;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delegates to the call; an IOException of the call comes out as a RetrofitException with the
 * request it failed for.
 */
public class ResponseCall<T> implements Call<T> {

    private final Call<T> mDelegate;

    public ResponseCall(Call<T> delegate) {
        mDelegate = delegate;
    }

    @Override
    public Response<T> execute() throws IOException {
        try {
            return mDelegate.execute();
        } catch (RetrofitException e) {
            throw e;
        } catch (IOException e) {
            throw new RetrofitException(e, mDelegate.request());
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        mDelegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(ResponseCall.this, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(ResponseCall.this, t instanceof IOException && !(t instanceof RetrofitException)
                        ? new RetrofitException(t, mDelegate.request()) : t);
            }
        });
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
        return new ResponseCall<>(mDelegate.clone());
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
