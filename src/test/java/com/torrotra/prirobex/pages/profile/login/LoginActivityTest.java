package com.torrotra.prirobex.pages.profile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.account.AccountSession;
import app.auth.AuthManager;
import app.device.DeviceInfo2;
import app.testconfig.TestConfig;

import prefs.PreferenceHolder;

import com.kuaishou.android.security.KSecurity;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.zygote.login.activity.GoogleSSOActivity;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.LocalBackend;

/**
 * Sign-in from the login screen: the channel sheet opens, its Google choice starts Google sign-in
 * for its request code, and the token it answers with is exchanged on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private LocalBackend backend;

  @Before
  public void setUp() throws Exception {
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    DeviceInfo2.deviceId = "ANDROID_0123456789abcdef";
    backend = new LocalBackend();
    KSecurity.Initialize(app, "app", "app-key", "KWAI_COINGAME", "did", null);
    TestConfig.getPrefs().edit().putString("test_idc", backend.hostAndPort()).commit();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void googleChoiceSignsInWithTheStandInsToken() throws Exception {
    try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
      LoginActivity activity = controller.get();
      ShadowActivity shadow = Shadows.shadowOf(activity);
      ShadowActivity.IntentForResult sheet = shadow.getNextStartedActivityForResult();
      assertEquals(LoginUiActivity.class.getName(), sheet.intent.getComponent().getClassName());
      LoginUiActivity ui = Robolectric.buildActivity(LoginUiActivity.class, sheet.intent).setup().get();
      ui.findViewById(R.id.cl_google_item).performClick();
      assertTrue(ui.isFinishing());
      shadow.receiveResult(sheet.intent, Shadows.shadowOf(ui).getResultCode(), null);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
      ShadowActivity.IntentForResult sso = shadow.getNextStartedActivityForResult();
      assertEquals(777, sso.requestCode);
      assertTrue(sso.intent.getBooleanExtra(GoogleSSOActivity.KEY_NEED_SIGN_OUT, false));
      assertEquals(GoogleSSOActivity.class.getName(), sso.intent.getComponent().getClassName());
      shadow.receiveResult(sso.intent, Activity.RESULT_OK,
          new Intent().putExtra("auth_token", "tok-1").putExtra("open_id", "g-1").putExtra("has_email", true));
      // The token exchange reaches the stand-in through the test IDC, which answers with its token.
      for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
      }
      assertTrue(activity.isFinishing());
      assertTrue(PreferenceHolder.preferences.getBoolean("key_prirobex_has_login", false));
      assertTrue(AccountSession.currentUser.isLoggedIn());
      String token = AuthManager.INSTANCE.getAuthToken();
      assertEquals("/pass/coingame/sns/login/accessToken", backend.loginTokens().get(token));
      assertTrue(backend.received().stream().anyMatch(r -> "tok-1".equals(r.query.get("accessToken"))));
    }
  }
}
