package clients;

import okhttp3.OkHttpClient;

/**
 * Builds the API client's OkHttp clients from their configured builders.
 */
public final class ClientFactory {

    private ClientFactory() {
    }

    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
