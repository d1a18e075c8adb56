/*
 * Fills each slot of NetworkConfig with a standalone default that needs no other app setup.
 * Logging goes to Logcat under one tag, and most optional parts return null, an empty collection
 * or a pass-through interceptor. The network interceptor is the only piece that can stop a
 * request, and it does so only when an application context is available and reports no connected
 * network. Gson is the only state that changes, and only reset() replaces it.
 */
package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.device.DeviceInfo2;

import auth.AuthConfig;

import com.google.gson.Gson;
import com.velbeno.gifshow.retrofit.BaseParamsProcessor;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.utility.AppContextHolder;

import hosts.CronetConfig;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import network.ApiResponse;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

import retry.RetryPolicy;

import router.RouteManager;

/**
 * The network config the API client uses until the network init sets the app's: no Cronet, the
 * system's cookies and DNS, the common parameters of BaseParamsProcessor, a check that a network is
 * there before a request leaves, and errors written to the log.
 */
public class DefaultNetworkConfig implements NetworkConfig {

    /**
     * Every Log call in this class uses this tag, so its output can be filtered under
     * "NetworkConfig".
     */
    private static final String TAG = "NetworkConfig";

    /** The IOException of a request made while the device has no network. */
    public static class NoNetworkException extends IOException {
        public NoNetworkException() {
            super("no network");
        }

        public NoNetworkException(String message) {
            super(message);
        }
    }

    /**
     * Not final because reset() swaps in a new instance; getGson returns whichever instance is
     * current.
     */
    private Gson mGson = new Gson();
    private final RetrofitConfig.Params mParams = new BaseParamsProcessor();
    /**
     * Forwards the request unchanged; the cookie and Cronet slots share this one instance.
     */
    private final Interceptor mPassThrough = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request());
        }
    };

    @Override
    public void reset() {
        mGson = new Gson();
    }

    @Override
    public Gson getGson() {
        return mGson;
    }

    @Override
    public void logError(int code, String tag, String message) {
        Log.e(TAG, tag + " " + code + ": " + message);
    }

    /** Writes an answer that came back with a failed result to the log. */
    @Override
    public Consumer<Object> createErrorConsumer(final Call<Object> call) {
        return new Consumer<Object>() {
            @Override
            public void accept(Object answer) {
                // A result other than 1 counts as failure. For example, result 0 on path /rest/a
                // with message "x" logs "NetworkConfig /rest/a 0: x" at error level.
                if (answer instanceof ApiResponse && ((ApiResponse<?>) answer).result != 1) {
                    ApiResponse<?> response = (ApiResponse<?>) answer;
                    logError(response.result, call.request().url().encodedPath(), response.errorMessage);
                }
            }
        };
    }

    @Override
    public Consumer<Object> createSuccessConsumer(final Call<Object> call) {
        return new Consumer<Object>() {
            @Override
            public void accept(Object answer) {
                Log.d(TAG, "answer of " + call.request().url().encodedPath());
            }
        };
    }

    /** Writes each answer's result to the debug log. */
    @Override
    public void reportResult(int result, String message, Object data) {
        // A null message is dropped, so result 1 logs as "result 1".
        Log.d(TAG, "result " + result + (message != null ? ": " + message : ""));
    }

    @Override
    public AuthConfig getAuthConfig() {
        // No auth config is supplied by this default.
        return null;
    }

    @Override
    public CronetConfig getCronetConfig() {
        return null;
    }

    @Override
    public Interceptor getCookieInterceptor() {
        return mPassThrough;
    }

    @Override
    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        // The system property can be unset, so this falls back to "" instead of returning null.
        return agent == null ? "" : agent;
    }

    @Override
    public boolean isDebugMode() {
        return DeviceInfo2.debugMode;
    }

    @Override
    public boolean isCronetEnabled() {
        return false;
    }

    @Override
    public Interceptor getCronetInterceptor() {
        return mPassThrough;
    }

    @Override
    public List<Interceptor> getInterceptors() {
        // Collections.emptyList is immutable, so callers can read it but cannot add to it.
        return Collections.emptyList();
    }

    /** Fails a request with NoNetworkException when the device has no connected network. */
    @Override
    public Interceptor getNetworkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Context context = AppContextHolder.appContext;
                // Before the app context is set, the connectivity check is skipped and the request
                // goes out.
                if (context != null) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                    if (info == null || !info.isConnected()) {
                        // As an IOException subtype, this fails the call the same way a network
                        // error does, and the message names the path.
                        throw new NoNetworkException("no network for " + chain.request().url().encodedPath());
                    }
                }
                return chain.proceed(chain.request());
            }
        };
    }

    @Override
    public Interceptor getLoggingInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Logged only after a response arrives; if proceed throws, the exception passes
                // through with no log line.
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }
        };
    }

    @Override
    public RouteManager getSettings() {
        return null;
    }

    @Override
    public RetrofitConfig.Params getHeaderProvider() {
        return mParams;
    }

    @Override
    public Set<String> getWhitelistHosts() {
        // A new set on each call, so changes a caller makes do not carry into later calls.
        return new HashSet<>();
    }

    @Override
    public Set<String> getIgnoredHosts() {
        return new HashSet<>();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // A new policy on each call, allowing one retry.
        return new RetryPolicy() {
            @Override
            public int maxRetries() {
                return 1;
            }
        };
    }

    @Override
    public void handleError(Context context, Throwable error, boolean show) {
        // The show flag is ignored; the error is only logged at warn level and never shown in the
        // UI.
        Log.w(TAG, "API error", error);
    }
}
