package com.velbeno.gifshow.init.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.network2.ApiClient;
import app.testconfig.TestConfig;
import com.kuaishou.android.security.KSecurity;
import com.torrotra.prirobex.api.MainApiService;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.SelectCountryActivity;
import com.velbeno.gifshow.app.GifshowApplication;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.log.LogManagerHolder;
import hosts.HostType;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import json.JsonConverterFactory;
import okhttp3.Interceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.backend.LocalBackend;

/**
 * After the app's start, the API client carries the app's permission-error interceptor (handed on
 * by the network config the network pre-init makes): a call the platform refuses for lack of
 * network permission fails with an IOException, and on an app page an alert says why.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox: the app's start and the client's shared OkHttp client stay out of other tests.
@Config(application = GifshowApplication.class, instrumentedPackages = "com.velbeno.gifshow.init.network")
public class InternetPermissionExceptionInterceptorTest {

  private LocalBackend backend;
  private final Interceptor refusal = chain -> {
    throw new SecurityException("Permission denied (missing INTERNET permission?)");
  };

  @After
  public void tearDown() {
    ApiClient.networkInterceptors.remove(refusal);
    ApiClient.defaultClient = null;
    if (backend != null) {
      backend.stop();
    }
  }

  @Test
  public void refusedCallFailsAndAnAppPageShowsTheAlert() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    backend = new LocalBackend();
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
    KSecurity.Initialize(app, "app", "app-key", "KWAI_COINGAME", "did", null);
    ApiClient.networkInterceptors.add(refusal);
    ApiClient.defaultClient = null;
    ApiClient client = new ApiClient(HostType.API, Schedulers.trampoline());
    MainApiService service = new Retrofit.Builder()
        .baseUrl(client.getBaseUrl())
        .client(client.getHttpClient())
        .addConverterFactory(new JsonConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(client.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(client.scheduler))
        .build()
        .create(MainApiService.class);

    // No app page in front: the call fails, no alert.
    assertTrue(failure(service) instanceof SecurityException);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    try (ActivityController<SelectCountryActivity> page = Robolectric.buildActivity(SelectCountryActivity.class).setup()) {
      assertTrue(failure(service) instanceof SecurityException);
      AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
      assertNotNull(alert);
      assertEquals(app.getString(R.string.d_2), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
      alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(alert.isShowing());
    }
  }

  /** The cause of the IOException the call ended with. */
  private static Throwable failure(MainApiService service) {
    try {
      service.fetchWalletInfo().blockingFirst();
      throw new AssertionError("no error");
    } catch (RuntimeException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
      return e.getCause().getCause();
    }
  }
}
