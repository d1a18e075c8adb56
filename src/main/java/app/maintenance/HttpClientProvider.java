package app.maintenance;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that safe-mode requests go out on: one plain client per process, built on first
 * use.
 */
public final class HttpClientProvider {
    private static OkHttpClient sClient;

    private HttpClientProvider() {
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = GameReadyChecker.createClient();
        }
        return sClient;
    }
}
