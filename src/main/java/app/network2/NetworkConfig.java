/*
 * Gathers the settings and hooks that ApiClient, AppNetworkConfig and ErrorLogConsumer read
 * through ResourceLoadInfo, among them Gson, hosts, header params, interceptors, Rx consumers and
 * error handling.
 */
package app.network2;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

import auth.AuthConfig;
import hosts.CronetConfig;

import okhttp3.Interceptor;

import retry.RetryPolicy;
import router.RouteManager;

/**
 * Network configuration for HTTP requests.
 */
public interface NetworkConfig {
    void reset();

    /** The app's host configuration, once it is loaded. */
    default app.config.AppConfig getConfig() {
        return com.airbnb.lottie.d.v0;
    }

    Gson getGson();

    void logError(int code, String tag, String message);

    /**
     * adaptCall attaches this consumer after observeOn, so it runs for each item on the observing
     * thread.
     */
    Consumer<Object> createErrorConsumer(retrofit2.Call<Object> call);

    /**
     * adaptCall attaches this consumer before the error handler and observeOn, on the thread that
     * emits.
     */
    Consumer<Object> createSuccessConsumer(retrofit2.Call<Object> call);

    AuthConfig getAuthConfig();

    CronetConfig getCronetConfig();

    Interceptor getCookieInterceptor();

    String getUserAgent();

    boolean isDebugMode();

    /**
     * Checked to decide whether start-up request ids are recorded and whether events are marked as
     * cold starts.
     */
    boolean isCronetEnabled();

    Interceptor getCronetInterceptor();

    /**
     * Each interceptor is added after the cookie interceptor, in list order.
     */
    List<Interceptor> getInterceptors();

    Interceptor getNetworkInterceptor();

    Interceptor getLoggingInterceptor();

    RouteManager getSettings();

    com.velbeno.retrofit.RetrofitConfig.Params getHeaderProvider();

    Set<String> getWhitelistHosts();

    /**
     * Passed to RequestParamsCheckerInterceptor together with the params provider.
     */
    Set<String> getIgnoredHosts();

    RetryPolicy getRetryPolicy();

    /**
     * ErrorLogConsumer calls this for RxJava's global errors with a null context and show set to
     * false.
     */
    void handleError(Context context, Throwable error, boolean show);

    /** Told of each answer's result code, message and body before the answer is checked. */
    void reportResult(int result, String message, Object data);
}
