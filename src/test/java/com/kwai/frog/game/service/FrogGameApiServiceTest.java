/*
 * Starts a local HTTP backend, points the app's test host preference at it, and builds a Retrofit
 * client for FrogGameApiService from an ApiClient's base URL, HTTP client, Gson and scheduler. The
 * test sends a login, then checks both the answer and the request the backend recorded. Finally it
 * makes the backend fail one call. In setUp the preference is written before ApiClient is built,
 * so the client is created after the new host is in place.
 */
package com.kwai.frog.game.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.network2.ApiClient;
import app.testconfig.TestConfig;
import com.kuaishou.android.security.KSecurity;
import com.velbeno.utility.AppContextHolder;
import hosts.HostType;
import io.reactivex.schedulers.Schedulers;
import json.JsonConverterFactory;
import network.ApiResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.LocalBackend;

/**
 * The game backend's login on the app's API client against the backend stand-in: the answer comes
 * back as its own text for the caller to parse (as FrogHttpManager does), and a server error is an
 * unsuccessful response, not an exception.
 */
@RunWith(RobolectricTestRunner.class)
public class FrogGameApiServiceTest {

  /**
   * A fresh backend is made for each test and stopped in tearDown.
   */
  private LocalBackend backend;
  private FrogGameApiService service;

  @Before
  public void setUp() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = context;
    backend = new LocalBackend();
    // commit writes synchronously, unlike apply, so the host is stored before ApiClient is
    // constructed.
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    // Security must be initialized before the first request.
    KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
    // Schedulers.trampoline runs scheduled work on the calling thread, so nothing escapes the test
    // thread.
    ApiClient client = new ApiClient(HostType.API, Schedulers.trampoline());
    // JsonConverterFactory is added before Gson's, and Retrofit tries converter factories in the
    // order they were added, so it gets the first chance at each response type.
    service = new Retrofit.Builder()
        .baseUrl(client.getBaseUrl())
        .client(client.getHttpClient())
        .addConverterFactory(new JsonConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(client.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(client.scheduler))
        .build()
        .create(FrogGameApiService.class);
  }

  @After
  public void tearDown() {
    // Stopping the backend after each test frees its port and its record of requests.
    backend.stop();
  }

  @Test
  public void loginAnswerIsTheRawText() throws Exception {
    RequestBody body = RequestBody.create(MediaType.parse("application/json"),
        "{\"ks_token\":\"kt\",\"kuaishou_api_st\":\"st\"}");

    // execute runs the call synchronously on this thread and returns Retrofit's Response directly.
    Response<ApiResponse<String>> resp = service.login(body, "app1", "game1").execute();

    // body().body holds the answer as unparsed text, and the test parses it itself.
    JSONObject answer = new JSONObject(resp.body().body);
    assertEquals(1, answer.optInt("result"));
    assertFalse(answer.optString("token").isEmpty());
    // Index 0 is the login, because it is the only request sent so far.
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals("/rest/o/game/login", sent.path);
    assertEquals("game1", sent.query.get("game_id"));
    // The JSON login body reaches the backend as form fields, with ks_token among them.
    assertEquals("kt", sent.form.get("ks_token"));

    // The backend answers the next request with HTTP status 500.
    backend.failNext(500);
    Response<ApiResponse<String>> failed = service.requestStartupDisplayConfig("game1").execute();
    // On a 500, Retrofit returns an unsuccessful Response with a null body() instead of throwing.
    assertTrue(!failed.isSuccessful() && failed.body() == null);
  }
}
