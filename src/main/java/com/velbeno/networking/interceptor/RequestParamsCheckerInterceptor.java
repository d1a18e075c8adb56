package com.velbeno.networking.interceptor;

import app.network2.LogSink;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records which query parameters each API path is called with (path -> names), for hosts not in
 * the ignored set, before the common parameters are added.
 */
public class RequestParamsCheckerInterceptor implements Interceptor {

    private final Set<String> mIgnoredHosts;
    private final LogSink mSink;

    public RequestParamsCheckerInterceptor(Set<String> ignoredHosts, LogSink sink) {
        mIgnoredHosts = ignoredHosts;
        mSink = sink;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mSink != null && (mIgnoredHosts == null || !mIgnoredHosts.contains(request.url().host()))) {
            mSink.recordParams(request.url().encodedPath(), new TreeSet<>(request.url().queryParameterNames()));
        }
        return chain.proceed(request);
    }
}
