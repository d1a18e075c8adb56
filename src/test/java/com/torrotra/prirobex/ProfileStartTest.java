package com.torrotra.prirobex;

import static com.torrotra.prirobex.HomeScreenStartTest.idle;
import static com.torrotra.prirobex.HomeScreenStartTest.start;
import static com.torrotra.prirobex.HomeScreenStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountSession;
import app.profile.ProfileViewModel;

import com.torrotra.prirobex.pages.profile.login.LoginActivity;
import com.torrotra.snaplaycoin.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.LocalBackend;

/**
 * The profile after the program's start, its hosts on the backend stand-in: a signed-in user with
 * no games gets the empty state, whose "Find games" goes Home; a failed games request shows the
 * error page, whose retry loads the games; a second account shows its own id and avatar.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as HomeScreenStartTest's: one start per process.
@Config(application = HomeScreenStartTest.BackendApplication.class,
    instrumentedPackages = {"com.velbeno.gifshow.app", "com.torrotra.prirobex.pages.profile"})
public class ProfileStartTest {

  @AfterClass
  public static void stop() {
    HomeScreenStartTest.backend.stop();
  }

  @Test
  public void gamesStatesAndTheSecondAccount() throws Exception {
    LocalBackend backend = HomeScreenStartTest.backend;
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    tap(home, R.id.bni_profile);

    // Google: no games yet, the empty state's "Find games" switches to Home
    signIn(home, backend, R.id.cl_google_item, 777, "Ann", backend.baseUrl() + "Ann.png");
    String idA = AccountSession.currentUser.getId();
    View tips = home.findViewById(R.id.inner_tip_view);
    waitFor(() -> tips.findViewById(R.id.tv_find_game) != null);
    assertEquals(idA, ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
    waitFor(() -> requested(backend, "/Ann.png"));
    tips.findViewById(R.id.tv_find_game).performClick();
    idle();
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("Home").isVisible());
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("Profile").isHidden());

    // sign out in Settings
    tap(home, R.id.bni_profile);
    tap(home, R.id.iv_setting);
    Activity settings = start(shadowOf(home).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    long signedIn = gamesRequests(backend);
    tap(settings, R.id.tv_login_btn);
    settings.finish();
    waitFor(() -> gamesRequests(backend) > signedIn); // the visitor's list

    // Facebook: the games request fails, the error page's retry loads the games
    backend.failNext("played", 500);
    signIn(home, backend, R.id.cl_facebook_item, 778, "Bob", null);
    waitFor(() -> tips.findViewById(R.id.retry_btn) != null);
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("Profile").isVisible());
    String idB = AccountSession.currentUser.getId();
    assertNotEquals(idA, idB);
    assertEquals(idB, ((TextView) home.findViewById(R.id.tv_id)).getText().toString());
    assertEquals("Bob", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    // Bob's answer has no picture: the default avatar, not Ann's
    assertEquals("", new ViewModelProvider(home).get(ProfileViewModel.class).avatarUrl.getValue());
    backend.putConfig("list", "{\"data\":[{\"gameId\":\"g2\",\"gameName\":\"Moon Hop\"}]}");
    tips.findViewById(R.id.retry_btn).performClick();
    waitFor(() -> tips.findViewById(R.id.retry_btn) == null
        && HomeScreenStartTest.hasText(home.findViewById(R.id.recycler_view), "Moon Hop"));
  }

  /** Profile's sign-in entry, the channel, and the channel's token answered with the account's name and avatar. */
  private static void signIn(MainActivity home, LocalBackend backend, int channel, int requestCode, String name,
      String icon) throws Exception {
    Map<String, Object> profile = new LinkedHashMap<>();
    profile.put("name", name);
    profile.put("icon", icon);
    backend.answerOn("accesstoken", "snsProfile", profile);
    // the entry drops a tap within 1.5 s of the last guarded one
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    tap(home, R.id.tv_profile_log);
    LoginActivity login = (LoginActivity) start(shadowOf(home).getNextStartedActivity());
    ShadowActivity shadow = shadowOf(login);
    ShadowActivity.IntentForResult sheet = shadow.getNextStartedActivityForResult();
    Activity ui = start(sheet.intent);
    tap(ui, channel);
    shadow.receiveResult(sheet.intent, shadowOf(ui).getResultCode(), null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    ShadowActivity.IntentForResult sso = shadow.getNextStartedActivityForResult();
    assertEquals(requestCode, sso.requestCode);
    shadow.receiveResult(sso.intent, Activity.RESULT_OK,
        new Intent().putExtra("auth_token", "tok-" + name).putExtra("open_id", name));
    waitFor(login::isFinishing);
    assertTrue(AccountSession.isLoggedIn());
  }

  private static boolean requested(LocalBackend backend, String path) {
    return backend.received().stream().anyMatch(r -> r.path.startsWith(path));
  }

  private static long gamesRequests(LocalBackend backend) {
    return backend.received().stream().filter(r -> r.path.contains("/played/")).count();
  }

  private static void waitFor(BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      idle();
      Thread.sleep(100);
    }
    assertTrue(condition.getAsBoolean());
  }
}
