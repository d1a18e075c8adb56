// Stand-in for the maker's networking library (com.velbeno.networking, not served here): remembers each GET URL's ETag and sends it back as If-None-Match.
package com.velbeno.networking.interceptor.etag;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ETagInterceptor implements Interceptor {
    private static final Map<String, String> sETags = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        String url = request.url().toString();
        String eTag = sETags.get(url);
        if (eTag != null && request.header("If-None-Match") == null) {
            request = request.newBuilder().header("If-None-Match", eTag).build();
        }
        Response response = chain.proceed(request);
        String newTag = response.header("ETag");
        if (newTag != null) {
            sETags.put(url, newTag);
        }
        return response;
    }
}
