package com.torrotra.prirobex.pages.profile.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.account.AccountSession;
import app.auth.AuthManager;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.init.log.LogConfigurationImpl;
import com.velbeno.gifshow.init.tasks.TestHost;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

/** Settings of a signed-in user: the log-out button ends the session and hides the delete-account row. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.torrotra.prirobex.pages.profile.setting") // own sandbox: the click guard's last time is static
public class SettingActivityTest {

  @Test
  public void logOutEndsTheSessionAndHidesTheDeleteRow() {
    Singleton.bind("app.device.HostInterface", TestHost.class.getName());
    Application app = RuntimeEnvironment.getApplication();
    AppContextHolder.appContext = app;
    LogManagerHolder.logManager.init(app, new LogConfigurationImpl(), app, true, false);
    AuthManager.authInfo.setUserId("42");
    AccountSession.currentUser.saveToken("coingame.api_st", "st-1");
    AuthManager.INSTANCE.save();

    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_delete_account).getVisibility());

    // the button drops a click within 1.5 s of the last one; the clock starts near 0 here
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    settings.findViewById(R.id.tv_login_btn).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertFalse(AccountSession.isLoggedIn());
    assertEquals(View.GONE, settings.findViewById(R.id.rl_delete_account).getVisibility());
    assertTrue(AccountSession.currentUser.token().isEmpty());
  }
}
