package com.velbeno.networking.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request marked with the "remove_token" header set to true leaves without the user's token
 * (the token header and query parameter); the marker itself never leaves.
 */
public class RemoveTokenHeaderInterceptor implements Interceptor {

    public static final String MARKER = "remove_token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String marker = request.header(MARKER);
        if (marker == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(MARKER);
        if ("true".equalsIgnoreCase(marker)) {
            builder.removeHeader("token");
            builder.url(request.url().newBuilder().removeAllQueryParameters("token").build());
        }
        return chain.proceed(builder.build());
    }
}
