package app.util7;

import com.velbeno.gifshow.util.http.HttpUtil;

import okhttp3.OkHttpClient;

/**
 * A factory for creating {@code OkHttpClient} instances with optional connection-pool
 * configuration based on a runtime flag.
 */
public class OkHttpClientFactory {

    /**
     * Builds a new {@link OkHttpClient} from the given builder. If the connection-pool
     * flag is enabled, the shared {@link HttpUtil#sharedConnectionPool} connection pool
     * is applied; otherwise the default connection pool is used.
     *
     * @param builder the {@link OkHttpClient.Builder} to configure
     * @return the configured {@link OkHttpClient}
     */
    public static OkHttpClient buildClient(OkHttpClient.Builder builder) {
        if (com.velbeno.utility.FeatureFlags.shareConnectionPool) {
            return builder.connectionPool(HttpUtil.sharedConnectionPool).build();
        }
        return builder.build();
    }

}
