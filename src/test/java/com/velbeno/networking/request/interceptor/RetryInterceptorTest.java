package com.velbeno.networking.request.interceptor;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** The API client's retry step: a failed call is sent again as often as its retryTimes header allows. */
public class RetryInterceptorTest {

    /** A reset connection and then a 429 on the retry: the caller gets the 429, not the old reset. */
    @Test
    public void theLastResponseWinsOverAnEarlierFailure() throws IOException {
        AtomicInteger calls = new AtomicInteger();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor())
                .addInterceptor(chain -> {
                    if (calls.getAndIncrement() == 0) {
                        throw new IOException("reset");
                    }
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(429).message("Too Many Requests")
                            .body(ResponseBody.create(MediaType.get("text/plain"), "")).build();
                })
                .build();
        Request request = new Request.Builder().url("https://api.example/rest/list")
                .header("retryTimes", "1").header("op_retry_multi", "0").build();

        try (Response response = client.newCall(request).execute()) {
            assertEquals(429, response.code());
        }
        assertEquals(2, calls.get());
    }
}
