/*
 * Builds a Retrofit client for PushApiService against a local backend and calls the token-bind
 * endpoint. It checks the response result, the token the backend stored under its provider, and
 * the method and path of the request that arrived.
 */
package com.velbeno.gifshow.zygote.push.api;

import static org.junit.Assert.assertEquals;

import app.response.BaseResponse;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import json.JsonConverterFactory;
import network.ApiResponse;
import org.junit.After;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.LocalBackend;

/** The push token bind: PushApiService on the backend stand-in, set up as the app's API services are. */
public class PushApiServiceTest {

  /**
   * JUnit makes a new instance per test method, so each test gets its own backend, and stop closes
   * it afterwards.
   */
  private final LocalBackend backend;
  private final PushApiService service;

  public PushApiServiceTest() throws IOException {
    backend = new LocalBackend();
    // The JSON converter is added before Gson, so Retrofit tries it first. The trampoline
    // scheduler runs the call on the calling thread, so blockingFirst returns the answer directly.
    service = new Retrofit.Builder()
        .baseUrl(backend.baseUrl() + "rest/")
        .addConverterFactory(new JsonConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.trampoline()))
        .build()
        .create(PushApiService.class);
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void tokenIsBoundForItsProvider() {
    ApiResponse<BaseResponse> answer = service.pushBind("fcm", "fcm-token-1", "US").blockingFirst();

    // A result of 1 marks a successful bind.
    assertEquals(1, answer.result);
    assertEquals("fcm-token-1", backend.pushTokens().get("fcm"));
    // The first request received is the bind: a POST to the rest/ base plus o/push/bind/token.
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals("POST", sent.method);
    assertEquals("/rest/o/push/bind/token", sent.path);
  }
}
