/*
 * Adapts the app's network settings to the router's RouterDelegate interface, reading most values
 * from ResourceLoadInfo statics and RouterOverrides. onRequestFailed decides what to do before the
 * failure is handed on: with fallback on and a weak-network score, some Cronet timeouts are
 * absorbed up to a limit, and another Cronet error can swap the route's host once to the stored
 * quicApiHost.
 */
package app.network2;

import aegon.chrome.net.NetworkException;

import com.google.gson.Gson;
import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;
import com.torrotra.snaplaycoin.R;

import auth.AuthConfig;
import hosts.CronetConfig;
import hosts.HostProvider;

import java.util.Objects;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import router.RouteManager;
import router.RouteType;
import router.Router;
import router.RouterDelegate;
import routing.HostInfo;
import scheduling.AppSchedulers;

import t9.y_2;

/**
 * Application network configuration.
 */
public final class AppNetworkConfig implements RouterDelegate {
    public final NetworkConfig config;

    public AppNetworkConfig(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public Gson getGson() {
        return com.velbeno.utility.g_2.a;
    }

    @Override
    public String getUserAgent() {
        return ResourceLoadInfo.INSTANCE.getNetworkConfig().getUserAgent();
    }

    @Override
    public CronetConfig getCronetConfig() {
        return ResourceLoadInfo.INSTANCE.getNetworkConfig().getCronetConfig();
    }

    @Override
    public OkHttpClient getHttpClient() {
        // A new ApiClient is created on each call, but getHttpClient returns its static cached
        // client, so repeated calls get the same client after the first.
        ApiClient apiClient = new ApiClient(RouteType.API_HTTPS, AppSchedulers.networkScheduler);
        return apiClient.getHttpClient();
    }

    @Override
    public AuthConfig getAuthConfig() {
        return this.config.getAuthConfig();
    }

    @Override
    public Set<String> getOverrideKeys() {
        // Keys and values both come from RouterOverrides.values, so every key listed here resolves
        // through getOverride.
        return RouterOverrides.values.keySet();
    }

    @Override
    public long getRetryInterval() {
        ResourceLoadInfo loadInfo = ResourceLoadInfo.INSTANCE;
        return ResourceLoadInfo.retryInterval;
    }

    @Override
    public long getRefreshInterval() {
        ResourceLoadInfo loadInfo = ResourceLoadInfo.INSTANCE;
        return ResourceLoadInfo.refreshInterval;
    }

    @Override
    public String getOverride(String variant) {
        return RouterOverrides.values.get(variant);
    }

    @Override
    public void onRouteUpdate(String device) {
        ResourceLoadInfo.INSTANCE.getNetworkConfig().getSettings().onRouteUpdate(device);
    }

    @Override
    public void log(String key, String message) {
        y_2.k(key, "key");
        y_2.k(message, "message");
    }

    @Override
    public void onRequestFailed(Interceptor.Chain chain, Request request, RouteType type, Exception error) {
        ResourceLoadInfo loadInfo = ResourceLoadInfo.INSTANCE;
        // With fallback disabled the failure is handed straight on, skipping the excluded-path
        // check and the host switch.
        if (!ResourceLoadInfo.fallbackEnabled) {
            aegon.chrome.base.i_2.y(type, request);
            return;
        }
        // Failures on excluded encoded paths return without handing the failure on at all.
        if (ResourceLoadInfo.excludedPaths.contains(request.url().encodedPath())) {
            return;
        }
        boolean weakNetwork;
        int latency = NetworkQualityEstimator.d();
        // A NetworkQualityEstimator score below 20 is treated as weak; at 20 or above the code
        // goes straight to the final hand-off.
        weakNetwork = latency < 20;
        if (weakNetwork && error instanceof NetworkException) {
            NetworkException networkEx = (NetworkException) error;
            if (networkEx.getCronetInternalErrorCode() == -7) {
                // Tolerate a limited number of timeouts before falling back
                if (aegon.chrome.base.i_2.l0 < ResourceLoadInfo.maxTimeoutRetries) {
                    aegon.chrome.base.i_2.l0++;
                    return;
                }
            } else if (networkEx.getCronetInternalErrorCode() == -118) {
                // This error resets the count, then switches hosts only when the failing request's
                // host equals the router's current host for the route type.
                aegon.chrome.base.i_2.l0 = 0;
                if (type != null) {
                    String requestHost = request.url().host();
                    Router router = Router.INSTANCE;
                    HostInfo configHostInfo = HostProvider.DefaultImpls.getHost$default(router.getRouteManager(), type, null, 2, null);
                    if (y_2.d(requestHost, configHostInfo != null ? configHostInfo.host : null)) {
                        String configHost = com.facebook.datasource.f_2.quicApiHost;
                        if (configHost != null) {
                            // quicApiHost is cleared before use, so the host switch happens at
                            // most once until something sets it again.
                            com.facebook.datasource.f_2.quicApiHost = null;
                            RouteManager apiConfig = router.getRouteManager();
                            String typeName = type.name();
                            Objects.requireNonNull(apiConfig);
                            y_2.k(typeName, "type");
                            RouteType resolvedType = RouteType.Companion.fromName(typeName);
                            y_2.h(resolvedType);
                            apiConfig.setHost(resolvedType, null, configHost);
                            // With the oversea flag set, Aegon.f is given the API route's new
                            // host, or an empty string when that host is missing.
                            if (aegon.chrome.base.i_2.overseaAegonConfig) {
                                HostInfo apiConfigHost = router.getRouteManager().getHost(RouteType.API, null);
                                if (apiConfigHost != null) {
                                    Aegon.f("API", new String[]{com.facebook.datasource.f_2.hostOrEmpty(apiConfigHost.host)});
                                }
                            }
                        }
                    }
                }
            }
        }
        aegon.chrome.base.i_2.y(type, request);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "router";
    }

    @Override
    public int getConfigResId() {
        // The router reads its configuration from this raw resource.
        return R.raw.j;
    }

    @Override
    public void onEvent(String key, String value) {
    }
}
