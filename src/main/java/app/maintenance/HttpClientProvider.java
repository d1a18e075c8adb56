package app.maintenance;

import com.velbeno.gifshow.apm.safemode.SwitchHostOnRetryFailedInterceptor;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that safe-mode requests go out on: one plain client per process, built on first
 * use; a request that fails is tried once more on the next safe-mode host.
 */
public final class HttpClientProvider {
    private static OkHttpClient sClient;

    private HttpClientProvider() {
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = GameReadyChecker.createClient().newBuilder()
                    .addInterceptor(new SwitchHostOnRetryFailedInterceptor(0)).build();
        }
        return sClient;
    }
}
