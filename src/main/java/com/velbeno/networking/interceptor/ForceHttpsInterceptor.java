/*
 * Upgrades every plain-HTTP request to HTTPS while the static flag is set, and supplies the URL
 * rewrite that ForceHttpsHostsInterceptor shares.
 */
package com.velbeno.networking.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request over HTTPS when the config forces all traffic to HTTPS ("forceAllToHttps",
 * off by default).
 */
public class ForceHttpsInterceptor implements Interceptor {

    /**
     * Volatile, so a change from any thread is seen by the next request.
     */
    public static volatile boolean sForceAllToHttps;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (sForceAllToHttps && !request.isHttps()) {
            request = request.newBuilder().url(toHttps(request.url())).build();
        }
        return chain.proceed(request);
    }

    static HttpUrl toHttps(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder().scheme("https");
        if (url.port() == HttpUrl.defaultPort("http")) {
            builder.port(HttpUrl.defaultPort("https"));
        }
        return builder.build();
    }
}
