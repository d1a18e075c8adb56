package com.velbeno.gifshow.retrofit.throttling;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds back a path the server asked to throttle: an answer with HTTP 429 and a Retry-After (in
 * seconds) makes calls of that path fail locally with 429 until the time has passed.
 */
public class ThrottlingInterceptor implements Interceptor {

    /** Until when (elapsed-realtime ms) each throttled path is held back. */
    static final Map<String, Long> sThrottledUntil = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().encodedPath();
        Long until = sThrottledUntil.get(path);
        if (until != null) {
            if (SystemClock.elapsedRealtime() < until) {
                return new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(429)
                        .message("throttled")
                        .body(ResponseBody.create(MediaType.parse("application/json"), ""))
                        .build();
            }
            sThrottledUntil.remove(path);
        }
        Response response = chain.proceed(request);
        if (response.code() == 429) {
            String retryAfter = response.header("Retry-After");
            if (retryAfter != null) {
                try {
                    long seconds = Long.parseLong(retryAfter.trim());
                    sThrottledUntil.put(path, SystemClock.elapsedRealtime() + seconds * 1000L);
                } catch (NumberFormatException e) {
                    // not a number of seconds: nothing is held back
                }
            }
        }
        return response;
    }
}
