/*
 * Turns an OkHttp response into image pipeline callbacks. For a successful response it records the
 * response time and two response headers in the fetch statistics, keeps the body on the fetch
 * state, and passes the body's stream and length to the pipeline consumer. Failures and
 * unsuccessful status codes reach the consumer as errors, or as a cancellation when the call was
 * cancelled.
 */
package app.image.okhttp;

import android.os.SystemClock;

import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.velbeno.image.network.ImageHttpStatistics;
import com.velbeno.image.network.OkHttpException;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FetchCallback implements Callback {
    public final NetworkFetcher.Callback consumer;
    public final OkHttpFetchState fetchState;
    public final OkHttpNetworkFetcher fetcher;
    public final ImageHttpStatistics statistics;

    @Override
    public void onFailure(Call call, IOException exception) {
        // A cancelled call also ends here with an IOException, so cancellation is reported
        // separately from real failures.
        if (call.isCanceled()) {
            this.consumer.onCancellation();
        } else {
            this.consumer.onFailure(exception);
        }
    }

    @Override
    public void onResponse(Call call, Response okResponse) {
        // Holds the single error to report once the body is closed; it stays null when the
        // consumer took the stream without throwing.
        Exception exception = null;
        ResponseBody body = okResponse.body();
        Objects.requireNonNull(body);
        try {
            if (!okResponse.isSuccessful()) {
                exception = new OkHttpException(okResponse);
            } else {
                this.fetchState.statistics.mMillisResponse = SystemClock.elapsedRealtime();
                try {
                    // Kept on the fetch state so that onFetchCompletion can close it and clear the
                    // field.
                    this.fetchState.responseBody = body;
                    this.statistics.mCdnCache = okResponse.header("X-Ks-Cache");
                    this.statistics.mImageOrigin = okResponse.header("x-amz-meta-imaginary-from");
                    // A body of unknown length reports -1, which passes through the int cast
                    // unchanged.
                    this.consumer.onResponse(body.byteStream(), (int) body.contentLength());
                } catch (Exception exception2) {
                    exception = exception2;
                }
            }
        } catch (Throwable throwable) {
            try {
                body.close();
            } catch (Throwable throwable2) {
                throwable.addSuppressed(throwable2);
            }
            throw throwable;
        }
        body.close();
        if (exception != null) {
            // An error raised because the call was cancelled partway through is reported as a
            // cancellation.
            if (call.isCanceled()) {
                this.consumer.onCancellation();
            } else {
                this.consumer.onFailure(exception);
            }
        }
    }

    public FetchCallback(OkHttpNetworkFetcher okHttpNetworkFetcher, OkHttpFetchState okHttpFetchState, ImageHttpStatistics imageHttpStatistics, NetworkFetcher.Callback callback) {
        this.fetcher = okHttpNetworkFetcher;
        this.fetchState = okHttpFetchState;
        this.statistics = imageHttpStatistics;
        this.consumer = callback;
    }
}
