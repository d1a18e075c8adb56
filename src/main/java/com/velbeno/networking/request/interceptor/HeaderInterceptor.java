/*
 * Copies the common headers from RetrofitConfig.Params onto each request. Null names or values are
 * skipped, and so is any header the request already carries, so headers set per request win over
 * the common ones.
 */
package com.velbeno.networking.request.interceptor;

import com.velbeno.retrofit.RetrofitConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request carries (from the service's parameters); a header the request
 * already has is kept.
 */
public class HeaderInterceptor implements Interceptor {

    private final RetrofitConfig.Params mParams;

    public HeaderInterceptor(RetrofitConfig.Params params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // getHeaders is called for every request rather than once, and null params or an empty map
        // leave the request untouched.
        Map<String, String> headers = mParams == null ? null : mParams.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // The check runs against the original request, so builder.header, which replaces a
                // value, never overwrites a header the caller set.
                if (entry.getKey() != null && entry.getValue() != null && request.header(entry.getKey()) == null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
