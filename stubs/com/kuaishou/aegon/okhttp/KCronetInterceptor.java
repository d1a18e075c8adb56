// Stand-in for the Aegon network stack's Cronet interceptor (native Cronet, not served): requests go over plain OkHttp.
package com.kuaishou.aegon.okhttp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Without Cronet the request goes on over OkHttp; the Cronet parameter header meant for Cronet is
 * taken off first.
 */
public class KCronetInterceptor implements Interceptor {

    public static final String PARAMS_HEADER = "X-Cronet-Api-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().removeHeader(PARAMS_HEADER).build());
    }
}
