/*
 * Holds the settings a fetcher needs to build its OkHttp client lazily, copied from the fetcher
 * when it is constructed. client is null until the first fetch builds it while holding a lock on
 * this object, and that client is reused from then on.
 */
package app.image.okhttp;

import java.util.Set;

import okhttp3.OkHttpClient;

public class FetcherConfig {
    public OkHttpClient client;
    public final OkHttpClient.Builder clientBuilder;
    public final Set<CookieStore> cookieStores;
    public final boolean cronetEnabled;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final int writeTimeoutMs;

    public FetcherConfig(OkHttpNetworkFetcher fetcher, boolean cronetEnabled) {
        this.cookieStores = fetcher.cookieStores;
        this.connectTimeoutMs = fetcher.connectTimeoutMs;
        this.readTimeoutMs = fetcher.readTimeoutMs;
        this.writeTimeoutMs = fetcher.writeTimeoutMs;
        this.clientBuilder = fetcher.clientBuilder;
        this.cronetEnabled = cronetEnabled;
    }
}
