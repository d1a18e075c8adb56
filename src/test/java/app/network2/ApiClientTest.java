package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import org.robolectric.RuntimeEnvironment;
import app.testconfig.TestConfig;
import app.wallet.BalanceResponse;
import com.kuaishou.android.security.KSecurity;
import com.torrotra.prirobex.api.MainApiService;
import com.velbeno.gifshow.retrofit.ApiVersion;
import com.velbeno.utility.AppContextHolder;
import hosts.HostType;
import io.reactivex.schedulers.Schedulers;
import json.JsonConverterFactory;
import network.ApiResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.LocalBackend;

/**
 * MainApiService on the app's API client: the host comes from the test config (TEST_CONFIG's
 * test_idc), the request goes through the client's interceptors (common headers, "sig", "__NS_sig3")
 * to the backend stand-in, and the answer parses; a server error and a missing network fail as
 * the client maps them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  private LocalBackend backend;
  private MainApiService service;
  private ApiClient client;
  private Retrofit retrofit;

  /** A call to adapt; its CookieCheckContext keeps the answer on the emitting thread. */
  interface Probe {
    @http.CookieCheckContext
    @retrofit2.http.GET("o/probe")
    retrofit2.Call<Object> probe();
  }

  /** The same request with and without a Timeout of its own. */
  interface Timed {
    @http.CookieCheckContext
    @request.Timeout(timeout = 4000)
    @retrofit2.http.GET("o/game/prirobex/wallet/balance")
    io.reactivex.Observable<ApiResponse<BalanceResponse>> timed();

    @http.CookieCheckContext
    @retrofit2.http.GET("o/game/prirobex/wallet/balance")
    io.reactivex.Observable<ApiResponse<BalanceResponse>> plain();
  }

  @Before
  public void setUp() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = context;
    backend = new LocalBackend();
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    KSecurity.Initialize(context, "app", "app-key", "KWAI_COINGAME", "did", null);
    client = new ApiClient(HostType.API, Schedulers.trampoline());
    // Built as RetrofitSetup builds a service's Retrofit from its config.
    retrofit = new Retrofit.Builder()
        .baseUrl(client.getBaseUrl())
        .client(client.getHttpClient())
        .addConverterFactory(new JsonConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(client.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(client.scheduler))
        .build();
    service = retrofit.create(MainApiService.class);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void walletCallIsSignedAndParsed() {
    ApiResponse<BalanceResponse> answer = service.fetchWalletInfo().blockingFirst();

    assertEquals(1, answer.result);
    assertNotNull(answer.body);
    LocalBackend.Received sent = backend.received().get(0);
    assertEquals("/rest/o/game/prirobex/wallet/balance", sent.path);
    assertEquals(ApiVersion.CURRENT, sent.headers.get("ver"));
    assertEquals(32, sent.query.get("sig").length());
    assertFalse(sent.query.get("__NS_sig3").isEmpty());
  }

  @Test
  public void serverErrorAndNoNetwork() {
    backend.failNext(503);
    try {
      service.fetchClassifyTag().blockingFirst();
      throw new AssertionError("no error");
    } catch (HttpException e) {
      assertEquals(503, e.code());
    }

    ConnectivityManager manager =
        (ConnectivityManager) AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(null);
    int before = backend.received().size();
    try {
      service.fetchMyGames(1).blockingFirst();
      throw new AssertionError("no error");
    } catch (RuntimeException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof DefaultNetworkConfig.NoNetworkException);
    }
    assertEquals(before, backend.received().size());
  }

  @Test
  public void aMethodTimeoutStaysWithItsCall() {
    java.util.List<Integer> readTimeouts = new java.util.ArrayList<>();
    frog.api.FrogRetrofitConfig config = new frog.api.FrogRetrofitConfig(HostType.API, Schedulers.trampoline(), "probe") {
      @Override
      public okhttp3.OkHttpClient getHttpClient() {
        return ApiClientTest.this.client.getHttpClient().newBuilder().addInterceptor(chain -> {
          readTimeouts.add(chain.readTimeoutMillis());
          return chain.proceed(chain.request());
        }).build();
      }
    };
    Timed timed = app.retrofit.page.RetrofitSetup.createBuilder(config).build().create(Timed.class);

    assertEquals(1, timed.timed().blockingFirst().result);
    assertEquals(1, timed.plain().blockingFirst().result);
    assertEquals(java.util.Arrays.asList(4000, 15000), readTimeouts);
  }

  @Test
  public void adaptedCallRejectsAFailedResult() throws Exception {
    retrofit2.Call<Object> call = client.wrapCall(retrofit.create(Probe.class).probe());
    java.lang.annotation.Annotation[] annotations = Probe.class.getDeclaredMethod("probe").getAnnotations();
    ApiResponse<Object> denied = new ApiResponse<>(null, 109, "need login", null, 0L, 0L);

    try {
      client.adaptCall(io.reactivex.Observable.just(denied), call, annotations).blockingFirst();
      throw new AssertionError("no error");
    } catch (RuntimeException e) {
      com.velbeno.retrofit.model.KwaiException error = (com.velbeno.retrofit.model.KwaiException) e.getCause();
      assertEquals(109, error.getErrorCode());
    }
    ApiResponse<?> ok = (ApiResponse<?>) client.adaptCall(
        service.fetchWalletInfo(), call, annotations).blockingFirst();
    assertEquals(1, ok.result);
  }
}
