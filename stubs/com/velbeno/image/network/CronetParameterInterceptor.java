// Stand-in for the maker's image library's network layer (com.velbeno.image.network, not served here): names the request's host in the Cronet header.
package com.velbeno.image.network;

import com.kuaishou.aegon.okhttp.KCronetInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the request's host in the header the Cronet interceptor reads.
 */
public class CronetParameterInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(KCronetInterceptor.PARAMS_HEADER, chain.request().url().host()).build());
    }
}
