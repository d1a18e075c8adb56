/*
 * Rewrites a plain-HTTP request to HTTPS when its host is in a shared static set, reusing
 * ForceHttpsInterceptor.toHttps so that a default port of 80 becomes 443.
 */
package com.velbeno.networking.interceptor;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests to the hosts listed as HTTPS-only over HTTPS.
 */
public class ForceHttpsHostsInterceptor implements Interceptor {

    /**
     * Host names matched exactly by String equality; a copy-on-write set, so reads on call threads
     * take no lock.
     */
    public static final Set<String> sHttpsHosts = new CopyOnWriteArraySet<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!request.isHttps() && sHttpsHosts.contains(request.url().host())) {
            request = request.newBuilder().url(ForceHttpsInterceptor.toHttps(request.url())).build();
        }
        return chain.proceed(request);
    }
}
