/*
 * Sends three requests through an OkHttpClient with two interceptors. The first is
 * BusinessPathCustomizeInterceptor. The second records the encoded path it receives and answers
 * with an empty 200 response itself, so no network is used.
 */
package com.velbeno.gifshow.init.network;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class BusinessPathCustomizeInterceptorTest {

    /** The two share short-link paths (the second listed after ", ") go to the game API; other paths stay. */
    @Test
    public void onlyListedPathsMoveUnderGame() throws Exception {
        List<String> sent = new ArrayList<>();
        // Interceptors run in the order they are added, so the recorder sees each path after the
        // rewrite; because it returns a built response, the chain ends there.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BusinessPathCustomizeInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request().url().encodedPath());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        // Expected results: /rest/o/share/shorten becomes /rest/o/game/share/shorten, with game
        // placed after /rest/o, while the feed path passes through unchanged.
        for (String path : new String[]{"/rest/o/share/shorten", "/rest/o/share/shortLink/decode", "/rest/o/feed/list"}) {
            // Each response is closed at once; the recorded paths are all the test needs.
            client.newCall(new Request.Builder().url("http://api.test" + path).build()).execute().close();
        }
        assertEquals("/rest/o/game/share/shorten", sent.get(0));
        assertEquals("/rest/o/game/share/shortLink/decode", sent.get(1));
        assertEquals("/rest/o/feed/list", sent.get(2));
    }
}
