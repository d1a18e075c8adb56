/*
 * Builds the service against a local backend that records each request's path, form and headers.
 * Calls go through RxJava2 on the trampoline scheduler, so blockingFirst runs each request on the
 * test thread. Every test instance gets its own backend from the constructor, and @After stops it.
 * The tests check how a reply becomes an ApiResponse, what the server receives, and how an HTTP
 * error and an unreachable server reach the caller.
 */
package com.velbeno.gifshow.retrofit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.response.BaseResponse;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import json.JsonConverterFactory;
import network.ApiResponse;
import org.junit.After;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.LocalBackend;

/**
 * The app's service on the backend stand-in, with the converters in the order RetrofitSetup adds
 * them (the ApiResponse reader first, then Gson) and the base url ApiClient gives ("host/rest/").
 */
public class KwaiHttpsServiceTest {

  private final LocalBackend backend;
  private final KwaiHttpsService service;

  public KwaiHttpsServiceTest() throws IOException {
    backend = new LocalBackend();
    // Retrofit uses the first converter factory that returns a converter, so adding
    // JsonConverterFactory first lets it take the ApiResponse types before Gson is asked.
    service = new Retrofit.Builder()
        .baseUrl(backend.baseUrl() + "rest/")
        .addConverterFactory(new JsonConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.trampoline()))
        .build()
        .create(KwaiHttpsService.class);
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void answerParsesIntoApiResponseAndTheServerKeepsTheForm() {
    ApiResponse<BaseResponse> answer = service.switchLogOut("7", "tok", "{}").blockingFirst();

    assertEquals(1, answer.result);
    assertNotNull(answer.body);
    assertNull(answer.errorMessage);
    // received() lists requests in arrival order, and index 0 is this test's only call.
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals("/rest/o/user/switchUser/logout", sent.path);
    assertEquals("tok", sent.form.get("userToken"));
    assertTrue(backend.logs().isEmpty());
  }

  @Test
  public void voidBodyAndHeaderOfAbsolutePath() {
    ApiResponse<Void> answer = service.authorization(true).blockingFirst();
    assertEquals(1, answer.result);
    // result is read from the reply even though a Void body is never filled.
    assertNull(answer.body);

    service.accountDeleteRecover(true, "42").blockingFirst();
    // Index 1, because the authorization call was the first request on this backend.
    LocalBackend.Received sent = backend.received().get(1);
    assertEquals("/rest/o/account/delete/recovery", sent.path);
    assertEquals("true", sent.headers.get("remove_token"));
  }

  @Test
  public void serverErrorAndNoServerFail() {
    // The 503 reply reaches the caller as an HttpException, the RxJava2 adapter's error for a
    // non-2xx status.
    backend.failNext(503);
    try {
      service.uploadContacts("[]", false).blockingFirst();
      throw new AssertionError("no error");
    } catch (HttpException e) {
      assertEquals(503, e.code());
    }
    // With the backend stopped, the connection fails. blockingFirst wraps that checked IOException
    // in a RuntimeException, which is why the cause is what gets checked.
    backend.stop();
    try {
      service.uploadContacts("[]", false).blockingFirst();
      throw new AssertionError("no error");
    } catch (RuntimeException e) {
      assertTrue(e.getCause() instanceof IOException);
    }
  }
}
