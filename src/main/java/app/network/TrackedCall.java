/*
 * Wraps a Retrofit Call so that a response-parse listener on the underlying OkHttp call hears when
 * parsing ends. Before execute or enqueue, attachParseListener uses reflection to reach the
 * delegate's raw OkHttp call and keeps its event listener if it is the parse listener type. It
 * then tells that listener to delay logging until the parse ends. Once a response arrives,
 * notifyResponseParsed passes the body's result code, or 0, to the listener. Other Call methods
 * forward to the delegate.
 */
package app.network;

import com.kwai.middleware.leia.logger.LeiaResponseParseListener;

import checks.NullChecks;

import logging.LogPrinter;

import okhttp3.EventListener;
import okhttp3.Request;

import reflection.ReflectionUtils;

import response.ResultCodeResponse;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stat.BaseStatReporter;

/**
 * 在enqueue和execute时，通知LeiaResponseParseListener响应解析结束
 */
public final class TrackedCall<T> implements Call<T> {
    public final Call<T> delegate;
    /**
     * Set only by attachParseListener; it stays null when no matching listener is found, and
     * notifications are then no-ops.
     */
    public LeiaResponseParseListener parseListener;


    public TrackedCall(Call<T> delegate) {
        this.delegate = delegate;
        // In Retrofit's call implementation, request() creates the raw OkHttp call, so the rawCall
        // field exists when attachParseListener reads it.
        delegate.request();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public Response<T> execute() throws java.io.IOException {
        attachParseListener();
        try {
            Response<T> response = this.delegate.execute();
            NullChecks.checkExpressionNotNull(response, "response");
            // Runs only on success; a thrown exception propagates, and the listener gets no end
            // event.
            notifyResponseParsed(response);
            return response;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public Request request() {
        Request request = this.delegate.request();
        NullChecks.checkExpressionNotNull(request, "rawCall.request()");
        return request;
    }

    public final void attachParseListener() {
        // 通过反射取出真实的OkHttp Call及其EventListener
        try {
            // Read by field name, so this depends on the delegate's class declaring a field called
            // rawCall.
            okhttp3.Call call = (okhttp3.Call) ReflectionUtils.getFieldValue(this.delegate, "rawCall");
            if (call != null) {
                EventListener eventListener = (EventListener) ReflectionUtils.getFieldValue(call, "eventListener");
                if (eventListener instanceof LeiaResponseParseListener) {
                    this.parseListener = (LeiaResponseParseListener) eventListener;
                }
            } else {
                LogPrinter logger = BaseStatReporter.logger;
                if (logger != null) {
                    logger.printMessage("the realRawCall is null");
                }
            }
        } catch (Exception e) {
            LogPrinter logger = BaseStatReporter.logger;
            if (logger != null) {
                logger.printError(null, e);
            }
        }
        // Also runs after a reflection failure, using any listener found by an earlier call on
        // this instance.
        LeiaResponseParseListener leiaResponseParseListener = this.parseListener;
        if (leiaResponseParseListener != null) {
            leiaResponseParseListener.delayLogToResponseParsed();
        }
    }

    @Override
    public Call<T> clone() {
        Call<T> cloned = this.delegate.clone();
        NullChecks.checkExpressionNotNull(cloned, "rawCall.clone()");
        // The clone gets its own tracker with no listener until it is executed or enqueued.
        return new TrackedCall<>(cloned);
    }

    public final void notifyResponseParsed(Response<T> response) {
        LeiaResponseParseListener leiaResponseParseListener = this.parseListener;
        if (leiaResponseParseListener != null) {
            T body = response.body();
            // A body that is not a ResultCodeResponse, including a null body, reports code 0.
            leiaResponseParseListener.responseParseEnded(body instanceof ResultCodeResponse ? ((ResultCodeResponse) body).resultCode : 0);
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        NullChecks.checkArgumentNotNull(callback, "callback");
        attachParseListener();
        this.delegate.enqueue(new Callback<T>() {

            @Override
            public void onFailure(Call<T> call, Throwable e) {
                NullChecks.checkArgumentNotNull(call, "call");
                NullChecks.checkArgumentNotNull(e, "e");
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                NullChecks.checkArgumentNotNull(call, "call");
                NullChecks.checkArgumentNotNull(response, "response");
                // The caller's callback runs first, so the end event follows the caller's
                // handling; the failure path sends no end event.
                callback.onResponse(call, response);
                TrackedCall.this.notifyResponseParsed(response);
            }
        });
    }
}
