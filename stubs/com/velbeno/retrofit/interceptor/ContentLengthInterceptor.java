// Stand-in for the maker's Retrofit extension (com.velbeno.retrofit, not served): sets a body's Content-Length.
package com.velbeno.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request whose body length is known carries it as Content-Length.
 */
public class ContentLengthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null && body.contentLength() >= 0 && request.header("Content-Length") == null) {
            request = request.newBuilder().header("Content-Length", String.valueOf(body.contentLength())).build();
        }
        return chain.proceed(request);
    }
}
