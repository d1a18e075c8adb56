/*
 * The concrete fetcher behind NetworkFetcherBase. It copies its settings from a Builder, filling
 * defaults for missing or non-positive values, and wraps itself in the FetcherConfig from which
 * fetch builds the shared client. It creates an OkHttpFetchState for each fetch and, on
 * completion, closes the retained response body and stamps the finish time.
 */
package app.image.okhttp;

import android.os.SystemClock;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class OkHttpNetworkFetcher extends NetworkFetcherBase {
    public final Set<CookieStore> cookieStores;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final int writeTimeoutMs;
    public final OkHttpClient.Builder clientBuilder;
    public final FetcherConfig config;

    @Override
    public void onFetchCompletion(FetchState fetchState, int byteSize) {
        ResponseBody responseBody = ((OkHttpFetchState) fetchState).responseBody;
        // The body stays null unless FetchCallback received a successful response. Clearing the
        // field keeps a later completion from closing it a second time.
        if (responseBody != null) {
            responseBody.close();
            ((OkHttpFetchState) fetchState).responseBody = null;
        }
        ((OkHttpFetchState) fetchState).statistics.mMillisFetched = SystemClock.elapsedRealtime();
    }

    @Override
    public FetchState createFetchState(Consumer consumer, ProducerContext context) {
        return new OkHttpFetchState(consumer, context);
    }


    public OkHttpNetworkFetcher(Builder builder, CancellableCall okHttpCall) {
        this.cookieStores = builder.cookieStores == null ? new HashSet() : builder.cookieStores;
        // Non-positive timeouts fall back to 3000 ms for connect and 5000 ms for read and write.
        // The write check is written as "> 0" but behaves the same: 0 becomes 5000, while 8000
        // stays 8000.
        this.connectTimeoutMs = builder.connectTimeoutMs <= 0 ? 3000 : builder.connectTimeoutMs;
        this.readTimeoutMs = builder.readTimeoutMs <= 0 ? 5000 : builder.readTimeoutMs;
        this.writeTimeoutMs = builder.writeTimeoutMs > 0 ? builder.writeTimeoutMs : 5000;
        this.clientBuilder = builder.clientBuilder == null ? new OkHttpClient.Builder() : builder.clientBuilder;

        this.config = new FetcherConfig(this, builder.cronetEnabled);
    }

    public static class Builder {
        public Set<CookieStore> cookieStores = new HashSet();
        public int connectTimeoutMs;
        public OkHttpClient.Builder clientBuilder;
        public int readTimeoutMs;
        public boolean cronetEnabled;
        public int writeTimeoutMs;

        public Builder(CancellableCall cancellableCall) {
        }
    }
}
