package com.velbeno.gifshow.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import params.CronetParamsProvider;

/**
 * Hands the Cronet stack its parameters in a request header, which the Cronet interceptor reads
 * and takes off.
 */
public class CronetParameterInterceptor implements Interceptor {

    public static final String HEADER = "X-Cronet-Api-Host";

    private final CronetParamsProvider mParams;

    public CronetParameterInterceptor(CronetParamsProvider params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header(HEADER, mParams.getApiHost()).build();
        return chain.proceed(request);
    }
}
