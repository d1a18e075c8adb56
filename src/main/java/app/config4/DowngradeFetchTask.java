/*
 * Performs one blocking HTTP GET for the downgrade config and turns a successful JSON reply into a
 * DowngradeConfig, or returns null. call() builds a fresh OkHttp client with
 * DowngradeHttpInterceptor and 2000 ms connect, write and read timeouts. It sends the request to
 * the static AppConfig.configValue URL and parses the body with the Gson held by a static provider
 * field.
 */
package app.config4;

import config.GsonProvider;
import app.util7.OkHttpClientFactory;
import app.connection.Intrinsics;

import com.google.gson.Gson;
import com.velbeno.gifshow.retrofit.downgrade.DowngradeHttpInterceptor;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DowngradeFetchTask<V> implements Callable {
    public final AppConfig fetcher;

    public DowngradeFetchTask(AppConfig appConfig) {
        this.fetcher = appConfig;
    }

    // Loads the downgrade config straight from the network, bypassing any cached response.
    @Override
    public final Object call() throws IOException {
        // Throws NullPointerException when the task was built with a null AppConfig, before any
        // network work starts.
        Objects.requireNonNull(this.fetcher);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new DowngradeHttpInterceptor());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // execute() blocks the calling thread until the reply arrives; a timeout or connection
        // failure surfaces as the IOException declared on call().
        Response response = OkHttpClientFactory.buildClient(builder.connectTimeout(2000L, unit).writeTimeout(2000L, unit).readTimeout(2000L, unit))
                .newCall(new Request.Builder().url(AppConfig.configValue).cacheControl(CacheControl.FORCE_NETWORK).build()).execute();
        Intrinsics.checkNotNull(response, "response");
        boolean successful = response.isSuccessful();
        DowngradeConfig downgradeConfig = null;
        if (successful) {
            ResponseBody body = response.body();
            // string() reads the whole body and closes it; a missing body gives null JSON, which
            // Gson maps to a null result.
            String json = body != null ? body.string() : null;
            GsonProvider provider = com.airbnb.lottie.d.v0;
            // If the provider or its Gson is null, parsing is skipped and null is returned even
            // though the request succeeded.
            if (provider != null) {
                Gson gson = provider.getGson();
                if (gson != null) {
                    downgradeConfig = gson.fromJson(json, DowngradeConfig.class);
                }
            }
        } else {
            // A non-2xx response is closed here so its connection is released, and null is
            // returned.
            response.close();
        }
        return downgradeConfig;
    }
}
