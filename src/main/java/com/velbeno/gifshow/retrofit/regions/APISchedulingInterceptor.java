/*
 * Rewrites a request's host and port to the ones the region scheduler returns for its encoded
 * path, keeping scheme, path and query. When the scheduler returns null, or the host string does
 * not parse as a url, the request goes on unchanged.
 */
package com.velbeno.gifshow.retrofit.regions;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import region.RegionScheduler;

/**
 * Sends a request to the host its region scheduler scheduled its path to, if any.
 */
public class APISchedulingInterceptor implements Interceptor {

    private final RegionScheduler mScheduler;

    public APISchedulingInterceptor(RegionScheduler scheduler) {
        mScheduler = scheduler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = mScheduler.hostFor(request.url().encodedPath());
        if (host != null) {
            // The request's own scheme is prefixed so the scheduled string may carry a port such
            // as host:8443; without one, HttpUrl gives the scheme's default port, e.g. 443 for
            // https.
            HttpUrl target = HttpUrl.parse(request.url().scheme() + "://" + host);
            if (target != null) {
                request = request.newBuilder()
                        .url(request.url().newBuilder().host(target.host()).port(target.port()).build())
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
